/*
 * Carries only the status code and message returned after a question is created.
 */
package cn.mirifen.elephant.bean;

/**
 * 提问 /question.index/create
 */
public class SubmitQuestiontBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
