/*
 * Shows a scrolling notice in the given layout, which must contain tv_roll. setRollEntity stores
 * the link, shows the layout, sets the text and starts scrolling; release stops scrolling and
 * hides the layout. A click on the layout forwards the stored link only when a listener is set and
 * the link is non-empty.
 */
package cn.mirifen.core.play.live.mix;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.mirifen.core.util.MarqueeTextView;
import cn.mirifen.elephant.R;

import com.talkfun.sdk.module.RollEntity;

/**
 * 滚动通知：在 otm_roll 里滚动显示，带链接的点一下交给监听
 */
public class RollMarqueeHelper {
    private final LinearLayout rollLayout;
    private final MarqueeTextView tvRoll;
    private RollClickListener rollClickListener;
    /**
     * Replaced on each setRollEntity call, so a click uses the latest notice's link; release does
     * not clear it.
     */
    private String link;

    public RollMarqueeHelper(LinearLayout rollLayout) {
        this.rollLayout = rollLayout;
        tvRoll = rollLayout.findViewById(R.id.tv_roll);
        rollLayout.setOnClickListener(v -> {
            if (rollClickListener != null && !TextUtils.isEmpty(link)) rollClickListener.onTextClick(link);
        });
    }

    public void setRollClickListener(RollClickListener listener) {
        rollClickListener = listener;
    }

    public void setRollEntity(RollEntity rollEntity) {
        // A null entity leaves the current notice, its link and its scrolling unchanged.
        if (rollEntity == null) return;
        link = rollEntity.getLink();
        rollLayout.setVisibility(View.VISIBLE);
        tvRoll.setText(rollEntity.getContent());
        tvRoll.start();
    }

    public void release() {
        tvRoll.stop();
        rollLayout.setVisibility(View.GONE);
    }

    public interface RollClickListener {
        void onTextClick(String link);
    }
}
