/*
 * Lists orders: each DataBean gives the goods title and logo, the selling price and the creation
 * time.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 订单列表 /order.index/index
 */
public class OrderManagerListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String goods_title;
        private String goods_logo;
        /**
         * price_selling is a String, so it is shown as given and must be parsed before any sum,
         * e.g. "9.90" becomes 9.9.
         */
        private String price_selling;
        private String create_at;

        public String getGoods_title() { return goods_title; }
        public String getGoods_logo() { return goods_logo; }
        public String getPrice_selling() { return price_selling; }
        public String getCreate_at() { return create_at; }
    }
}
