/*
 * Single-method callback that passes a NoticeEntity to implementers.
 */
package cn.mirifen.core.play.live.normal.interfaces;

import com.talkfun.sdk.module.NoticeEntity;

public interface IDispatchNotice {
    void getNotice(NoticeEntity entity);
}
