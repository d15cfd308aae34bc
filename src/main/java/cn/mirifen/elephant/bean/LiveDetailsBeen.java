/*
 * Returns the details needed to enter a live session: DataBean holds an access_token string and a
 * login_url string, and the same shape serves three detail requests.
 */
package cn.mirifen.elephant.bean;

/**
 * 直播详情 /live.index/info, /live.course/info, /live.course/info2
 */
public class LiveDetailsBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String access_token;
        private String login_url;

        public String getAccess_token() { return access_token; }
        public String getLogin_url() { return login_url; }
    }
}
