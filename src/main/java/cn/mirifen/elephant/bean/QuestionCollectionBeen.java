package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 收藏的试题 (exam.collect/index)。
 */
public class QuestionCollectionBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
    }
}
