// Stand-in for the TalkFun live SDK (not served by any registry): hand-up (apply, cancel) and leaving the stage.
package com.talkfun.sdk;

import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.rtc.entity.RtcInfo;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

public class RtcOperatorProxy {
    private final HtSdk sdk;

    RtcOperatorProxy(HtSdk sdk) {
        this.sdk = sdk;
    }

    public void apply(Callback<String> callback) {
        RtcInfo rtc = sdk.getRtcInfo();
        if (rtc == null || !rtc.allowApply) {
            sdk.answer(callback, null, "当前不能申请上台");
            return;
        }
        rtc.userApplyStatus = 1;
        sdk.answer(callback, "申请已发送", null);
    }

    public void cancel(Callback<String> callback) {
        RtcInfo rtc = sdk.getRtcInfo();
        if (rtc == null || rtc.userApplyStatus != 1) {
            sdk.answer(callback, null, "没有上台申请");
            return;
        }
        rtc.userApplyStatus = 0;
        sdk.answer(callback, "已取消申请", null);
    }

    public void down(Callback<RtcUserEntity> callback) {
        RtcUserEntity me = sdk.takeMeDown();
        sdk.answer(callback, me, me == null ? "不在台上" : null);
    }
}
