/*
 * Maps one question thread: DataBean gives the asker's class id, nickname, avatar, content, time
 * and images, a member_status int, and question_data, a list of follow-up entries with the same
 * text and image fields.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 问题详情 /question.index/info
 */
public class QuestionsDetailsBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * class_id is text, while member_status is an int that reads 0 when missing.
         */
        private String class_id;
        private int member_status; // 1 自己的提问
        private String nickname;
        private String headimg;
        private String content;
        private String create_at;
        /**
         * The image lists hold image strings and are null when the key is missing, so both levels
         * need a null check before looping.
         */
        private List<String> image;
        private List<QuestionDataBean> question_data;

        public String getClass_id() { return class_id; }
        public int getMember_status() { return member_status; }
        public String getNickname() { return nickname; }
        public String getHeadimg() { return headimg; }
        public String getContent() { return content; }
        public String getCreate_at() { return create_at; }
        public List<String> getImage() { return image; }
        public List<QuestionDataBean> getQuestion_data() { return question_data; }

        public static class QuestionDataBean {
            private List<String> image;
            private String nickname;
            private String headimg;
            private String content;
            private String create_at;

            public List<String> getImage() { return image; }
            public String getNickname() { return nickname; }
            public String getHeadimg() { return headimg; }
            public String getContent() { return content; }
            public String getCreate_at() { return create_at; }
        }
    }
}
