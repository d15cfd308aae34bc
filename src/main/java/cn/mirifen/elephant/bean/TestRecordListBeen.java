/*
 * Maps the practice-record list reply as a code, a message and a list of record entries, each read
 * only through getters.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 练习记录 (exam.exam/history)。
 */
public class TestRecordListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private int exam_id;
        private String name;
        /**
         * The score arrives as a string, not a number, so any arithmetic on it needs a parse
         * first.
         */
        private String score;
        /**
         * Held as long, which leaves room for values above 2147483647, the int limit.
         */
        private long end_time;

        public String getId() { return id; }
        public int getExam_id() { return exam_id; }
        public String getName() { return name; }
        public String getScore() { return score; }
        public long getEnd_time() { return end_time; }
    }
}
