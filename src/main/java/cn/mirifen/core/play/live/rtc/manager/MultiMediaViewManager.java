/*
 * Positions and shows or hides one container view: setRect copies a rectangle into its size and
 * margins, and the status listener toggles its visibility.
 */
package cn.mirifen.core.play.live.rtc.manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import cn.mirifen.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;

/**
 * 多媒体窗口：按 SDK 给的位置摆放，随播放状态显示或隐藏
 */
public class MultiMediaViewManager implements BaseLiveRtcViewModel.OnMultiMediaStatusChangeListener {
    private final ViewGroup layout;

    public MultiMediaViewManager(ViewGroup layout) {
        this.layout = layout;
    }

    public void setRect(Rect rect) {
        if (rect == null) return;
        // The container's layout params must be margin params; Rect(100,50,500,350) yields 400x300
        // at left 100, top 50, and setLayoutParams triggers the relayout.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        lp.width = rect.width();
        lp.height = rect.height();
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        layout.setLayoutParams(lp);
    }

    @Override
    public void onMultiMediaStatusChange(boolean show) {
        // GONE rather than INVISIBLE, so a hidden window takes no space.
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
