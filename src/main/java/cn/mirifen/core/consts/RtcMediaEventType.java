/*
 * Codes 100 to 103 for real-time media events: audio and video toggles, live drawing and the
 * status of the overall stream.
 */
package cn.mirifen.core.consts;

public class RtcMediaEventType {
    public static final int RTC_AUDIO_ENABLE = 100;//音频是否启用
    public static final int RTC_VIDEO_ENABLE = 101;//视频是否启用
    public static final int LIVE_DRAW = 102;//直播涂鸦
    public static final int GLOBAL_AUDIO_VIDEO_STATUS = 103;//音视频流状态
}
