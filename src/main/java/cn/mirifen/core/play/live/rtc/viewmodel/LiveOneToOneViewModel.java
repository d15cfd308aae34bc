/*
 * Uses the base class's one-to-one stage handling as is; initData adds nothing after initSdk.
 */
package cn.mirifen.core.play.live.rtc.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 一对一直播：台上回调与发聊天都用基类的
 */
public class LiveOneToOneViewModel extends BaseLiveRtcViewModel {

    public LiveOneToOneViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    void initData() {
    }
}
