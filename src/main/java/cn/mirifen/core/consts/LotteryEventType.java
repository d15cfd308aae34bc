/*
 * Holds a single event code, 1031, that identifies a lottery winners-list message.
 */
package cn.mirifen.core.consts;

public class LotteryEventType {
    public static final int LOTTERY_WINNING_LIST = 1031;   //抽奖中奖列表
}
