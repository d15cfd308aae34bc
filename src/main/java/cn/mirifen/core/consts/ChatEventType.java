/*
 * Event codes 1001 to 1003 for incoming chat and for turning chat on or muting everyone.
 */
package cn.mirifen.core.consts;

/**
 * 文字聊天相关
 */
public class ChatEventType {
    public static final int RECEIVER_CHAT = 1001;           //接受聊天
    public static final int CHAT_ENABLE = 1002;             //聊天启用
    public static final int CHAT_DISABLE_ALL  = 1003;       //全部禁言
}
