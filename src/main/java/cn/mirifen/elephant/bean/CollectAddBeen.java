/*
 * Bare reply with a code and a message and no data.
 */
package cn.mirifen.elephant.bean;

/**
 * 收藏/取消收藏/移除错题 回执。
 */
public class CollectAddBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
