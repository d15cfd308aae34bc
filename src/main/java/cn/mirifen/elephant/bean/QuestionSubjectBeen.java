/*
 * Lists subjects as id and title pairs; a missing id reads as 0 and a missing title as null.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 科目 (exam.index/subject)。
 */
public class QuestionSubjectBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() { return id; }
        public String getTitle() { return title; }
    }
}
