/*
 * Lists the member's agreements: each DataBean has an int id, the signer's true_name, a creation
 * time and the course goods title.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 我的协议 /member.agreement/index
 */
public class MyAgreementBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * id is an int and defaults to 0 when absent, while the text fields default to null.
         */
        private int id;
        private String true_name;
        private String create_at;
        private String goods_title;

        public int getId() { return id; }
        public String getGoods_title() { return goods_title; }
        public String getTrue_name() { return true_name; }
        public String getCreate_at() { return create_at; }
    }
}
