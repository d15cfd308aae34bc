// Stand-in for the Aliyun VOD player demo (not served by any registry): in-memory list of downloads.
package com.aliyun.vodplayerview.global;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.List;

public class Global {
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists;
}
