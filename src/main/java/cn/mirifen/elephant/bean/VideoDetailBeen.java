/*
 * Maps a video-info reply into a code, a message and a data object holding the video's id, its
 * title, a vid and a play_auth string.
 */
package cn.mirifen.elephant.bean;

/**
 * 视频播放信息 /course.video/info
 */
public class VideoDetailBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private String vid;
        /**
         * No field has a setter; unless something fills them reflectively, the strings stay null,
         * so callers should check before use.
         */
        private String play_auth;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getVid() { return vid; }
        public String getPlay_auth() { return play_auth; }
    }
}
