/*
 * Callback contract that reports raw byte counts for one URL, plus a done flag and any
 * GlideException.
 */
package cn.mirifen.elephant.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface OnProgressListener {

    /**
     * 获得请求加载的图片URL，以及当前加载进度。
     */
    void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, GlideException exception);
}
