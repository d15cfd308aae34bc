/*
 * Maps the learning progress list: each DataBean names the course goods with its logo, plus a
 * record title and its update time.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 学习记录 /course.index/progress
 */
public class LearningRecordBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * All four fields are Strings, update_at included, so any date formatting works on the raw
         * text.
         */
        private String goods_title;
        private String goods_logo;
        private String title;
        private String update_at;

        public String getGoods_title() { return goods_title; }
        public String getGoods_logo() { return goods_logo; }
        public String getTitle() { return title; }
        public String getUpdate_at() { return update_at; }
    }
}
