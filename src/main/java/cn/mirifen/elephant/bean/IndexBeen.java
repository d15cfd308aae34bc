/*
 * Lists certificate tabs, with an id, a title and a group_id for each entry.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 首页证书标签 (index.cert/index)，"推荐" 由本地 new DataBean() 补在最前。
 */
public class IndexBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        private int group_id;

        public int getId() { return id; }
        public String getTitle() { return title; }
        /**
         * title is the only settable field, which lets a locally built entry get a label; its id
         * and group_id stay 0 because nothing sets them.
         */
        public void setTitle(String title) { this.title = title; }
        public int getGroup_id() { return group_id; }
    }
}
