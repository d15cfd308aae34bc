/*
 * A plain value holding two stream flags, set by the constructor and publicly writable afterwards.
 */
package cn.mirifen.core.entity;

public class MediaStatusValue {
    public boolean isOpen;//是否开启音视频流
    public boolean isZhubo;//是否是主播音视频流

    public MediaStatusValue(boolean isOpen, boolean isZhubo) {
        this.isOpen = isOpen;
        this.isZhubo = isZhubo;
    }
}
