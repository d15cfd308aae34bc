/*
 * A password change returns only a status here, with no data body.
 */
package cn.mirifen.elephant.bean;

/**
 * 修改密码 (member.index/password)，只读 code、msg。
 */
public class EditPassWordBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
