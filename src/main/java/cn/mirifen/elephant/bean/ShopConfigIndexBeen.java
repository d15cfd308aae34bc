/*
 * Maps seller settings: the support phone text, a video watermark image with its status flag, the
 * about text and a duration display flag.
 */
package cn.mirifen.elephant.bean;

/**
 * 机构配置 (index.seller/config)：客服电话、水印、关于我们。
 */
public class ShopConfigIndexBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * red_id is a public field with no getter, read directly in the same way as LoginBean's.
         */
        public String red_id;
        /**
         * Splitting on spaces gives each number separately, e.g. "A B" yields two entries.
         */
        private String site_kefu_phone;//空格分隔
        private String video_logo;
        private int video_logo_status;
        private String site_about;
        private int video_duration_status;//1 显示时长

        public String getSite_kefu_phone() { return site_kefu_phone; }
        public String getVideo_logo() { return video_logo; }
        public int getVideo_logo_status() { return video_logo_status; }
        public String getSite_about() { return site_about; }
        public int getVideo_duration_status() { return video_duration_status; }
    }
}
