/*
 * Lists question bank certificates, each with an id, a title, a group_id and an auth int.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 题库证书 (exam.index/cert)。
 */
public class QuestionTitleBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * auth defaults to 0 when absent, so a reply that omits the key reads the same as the
         * not-purchased value.
         */
        private int auth;//0 未购买
        private int group_id;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public int getAuth() { return auth; }
        public int getGroup_id() { return group_id; }
    }
}
