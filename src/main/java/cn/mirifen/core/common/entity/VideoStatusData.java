/*
 * One on-stage video: the SDK user, the view the SDK renders into and an offline flag. Equality
 * and hash use only the user's xid, so list lookups such as indexOf match any entry for the same
 * user, whatever its view or status.
 */
package cn.mirifen.core.common.entity;

import android.text.TextUtils;
import android.view.View;

import com.talkfun.sdk.rtc.entity.RtcUserEntity;

/**
 * 台上一路视频：成员、SDK 给的渲染 view、断线状态（1 断线，0 正常）。按成员 xid 判等。
 */
public class VideoStatusData {
    private RtcUserEntity rtcUserEntity;
    private View renderView;
    /**
     * Stays 0 until setVideoOfflineStatus is called.
     */
    private int videoOfflineStatus;

    public VideoStatusData(RtcUserEntity rtcUserEntity, View renderView) {
        this.rtcUserEntity = rtcUserEntity;
        this.renderView = renderView;
    }

    public RtcUserEntity getRtcUserEntity() {
        return rtcUserEntity;
    }

    public View getRenderView() {
        return renderView;
    }

    public int getVideoOfflineStatus() {
        return videoOfflineStatus;
    }

    public void setVideoOfflineStatus(int videoOfflineStatus) {
        this.videoOfflineStatus = videoOfflineStatus;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null xids as equal, so two users without an xid compare
        // equal.
        return o instanceof VideoStatusData && TextUtils.equals(rtcUserEntity.getXid(), ((VideoStatusData) o).rtcUserEntity.getXid());
    }

    @Override
    public int hashCode() {
        // A null xid hashes to 0, which agrees with equals treating null xids as equal.
        return rtcUserEntity.getXid() == null ? 0 : rtcUserEntity.getXid().hashCode();
    }
}
