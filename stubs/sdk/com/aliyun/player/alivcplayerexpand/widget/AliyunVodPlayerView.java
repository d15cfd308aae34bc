// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): the player view, a plain FrameLayout.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunVodPlayerView extends FrameLayout {
    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
