/*
 * Lists carousel slides, each with an image string and a colour string.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 首页轮播 (index.slider/index)。
 */
public class LunboIndexBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String img;
        /**
         * The colour is kept as text, so it must be parsed before use; it is null if the key is
         * missing.
         */
        private String color;//#RRGGBB

        public String getImg() { return img; }
        public String getColor() { return color; }
    }
}
