/*
 * Holds a promoted-course reply: a status code and message, plus one DataBean with the goods id,
 * course title and validity text, read through getters only.
 */
package cn.mirifen.elephant.bean;

/**
 * 推广课程 /course.market/info
 */
public class CoursePromoteBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int goods_id;
        private String course_title;
        private String validity_at;

        public int getGoods_id() { return goods_id; }
        public String getCourse_title() { return course_title; }
        public String getValidity_at() { return validity_at; }
    }
}
