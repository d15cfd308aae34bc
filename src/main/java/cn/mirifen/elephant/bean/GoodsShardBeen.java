/*
 * Supplies what a course share needs: a link url, a title and a logo, grouped in one DataBean
 * under the status code and msg.
 */
package cn.mirifen.elephant.bean;

/**
 * 课程分享 (goods.share/index)。
 */
public class GoodsShardBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String url;
        private String title;
        private String logo;

        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getLogo() { return logo; }
    }
}
