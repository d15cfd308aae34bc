package cn.mirifen.elephant.bean;

/**
 * 试听视频详情 /goods.video/info
 */
public class AuditionVideoDetailBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
