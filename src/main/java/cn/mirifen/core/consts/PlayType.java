/*
 * Mutable static codes that tell live play (4) apart from playback (5).
 */
package cn.mirifen.core.consts;

public class PlayType {

    /**
     * 直播
     */
    public static int LIVE = 4;
    /**
     * 回放
     */
    public static int PLAYBACK = 5;
}
