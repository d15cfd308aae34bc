/*
 * Wraps the teacher list reply: code and msg give the status, and data holds one DataBean per
 * teacher with name, title, intro and avatar text.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 课程老师 (index.teacher/index)，列表交给 CourseTeacherAdapter。
 */
public class CourseTeacherBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    /**
     * Every field is a String, so a missing key leaves null rather than empty text for the adapter
     * to handle.
     */
    public static class DataBean {
        private String name;
        private String title;
        private String intro;
        private String avatar;

        public String getName() { return name; }
        public String getTitle() { return title; }
        public String getIntro() { return intro; }
        public String getAvatar() { return avatar; }
    }
}
