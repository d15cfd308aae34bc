/*
 * Trial video detail reply, where data carries the vid and play_auth strings for one video.
 */
package cn.mirifen.elephant.bean;

/**
 * 试听视频详情 /goods.video/info
 */
public class AuditionVideoDetailBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String vid;
        private String play_auth;

        public String getVid() { return vid; }
        public String getPlay_auth() { return play_auth; }
    }
}
