/*
 * Holds a single event code, 1032, that signals a change in score.
 */
package cn.mirifen.core.consts;

/**
 * 积分相关
 */
public class ScoreEventType {
    public static final int SCORE = 1032;    //积分变更
}
