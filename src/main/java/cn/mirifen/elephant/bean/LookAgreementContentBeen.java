/*
 * Holds one signed agreement: DataBean gives an official string and a content string, both null if
 * the reply leaves them out.
 */
package cn.mirifen.elephant.bean;

/**
 * 查看已签协议 /order.agreement/info
 */
public class LookAgreementContentBeen {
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
