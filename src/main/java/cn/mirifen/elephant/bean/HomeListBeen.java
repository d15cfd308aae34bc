/*
 * Maps a list of course cards: each DataBean gives the id, logo, title, video count and duration,
 * selling price and certificate title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 课程列表 (goods.index/index)，首页、分类与搜索共用。
 */
public class HomeListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Every field, id included, is a String, so numeric values such as price_selling must be
         * parsed before any arithmetic but can be displayed as they are.
         */
        private String id;
        private String logo;
        private String title;
        private String video_number;
        private String video_duration;
        private String price_selling;
        private String cert_title;

        public String getId() { return id; }
        public String getLogo() { return logo; }
        public String getTitle() { return title; }
        public String getVideo_number() { return video_number; }
        public String getVideo_duration() { return video_duration; }
        public String getPrice_selling() { return price_selling; }
        public String getCert_title() { return cert_title; }
    }
}
