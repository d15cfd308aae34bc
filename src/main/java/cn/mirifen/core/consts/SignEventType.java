/*
 * Event codes for a new sign-in (1040) and for a sign-in ending (1041).
 */
package cn.mirifen.core.consts;

/**
 * 签到
 */
public class SignEventType {
    public static final int LIVE_SIGN_NEW = 1040;   //新增签到
    public static final int LIVE_SIGN_END = 1041;   //签到结束
}
