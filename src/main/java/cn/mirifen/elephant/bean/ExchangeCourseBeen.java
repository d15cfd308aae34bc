/*
 * Reports a card exchange result; callers decide success from code and can show msg.
 */
package cn.mirifen.elephant.bean;

/**
 * 兑换课程 (member.card/exchange)，只读 code、msg。
 */
public class ExchangeCourseBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
