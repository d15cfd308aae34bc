package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 试卷列表 (exam.exam/index)。
 */
public class ShiJuanListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;

        public int getId() { return id; }
    }
}
