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

    public static class DataBean {
    }
}
