package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 课程目录 (goods.course/index)：DataBean → course_cate → course_video_chapter。
 */
public class CourseNumBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        public static class CourseCateBean {

            public static class CourseVideoChapterBean {
                private int id;
                private String title;
                private int is_free;//1 可试听

                public int getId() { return id; }
                public String getTitle() { return title; }
                public int getIs_free() { return is_free; }
            }
        }
    }
}
