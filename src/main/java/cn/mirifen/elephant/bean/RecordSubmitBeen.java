/*
 * Carries just the paper submission status; no score field is declared here.
 */
package cn.mirifen.elephant.bean;

/**
 * 交卷 (exam.exam/submit) 回执。
 */
public class RecordSubmitBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
