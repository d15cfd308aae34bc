// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): the player view, a plain FrameLayout that names the source it plays.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.source.VidAuth;

import java.io.File;

public class AliyunVodPlayerView extends FrameLayout {
    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private VidAuth authInfo;
    private final TextView label;
    private long startedAt = -1;

    /** the source to play: vid + play auth */
    public void setAuthInfo(VidAuth authInfo) {
        this.authInfo = authInfo;
        play(authInfo.getVid());
    }

    /** a downloaded file to play */
    public void setLocalSource(String path) {
        authInfo = null;
        play(new File(path).getName());
    }

    // 没有解码器：显示正在播放的来源，从此刻计时
    private void play(String source) {
        label.setText("▶ " + source);
        startedAt = SystemClock.uptimeMillis();
    }

    /** ms played since the source was set, 0 when none */
    public long getCurrentPosition() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    public void onDestroy() {
        authInfo = null;
        startedAt = -1;
        label.setText("");
    }
}
