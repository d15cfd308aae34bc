// Stand-in for the Aliyun player demo module aliyunplayerbase (not served by any registry): play-auth bean.
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunPlayAuth {
    public static class PlayAuthBean {
        private String playAuth;

        public String getPlayAuth() { return playAuth; }
    }
}
