// Stand-in for the Aliyun VOD player SDK (not served by any registry): downloader timeouts.
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public int mNetworkTimeoutMs;
}
