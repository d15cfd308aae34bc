/*
 * Lists question types, each with a type_id, a sort value and a choice value held as ints.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 题型 (exam.index/type)，data 以 JSON 存入 question/question_type。
 */
public class IndexTypeBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Missing keys read as 0, so a type_id of 0 cannot be told apart from an absent one.
         */
        private int type_id;
        private int sort;
        private int choice;

        public int getType_id() { return type_id; }
        public int getSort() { return sort; }
        public int getChoice() { return choice; }
    }
}
