package cn.mirifen.core.consts;

/**
 * 错误消息
 */
public class ErrorEventType {
    /**
     * Error codes sit at 10000 and above, well clear of the event codes in the 1000s.
     */
    public static final int SOCKET_CONNNECT_FAIL = 10001;  //socket 连接失败
    public static final int ERROR_MESSAGE = 10000;  //error消息
}
