/*
 * Bound service that downloads a file over OkHttp on a background thread and reports progress on
 * the main thread. A client binds with the "download_url" extra, which onBind stores, then calls
 * setOnProgressListener through the returned DownloadBinder to start the transfer. close stops the
 * read loop and the service.
 */
package cn.mirifen.elephant.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsLog;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

//设置监听后开始下载安装包到 getExternalFilesDir("")/onlinecourse.apk, 在主线程通过 onProgressListener 报告进度(0~1)
public class DownloadService extends Service {

    public OnProgressListener onProgressListener;
    /**
     * Written by close on the caller's thread and read by the download thread, which is why it is
     * volatile.
     */
    private volatile boolean closed;
    private String url;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnProgressListener {
        void onProgress(float fraction);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * Starts a new download thread on every call using the url saved by onBind, so binding must
     * happen first.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        new Thread(() -> download(url)).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        url = intent.getStringExtra("download_url");
        return new DownloadBinder();
    }

    private void download(String url) {
        File file = new File(getExternalFilesDir("").getPath() + File.separator + "onlinecourse.apk");
        // HttpUrl.resolve lets url be either a path relative to RetrofitClient.baseUrl or a full
        // absolute URL.
        Request request = new Request.Builder().url(HttpUrl.get(RetrofitClient.baseUrl).resolve(url)).build();
        // Both the response and the file stream are closed when the loop ends or throws.
        try (Response response = new OkHttpClient().newCall(request).execute();
             OutputStream out = new FileOutputStream(file)) {
            ResponseBody body = response.body();
            // contentLength is -1 when the size is unknown; the total > 0 check below then skips
            // progress reports while the bytes are still saved.
            long total = body.contentLength();
            InputStream in = body.byteStream();
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while (!closed && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (onProgressListener != null && total > 0) {
                    // Example: 4096 of 8192 bytes gives 0.5; each chunk's value is captured and
                    // posted to the main looper.
                    float fraction = (float) done / total;
                    main.post(() -> onProgressListener.onProgress(fraction));
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, and the listener is not told.
            UtilsLog.error("download", e.toString());
        }
    }

    public void close() {
        // The worker checks the flag before each read, so it stops after the chunk it is currently
        // writing.
        closed = true;
        stopSelf();
    }
}
