// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): one downloadable quality of a video.
package com.aliyun.player.alivcplayerexpand.util.download;

public class AliyunDownloadMediaInfo {
    final String vid, quality, tvName;
    final long size;
    int progress;
    String savePath;

    AliyunDownloadMediaInfo(String vid, String quality, String tvName, long size) {
        this.vid = vid;
        this.quality = quality;
        this.tvName = tvName;
        this.size = size;
    }

    public String getTvName() { return tvName; }
    public String getQuality() { return quality; }
    public long getSize() { return size; }
    public int getProgress() { return progress; }
    public String getSavePath() { return savePath; }

    // 同一视频同一清晰度视为同一下载
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AliyunDownloadMediaInfo)) return false;
        AliyunDownloadMediaInfo other = (AliyunDownloadMediaInfo) o;
        return vid.equals(other.vid) && quality.equals(other.quality);
    }

    @Override
    public int hashCode() {
        return (vid + "/" + quality).hashCode();
    }
}
