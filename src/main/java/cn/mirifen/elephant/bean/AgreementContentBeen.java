/*
 * Agreement text reply, where data holds the official and content strings. There are no setters,
 * so instances are only read.
 */
package cn.mirifen.elephant.bean;

/**
 * 协议内容 /order.agreement/content
 */
public class AgreementContentBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String official;
        private String content;

        public String getOfficial() { return official; }
        public String getContent() { return content; }
    }
}
