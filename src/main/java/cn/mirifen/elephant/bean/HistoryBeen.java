/*
 * Holds past search keywords as plain strings; data is null, not empty, when the key is absent.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 搜索历史 (index.search/history)，data 为关键词列表。
 */
public class HistoryBeen {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<String> getData() { return data; }
}
