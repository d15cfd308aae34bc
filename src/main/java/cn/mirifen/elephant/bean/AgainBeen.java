/*
 * Minimal reply holding only a code and a message, shared by several endpoints.
 */
package cn.mirifen.elephant.bean;

/**
 * 通用回执 (uploadsign, uploadplayer, exam.question/clear)，内容不读。
 */
public class AgainBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
