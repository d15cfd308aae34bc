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
    }
}
