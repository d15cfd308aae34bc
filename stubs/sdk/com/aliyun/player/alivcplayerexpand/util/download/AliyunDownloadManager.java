// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): prepares one media per
// quality and "downloads" a small file derived from vid/quality into the app's files dir (no network); callbacks on the main thread.
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AliyunDownloadManager {
    // 清晰度从低到高，文件依次变大
    static final List<String> QUALITIES = Arrays.asList("LD", "SD", "HD");
    private static AliyunDownloadManager instance;

    private final Context context;
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();

    private interface Event {
        void to(AliyunDownloadInfoListener listener);
    }

    private AliyunDownloadManager(Context context) {
        this.context = context;
    }

    // 每个应用一个实例
    public static synchronized AliyunDownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AliyunDownloadManager(app);
        }
        return instance;
    }

    // 无网络下载，超时不起作用
    public void setDownloaderConfig(DownloaderConfig config) {
    }

    // 本地生成文件，不需要鉴权
    public void setmVidAuth(VidAuth vidAuth) {
    }

    public void setmVidSts(VidSts vidSts) {
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void prepareDownload(VidAuth vidAuth, String videoId, String title) {
        prepare(vidAuth.getVid(), videoId);
    }

    // 没有传入名称，以vid为名
    public void prepareDownload(VidSts vidSts) {
        prepare(vidSts.getVid(), vidSts.getVid());
    }

    private void prepare(String vid, String name) {
        final List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        for (String quality : QUALITIES) {
            infos.add(new AliyunDownloadMediaInfo(vid, quality, name, content(vid, quality).length));
        }
        emit(l -> l.onPrepared(infos));
    }

    public void startDownload(final AliyunDownloadMediaInfo info) {
        // The saved file holds repeated text lines under an .mp4 name, so unlike a real download
        // it is not playable media.
        final File file = new File(new File(context.getFilesDir(), "download"), info.vid + "_" + info.quality + ".mp4");
        final byte[] data = content(info.vid, info.quality);
        emit(l -> l.onStart(info));
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // Progress arrives in four fixed steps of 25 percent, not from bytes received over
                // the network.
                for (int part = 1; part <= 4; part++) {
                    int from = data.length * (part - 1) / 4;
                    out.write(data, from, data.length * part / 4 - from);
                    final int percent = part * 25;
                    emit(l -> {
                        info.progress = percent;
                        l.onProgress(info, percent);
                    });
                }
            } catch (IOException e) {
                emit(l -> l.onError(info, ErrorCode.ERROR_UNKNOWN, e.getMessage(), null));
                return;
            }
            emit(l -> {
                info.savePath = file.getPath();
                l.onCompletion(info);
            });
        }).start();
    }

    // 文件内容：重复的 "vid/清晰度" 行，清晰度越高行数越多
    private static byte[] content(String vid, String quality) {
        byte[] line = (vid + "/" + quality + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[line.length * 256 * (QUALITIES.indexOf(quality) + 1)];
        for (int i = 0; i < data.length; i++) {
            data[i] = line[i % line.length];
        }
        return data;
    }

    private void emit(final Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AliyunDownloadInfoListener listener : listeners) {
                event.to(listener);
            }
        });
    }
}
