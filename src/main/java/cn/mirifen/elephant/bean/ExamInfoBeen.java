/*
 * Describes an exam paper: DataBean holds the name, time limit, total and pass scores, and one
 * QuestionsBean per question type. Every level implements Serializable, so the whole object graph
 * can be put in an Intent. number_dui is the only field with a setter, so it is the one value
 * changed after parsing.
 */
package cn.mirifen.elephant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷信息 (exam.exam/info)，经 Intent 传递。
 */
public class ExamInfoBeen implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String name;
        private int exam_time;//分钟
        /**
         * score_all and score_pass are text, so comparing a result with the pass mark needs
         * parsing first, e.g. "60" becomes 60.
         */
        private String score_all;
        private String score_pass;
        private List<QuestionsBean> questions;

        public String getName() { return name; }
        public int getExam_time() { return exam_time; }
        public String getScore_all() { return score_all; }
        public String getScore_pass() { return score_pass; }
        public List<QuestionsBean> getQuestions() { return questions; }

        public static class QuestionsBean implements Serializable {
            private int type_id;
            private String type_name;
            private int number_all;
            private String score;//每题分数
            /**
             * The reply does not fill this field, so it starts at 0 and changes only through
             * setNumber_dui; because the bean is Serializable, the set value travels with it.
             */
            private int number_dui;//本地：答对数

            public int getType_id() { return type_id; }
            public String getType_name() { return type_name; }
            public int getNumber_all() { return number_all; }
            public String getScore() { return score; }
            public int getNumber_dui() { return number_dui; }
            public void setNumber_dui(int number_dui) { this.number_dui = number_dui; }
        }
    }
}
