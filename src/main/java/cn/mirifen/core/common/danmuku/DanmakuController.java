/*
 * Drives a danmaku view. initDanmakuView builds the shared DanmakuContext, attaches an empty
 * parser and starts drawing once the view reports it is prepared. The addDanmaku overloads create
 * right-to-left scrolling items from that context and queue them a little ahead of the view's
 * current time. show, hide, pause, resume and release pass the call on to the view when it exists.
 * initDanmakuView must run first, since both add methods read mDanmakuContext without a null
 * check; after release the view is null and the other calls return early.
 */
package cn.mirifen.core.common.danmuku;

import android.content.Context;
import android.graphics.Color;

import com.talkfun.common.interfaces.IOTask;
import com.talkfun.common.utils.RxUtils;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuController {
    private IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;

    public void initDanmakuView(Context context, IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;

        //设置滚动弹幕最大显示行数
        HashMap<Integer, Integer> maxLines = new HashMap<Integer, Integer>();
        // At most 10 rows of right-to-left scrolling items.
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 10);

        //设置防弹幕重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlap prevention is turned on for scrolling and top-fixed items only.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuBold(true);
        // Items are drawn bold with a stroke outline and rendered through DanmuViewStuffer's
        // layout rather than as plain text.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new DanmuViewStuffer(context), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(20);

        // With no view, only the context is built, and later calls that need the view return
        // early.
        if (mDanmakuView != null) {
            mParser = new DefaultDanmakuParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Drawing starts only once the view reports through this callback that it is
                    // prepared.
                    mDanmakuView.start();
                }
            });

            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }


    public void addDanmaku(String text) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }

        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        // Scheduled 1200 after the view's current time, so each new item appears a fixed delay
        // after it is added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Text-only items get red text with a white shadow; the DanmuItem overload leaves their
        // look to the item layout.
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    public void addDanmaku(DanmuItem danmuItem) {
        // Runs on an IO thread. The view is read once, so a release on the main thread meanwhile
        // cannot null it between the check and its use.
        RxUtils.doOnIOThread(new IOTask<Object>() {
            @Override
            public void doOnIOThread() {
                BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                IDanmakuView danmakuView = mDanmakuView;
                if (danmaku == null || danmakuView == null) {
                    return;
                }
                danmaku.padding = 5;
                danmaku.priority = 0;
                danmaku.isLive = true;
                danmaku.setTime(danmakuView.getCurrentTime() + 1200);
                // The DanmuItem rides in the tag, where DanmuViewStuffer reads the avatar and
                // content when it binds the item.
                danmaku.setTag(danmuItem);
                danmakuView.addDanmaku(danmaku);
            }
        });
    }

    public boolean isShown() {
        return mDanmakuView == null ? false : mDanmakuView.isShown();
    }

    public void show() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
    }

    public void hide() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
        }
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        // Resumes only when paused, so a running view is left alone.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void release() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Nulled so every other method becomes a no-op, including a pending IO-thread add,
            // which reads the field first.
            mDanmakuView = null;
        }
    }
}
