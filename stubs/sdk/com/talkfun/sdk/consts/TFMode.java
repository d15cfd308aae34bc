// Stand-in for the TalkFun live SDK (not served by any registry): room mode.
package com.talkfun.sdk.consts;

public enum TFMode {
    LIVE_RTC
}
