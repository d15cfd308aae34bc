// Stand-in for the TalkFun live SDK (not served by any registry): the joined room: title, all-mute flag, me, and the teacher's rating form.
package com.talkfun.sdk.module;

import java.util.Map;

public class RoomInfo {
    private String title;
    private int disableall;
    private User user;
    private ZhuBo zhubo;

    public String getTitle() {
        return title;
    }

    public int getDisableall() {
        return disableall;
    }

    public User getUser() {
        return user;
    }

    public ZhuBo getZhuBo() {
        return zhubo;
    }

    public static class User {
        private String xid;
        private String nickname;
        private String avatar;

        public String getXid() {
            return xid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class ZhuBo {
        private Map<String, ScoreItem> scoreConfig;

        public Map<String, ScoreItem> getScoreConfig() {
            return scoreConfig;
        }
    }
}
