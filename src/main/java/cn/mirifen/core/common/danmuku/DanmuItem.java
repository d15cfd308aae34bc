/*
 * Holds what one danmaku shows, an optional avatar bitmap and its text, and is carried in a
 * danmaku's tag for the item layout.
 */
package cn.mirifen.core.common.danmuku;

import android.graphics.Bitmap;

/**
 * @description : 弹幕内容
 */

public class DanmuItem {
    private Bitmap avatarBmp;
    private CharSequence content;

    /**
     * The text-only form leaves the avatar null, so the layout hides the image.
     */
    public DanmuItem(String content) {
        this.content = content;
    }

    public DanmuItem(Bitmap avatar, CharSequence content) {
        this.avatarBmp = avatar;
        this.content = content;
    }

    public Bitmap getAvatar() {
        return avatarBmp;
    }

    public CharSequence getContent() {
        return content;
    }
}
