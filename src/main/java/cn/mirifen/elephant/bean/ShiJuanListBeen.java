/*
 * Lists exam papers, each with an id, a name, a time limit, total score text and an int number.
 */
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
        private String name;
        /**
         * exam_time and number are ints that default to 0, while score_all stays text and needs
         * parsing for arithmetic, e.g. "100" becomes 100.
         */
        private int exam_time;
        private String score_all;
        private int number;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getExam_time() { return exam_time; }
        public String getScore_all() { return score_all; }
        public int getNumber() { return number; }
    }
}
