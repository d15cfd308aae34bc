// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): download callbacks (main thread).
package com.aliyun.player.alivcplayerexpand.util.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

public interface AliyunDownloadInfoListener {
    void onPrepared(List<AliyunDownloadMediaInfo> infos);
    void onAdd(AliyunDownloadMediaInfo info);
    void onStart(AliyunDownloadMediaInfo info);
    void onProgress(AliyunDownloadMediaInfo info, int percent);
    void onStop(AliyunDownloadMediaInfo info);
    void onCompletion(AliyunDownloadMediaInfo info);
    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);
    void onWait(AliyunDownloadMediaInfo info);
    void onDelete(AliyunDownloadMediaInfo info);
    void onDeleteAll();
    void onFileProgress(AliyunDownloadMediaInfo info);
}
