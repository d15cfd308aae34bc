/*
 * Holds the playback video type string, which stays null until PlaybackDataConverter sets it.
 */
package cn.mirifen.core.entity;

/**
 * 回放信息entity
 */
public class PrePlaybackEntity {
    private String videoType;

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }


}
