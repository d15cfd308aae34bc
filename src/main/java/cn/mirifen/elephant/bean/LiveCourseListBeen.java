/*
 * Lists live sessions: each DataBean gives an id, a title, a start time and two int codes, status
 * and platform, whose single noted values are marked inline.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 直播列表 /live.index/index, /live.course/index
 */
public class LiveCourseListBeen {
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
         * Only one value of each code is noted; any other status or platform number falls outside
         * those cases, and a missing key reads as 0.
         */
        private int status;   // 3 回放
        private int platform; // 2 网页直播
        private String start_at;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public int getStatus() { return status; }
        public int getPlatform() { return platform; }
        public String getStart_at() { return start_at; }
    }
}
