/*
 * Carries one question's explanation in DataBean.describe; if data or describe is null, there is
 * nothing to render.
 */
package cn.mirifen.elephant.bean;

/**
 * 试题解析 (exam.question/describe)。
 */
public class ParsingBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String describe;//解析 HTML

        public String getDescribe() { return describe; }
    }
}
