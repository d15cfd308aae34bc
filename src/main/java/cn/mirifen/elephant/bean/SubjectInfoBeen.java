/*
 * Holds the subject function-grid reply: a status code, a message and a list of entries, each with
 * a numeric type and a display title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 科目功能格 (exam.index/info)。
 */
public class SubjectInfoBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int type;//1 章节 2 模拟 3 历年 4 密卷 5 错题 6 收藏

        private String title;

        public int getType() { return type; }
        public String getTitle() { return title; }
    }
}
