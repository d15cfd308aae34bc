/*
 * Holds a single event code, 1200, that reports the whiteboard's current page number.
 */
package cn.mirifen.core.consts;

public class WhiteboardEventType {
    /*
     * 白板当前页页码消息
     */
    public static final int LIVE_WHITE_BOARD_PAGE_FRAME = 1200;  //当前页码
}
