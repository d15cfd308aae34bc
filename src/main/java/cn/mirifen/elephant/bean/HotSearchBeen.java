/*
 * Has the same shape as the history reply: a status plus a list of keyword strings, with no
 * per-item objects.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 热门搜索 (index.search/hot)，data 为关键词列表。
 */
public class HotSearchBeen {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<String> getData() { return data; }
}
