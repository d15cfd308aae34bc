// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): global play settings.
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    public enum PLAYTYPE { AUTH, STS }

    public static PLAYTYPE mCurrentPlayType;
    public static String mPlayAuth, mRegion, mStsAccessKeyId, mStsSecurityToken, mStsAccessKeySecret;
    public static int mPreviewTime;

    public static class PlayConfig {
        public static boolean mAutoSwitchOpen;
    }
}
