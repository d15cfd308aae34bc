/*
 * Event codes 1100 to 1102 for broadcast, notice and scrolling messages.
 */
package cn.mirifen.core.consts;

public class NoticeEventType {
    public static final int BROADCAST = 1100;   //广播
    public static final int NOTICE = 1101;  //公告
    public static final int ROLL = 1102;    //滚动消息
}
