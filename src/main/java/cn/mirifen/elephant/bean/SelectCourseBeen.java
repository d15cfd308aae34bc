/*
 * Maps course categories in two levels: each DataBean is a titled group whose course_cate list
 * holds entries with id, group_id and title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 选课分类 (goods.index/cate)。
 */
public class SelectCourseBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private List<CourseCateBean> course_cate;

        public String getTitle() { return title; }
        public List<CourseCateBean> getCourse_cate() { return course_cate; }

        public static class CourseCateBean {
            private int id;//cert_id
            /**
             * Both ids are ints that read 0 when missing; a null course_cate means the group lists
             * no entries.
             */
            private int group_id;
            private String title;

            public int getId() { return id; }
            public int getGroup_id() { return group_id; }
            public String getTitle() { return title; }
        }
    }
}
