/*
 * Holds a single event code, 1033, that identifies a lottery-draw message.
 */
package cn.mirifen.core.consts;

/**
 * 抽奖相关
 */
public class AwardEventType {
    public static final int AWARD = 1033;           //抽奖
}
