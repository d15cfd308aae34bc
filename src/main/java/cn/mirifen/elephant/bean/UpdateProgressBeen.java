/*
 * Holds just the status code and message returned after a playback-progress report.
 */
package cn.mirifen.elephant.bean;

/**
 * 上报播放进度 /course.video/progress
 */
public class UpdateProgressBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
