/*
 * Callback contract that reports a load's percent, whether it is done, and any GlideException.
 */
package cn.mirifen.elephant.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException exception);
}
