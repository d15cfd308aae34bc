/*
 * Class types grouped under titled DataBean entries. Each ChildrenBean is one class with a title,
 * a string class_id and a nested last_video record holding an id, a video_id and a title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 班型列表 /course.class/index
 */
public class ClassTypeListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private List<ChildrenBean> children;

        public String getTitle() { return title; }
        public List<ChildrenBean> getChildren() { return children; }

        public static class ChildrenBean {
            private String title;
            private String class_id;
            private LastVideoBean last_video;

            public String getTitle() { return title; }
            public String getClass_id() { return class_id; }
            public LastVideoBean getLast_video() { return last_video; }

            public static class LastVideoBean {
                /**
                 * id and video_id are two separate ints, and callers must not mix them up.
                 */
                private int id;
                private int video_id;
                private String title;

                public int getId() { return id; }
                public int getVideo_id() { return video_id; }
                public String getTitle() { return title; }
            }
        }
    }
}
