/*
 * Holds just the status code and message returned after an SMS code request.
 */
package cn.mirifen.elephant.bean;

/**
 * 短信验证码 (member.public/sendsms)，只读 code、msg。
 */
public class VerificationCodeBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
