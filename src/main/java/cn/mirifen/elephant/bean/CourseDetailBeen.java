/*
 * Course detail reply. data holds display strings (logo, title, HTML content and prices), a
 * validity string and an int collect flag.
 */
package cn.mirifen.elephant.bean;

/**
 * 课程详情 (goods.index/info)，collect 为 1 表示已收藏。
 */
public class CourseDetailBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String logo;
        private String title;
        private String validity;//天
        private String content;//HTML
        /**
         * Selling and market prices are strings and are shown exactly as sent.
         */
        private String price_selling;
        private String price_market;
        private int collect;

        public String getLogo() { return logo; }
        public String getTitle() { return title; }
        public String getValidity() { return validity; }
        public String getContent() { return content; }
        public String getPrice_selling() { return price_selling; }
        public String getPrice_market() { return price_market; }
        public int getCollect() { return collect; }
    }
}
