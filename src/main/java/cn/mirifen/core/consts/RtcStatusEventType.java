/*
 * Codes 10 to 19 for real-time connection states. They cover opening and closing, the
 * apply-and-allow flow, kicking, going down and cancelling, plus the invite path with its rejected
 * applications and withdrawn invitations.
 */
package cn.mirifen.core.consts;

public class RtcStatusEventType {
    public static final int RTC_OPEN = 10;
    public static final int RTC_CLOSE = 11;
    public static final int RTC_APPLYING = 12;
    public static final int RTC_ALLOW = 13;
    public static final int RTC_KICK = 14;
    public static final int RTC_DOWN = 15;
    public static final int RTC_CANCLE = 16;

    public static final int RTC_INVITE = 17;
    public static final int RTC_REJECT_APPLY = 18;
    public static final int RTC_INVITE_CANCEL = 19;
}
