/*
 * Maps the login reply: DataBean carries the session token, member id, nickname, real name, avatar
 * and seller name, each behind a getter.
 */
package cn.mirifen.elephant.bean;

/**
 * 登录 (member.public/login)，code 23 时 data.red_id 用于上报签名。
 */
public class LoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * red_id is public and has no getter, so callers read the field directly; it is null when
         * the reply omits it.
         */
        public String red_id;
        private String token;
        private String member_id;
        private String nickname;
        private String truename;
        private String headimg;
        private String seller_name;

        public String getToken() { return token; }
        public String getMember_id() { return member_id; }
        public String getNickname() { return nickname; }
        public String getTruename() { return truename; }
        public String getHeadimg() { return headimg; }
        public String getSeller_name() { return seller_name; }
    }
}
