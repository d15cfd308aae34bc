/*
 * Codes for switching the main view between camera, desktop and real-time modes (200 to 203), and
 * for showing or hiding the camera view (210, 211).
 */
package cn.mirifen.core.consts;

public class VideoModeEventType {
    //View 切换相关
    public static final int CAMERA_MODE = 200;
    public static final int DESTOP_MODE = 201;
    public static final int RTC_MODE = 202;
    public static final int RTC_DESTOP_MODE = 203;

    //相机视图相关
    public static final int CAMERA_SHOW = 210;
    public static final int CAMERA_HIDE = 211;
}
