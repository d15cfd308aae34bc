/*
 * Holds just the status code and message returned after a profile update.
 */
package cn.mirifen.elephant.bean;

/**
 * 修改资料 (member.info/update)，只读 code、msg。
 */
public class UpdateInfoBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
