/*
 * Lists notices, each with an id, title, content and creation time.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 消息中心 (member.notice/index)，已读 id 以逗号拼接存在本地。
 */
public class MessageCenterBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * id is a String, so it can be appended to the comma-joined read list without conversion,
         * e.g. "12" after "7" gives "7,12".
         */
        private String id;
        private String title;
        private String content;//HTML
        private String create_at;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getCreate_at() { return create_at; }
    }
}
