/*
 * Trial video list nested two levels deep. Each DataBean is a titled group, and its
 * course_video_chapter list holds the individual videos, each with an id, a title and an is_free
 * flag.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 试听视频列表 /goods.video/index
 */
public class AuditionVideoListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private List<CourseVideoChapterBean> course_video_chapter;

        public String getTitle() { return title; }
        public List<CourseVideoChapterBean> getCourse_video_chapter() { return course_video_chapter; }

        public static class CourseVideoChapterBean {
            private int id;
            private String title;
            /**
             * An int flag, not a boolean; this class does not interpret its values.
             */
            private int is_free;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public int getIs_free() { return is_free; }
        }
    }
}
