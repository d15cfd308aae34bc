/*
 * Reply to signing an agreement; it carries only a code and a message.
 */
package cn.mirifen.elephant.bean;

/**
 * 签署协议 /order.agreement/sign
 */
public class AgreementSignBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
