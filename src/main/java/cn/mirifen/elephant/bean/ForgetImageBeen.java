/*
 * DataBean pairs the captcha image string with a uniqid string from the same reply, and neither
 * can be changed after parsing.
 */
package cn.mirifen.elephant.bean;

/**
 * 图片验证码 (member.public/captcha)，captcha 为 data URI。
 */
public class ForgetImageBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String captcha;
        private String uniqid;

        public String getCaptcha() { return captcha; }
        public String getUniqid() { return uniqid; }
    }
}
