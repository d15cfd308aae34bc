/*
 * Groups course videos by chapter: each DataBean has a title and its list of
 * CourseVideoChapterBean entries. Every level implements Serializable, so the whole tree can
 * travel in an Intent. Each video entry also holds two local fields, download state and progress,
 * which are the only values with setters.
 */
package cn.mirifen.elephant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级章节视频 /course.class/chapter (作为 intent 参数传递)
 */
public class MyCourseChapterListBeen implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String title;
        private List<CourseVideoChapterBean> course_video_chapter;

        public String getTitle() { return title; }
        public List<CourseVideoChapterBean> getCourse_video_chapter() { return course_video_chapter; }

        public static class CourseVideoChapterBean implements Serializable {
            private String id;
            private String title;
            /**
             * Parsing does not set these, so they start as false and 0; the getter names
             * isIs_download and getmProgress follow the field names as written.
             */
            private boolean is_download; // 本地：已下载
            private int mProgress;       // 本地：下载进度

            public String getId() { return id; }
            public String getTitle() { return title; }
            public boolean isIs_download() { return is_download; }
            public void setIs_download(boolean is_download) { this.is_download = is_download; }
            public int getmProgress() { return mProgress; }
            public void setmProgress(int mProgress) { this.mProgress = mProgress; }
        }
    }
}
