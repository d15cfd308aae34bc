/*
 * Event codes 1004 to 1007 for flower counts, the remaining flower sends and the result of a send.
 */
package cn.mirifen.core.consts;

/**
 * 送花相关
 */
public class FlowEventType {
    public static final int FLOWER_NUM = 1004;           //鲜花数量
    public static final int FLOWER_LEFT_TIME = 1005;    //鲜花剩余次数
    public static final int SEND_FLOWER_SUCCESS = 1006; //送花成功
    public static final int SEND_FLOWER_FAIL = 1007;    //送花失败
}
