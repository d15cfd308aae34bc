/*
 * Serves two lists, owned courses and promoted courses: each DataBean gives the record id, goods
 * id, goods logo and title, course title and validity text.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 我的课程 /course.index/index, 推广课程 /course.market/index
 */
public class MyCourseListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * id and goods_id are separate ints, and a missing one reads as 0; validity_at stays raw
         * text.
         */
        private int id;
        private int goods_id;
        private String goods_logo;
        private String goods_title;
        private String course_title;
        private String validity_at;

        public int getId() { return id; }
        public int getGoods_id() { return goods_id; }
        public String getGoods_logo() { return goods_logo; }
        public String getGoods_title() { return goods_title; }
        public String getCourse_title() { return course_title; }
        public String getValidity_at() { return validity_at; }
    }
}
