/*
 * Maps a practice-record detail reply: a code, a message and one data object. That object holds
 * the elapsed seconds and a list of groups. Each group tags its questions with a type_id and
 * reuses QuestionListBeen's question item type.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 练习记录详情 (exam.exam/historyDetail)，题目按题型分组。
 */
public class TestHistoryDetailBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int time;//用时(秒)
        private List<QuestionBeanX> question;

        public int getTime() { return time; }
        public List<QuestionBeanX> getQuestion() { return question; }

        public static class QuestionBeanX {
            private int type_id;
            private List<QuestionListBeen.DataBean.QuestionBean> question;

            public int getType_id() { return type_id; }
            public List<QuestionListBeen.DataBean.QuestionBean> getQuestion() { return question; }
        }
    }
}
