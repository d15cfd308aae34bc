/*
 * Carries a list of Q&A posts: each DataBean gives the post id, the poster's nickname and avatar,
 * the body text, the creation time and a reply count, none of which can be changed after parsing.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 答疑列表 /question.index/index, /question.index/member
 */
public class DaYiListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String nickname;
        private String headimg;
        private String content;
        private String create_at;
        /**
         * reply_num is an int, so a post whose reply omits the key reads as 0 replies, the same as
         * a real zero.
         */
        private int reply_num;

        public int getId() { return id; }
        public String getNickname() { return nickname; }
        public String getHeadimg() { return headimg; }
        public String getContent() { return content; }
        public String getCreate_at() { return create_at; }
        public int getReply_num() { return reply_num; }
    }
}
