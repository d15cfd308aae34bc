// Stand-in for the Aliyun player demo module aliyunplayerbase (not served by any registry): STS credentials bean.
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunSts {
    public static class StsBean {
        private String accessKeyId, securityToken, accessKeySecret;

        public String getAccessKeyId() { return accessKeyId; }
        public String getSecurityToken() { return securityToken; }
        public String getAccessKeySecret() { return accessKeySecret; }
    }
}
