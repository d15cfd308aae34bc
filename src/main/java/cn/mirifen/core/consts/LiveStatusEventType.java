/*
 * Status codes 1 to 6 covering a live session's lifecycle, from waiting and running to stopping
 * and failing, and a member being forced off.
 */
package cn.mirifen.core.consts;

public class LiveStatusEventType {
    public static final int LIVE_WAIT = 1;       //未开始
    public static final int LIVE_START = 2;      //直播开始
    public static final int LIVE_STOP = 3;       //直播结束
    public static final int LIVE_FAIL = 4;       //直播报错
    public static final int MEMBER_FORCEOUT = 5; //被挤下线
    public static final int MEMBER_KICK = 6;     //被踢下线
}
