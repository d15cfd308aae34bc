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
    }
}
