// Stand-in for the Aliyun player demo module aliyunplayerbase (not served by any registry): credential service; none is configured, so it reports failure.
package com.aliyun.player.aliyunplayerbase.net;

import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;

public class GetAuthInformation {
    private static final String NO_SERVICE = "未配置鉴权服务";

    public interface OnGetStsInfoListener {
        void onGetStsError(String msg);
        void onGetStsSuccess(AliyunSts.StsBean stsBean);
    }

    public interface OnGetPlayAuthInfoListener {
        void onGetPlayAuthError(String msg);
        void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean);
    }

    public void getVideoPlayStsInfo(OnGetStsInfoListener listener) {
        listener.onGetStsError(NO_SERVICE);
    }

    public void getVideoPlayAuthInfo(OnGetPlayAuthInfoListener listener) {
        listener.onGetPlayAuthError(NO_SERVICE);
    }
}
