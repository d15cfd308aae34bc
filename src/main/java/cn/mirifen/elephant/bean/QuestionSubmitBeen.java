/*
 * Read-only holder of the receipt's code and message, exposed through two getters.
 */
package cn.mirifen.elephant.bean;

/**
 * 保存练习答案 (exam.question/submit) 回执。
 */
public class QuestionSubmitBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
