package cn.mirifen.elephant.bean;

/**
 * 注册 / 找回密码 (member.public/register, forget)，只读 code、msg。
 */
public class SubmitForgetBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
