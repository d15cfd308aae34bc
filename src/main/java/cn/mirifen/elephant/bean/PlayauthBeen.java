/*
 * Exposes just the reply's status code and message, both read-only through getters.
 */
package cn.mirifen.elephant.bean;

/**
 * 播放凭证 /course.video/playauth
 */
public class PlayauthBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
