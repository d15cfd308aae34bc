/*
 * A submitted opinion gets a status-only reply; there is no data payload.
 */
package cn.mirifen.elephant.bean;

/**
 * 意见反馈 (index.common/opinion)，只读 code、msg。
 */
public class FeedBackBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
