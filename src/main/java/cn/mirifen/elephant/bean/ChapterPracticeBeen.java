/*
 * Chapter practice tree. Each DataBean is a chapter with an id, a title, a question count number
 * and a children list of sections that carry the same three fields. The tree has only two levels,
 * because sections have no children of their own.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 章节练习 (exam.index/chapter)。
 */
public class ChapterPracticeBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Taken as sent for each node; nothing here sums the children, so a chapter's count is
         * whatever the reply says.
         */
        private int number;
        private List<ChildrenBean> children;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public int getNumber() { return number; }
        public List<ChildrenBean> getChildren() { return children; }

        public static class ChildrenBean {
            private int id;
            private String title;
            private int number;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public int getNumber() { return number; }
        }
    }
}
