/*
 * Lists collected questions, each with a String id, its type name and the question content.
 */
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
        /**
         * id is a String here, unlike the int ids used in several other beans.
         */
        private String id;
        private String type_name;
        private String content;

        public String getId() { return id; }
        public String getType_name() { return type_name; }
        public String getContent() { return content; }
    }
}
