/*
 * Event codes for a question being posted (1010) or deleted (1011).
 */
package cn.mirifen.core.consts;

/**
 * 问答相关
 */
public class QuestionEventType {
    public static final int QUESION = 1010; //提问
    public static final int DEL_QUESION = 1011; //删除提问
}
