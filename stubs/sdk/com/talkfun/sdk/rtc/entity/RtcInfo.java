// Stand-in for the TalkFun live SDK (not served by any registry): my stage state: userApplyStatus 0 none, 1 applying, 2 up.
package com.talkfun.sdk.rtc.entity;

public class RtcInfo {
    public int userApplyStatus;
    public int autoUp;
    public boolean allowApply;
}
