/*
 * Matches the other status-only replies: an int code and a message string, nothing else.
 */
package cn.mirifen.elephant.bean;

/**
 * 清空搜索历史 (index.search/remove)，只读 code、msg。
 */
public class RemoveHistoryBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
