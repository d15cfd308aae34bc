// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): a plain view that runs its own clock, scrolls the added items right to left in rows and drops them when they time out.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Runs the whole display on the main looper: a Runnable posted every 16 ms advances the clock,
 * drops items that time out, moves due items from the pending list into free rows, and then
 * invalidates so onDraw paints them. Items may be added from any thread under a lock on the
 * pending list, while the shown list is touched only on the main thread. DanmakuFlameMaster has
 * left-to-right scrolling and fixed top and bottom types as well as right-to-left scrolling; this
 * stub moves every item right to left, whatever its type.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME = 16;
    private static final float TEXT_SIZE_SP = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private final AndroidDisplayer.DisplayerConfig config = new AndroidDisplayer.DisplayerConfig();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // 等待显示的条目（可从任意线程加入）与正在显示的条目（仅主线程）
    private final Danmakus pending = new Danmakus();
    private final List<Shown> shown = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private volatile boolean prepared, started, paused;
    // 时钟：uptime - base；暂停时停在 pausedAt - base
    private volatile long base, pausedAt;
    private boolean visible = true, cache;
    private int rowHeight = 1;

    private static class Shown {
        BaseDanmaku danmaku;
        int row, width, height;
        Bitmap bitmap;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, FRAME);
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        for (BaseDanmaku danmaku : parser.getDanmakus()) addDanmaku(danmaku);
        handler.post(() -> {
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    // true: 每个条目画一次到位图后复用；false: 每帧重新绑定绘制
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        cache = enable;
    }

    @Override
    public void start() {
        base = SystemClock.uptimeMillis();
        paused = false;
        started = true;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    public long getCurrentTime() {
        return started ? (paused ? pausedAt : SystemClock.uptimeMillis()) - base : 0;
    }

    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        danmaku.timer = timer;
        context.cacheStuffer.prepare(danmaku, Looper.myLooper() != Looper.getMainLooper());
        synchronized (pending) {
            pending.add(danmaku);
        }
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    @Override
    public void show() {
        visible = true;
        invalidate();
    }

    @Override
    public void hide() {
        visible = false;
        invalidate();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        if (!paused) pausedAt = SystemClock.uptimeMillis();
        paused = true;
        handler.removeCallbacks(frame);
    }

    @Override
    public void resume() {
        if (paused) base += SystemClock.uptimeMillis() - pausedAt;
        paused = false;
        handler.removeCallbacks(frame);
        if (started) handler.post(frame);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        for (Shown s : shown) drop(s.danmaku, s.bitmap);
        shown.clear();
        synchronized (pending) {
            for (BaseDanmaku danmaku : pending) drop(danmaku, null);
            pending.clear();
        }
        prepared = started = paused = false;
        callback = null;
        invalidate();
    }

    private void tick() {
        timer.currMillisecond = getCurrentTime();
        if (callback != null) callback.updateTimer(timer);
        boolean had = !shown.isEmpty();
        for (Iterator<Shown> it = shown.iterator(); it.hasNext(); ) {
            Shown s = it.next();
            if (s.danmaku.isTimeOut()) {
                it.remove();
                drop(s.danmaku, s.bitmap);
            }
        }
        boolean waiting;
        synchronized (pending) {
            for (Iterator<BaseDanmaku> it = pending.iterator(); it.hasNext(); ) {
                BaseDanmaku danmaku = it.next();
                if (danmaku.isTimeOut() || context.duplicateMerging && isShowing(danmaku.text)) {
                    it.remove();
                    drop(danmaku, null);
                } else if (danmaku.getTime() <= timer.currMillisecond && place(danmaku)) {
                    it.remove();
                    if (callback != null) callback.danmakuShown(danmaku);
                }
            }
            waiting = !pending.isEmpty();
        }
        if (had && shown.isEmpty() && !waiting && callback != null) callback.drawingFinished();
        if (had || !shown.isEmpty()) invalidate();
    }

    private boolean isShowing(CharSequence text) {
        for (Shown s : shown) if (text != null && TextUtils.equals(text, s.danmaku.text)) return true;
        return false;
    }

    // 找一行放下条目；该类型防重叠时，只放进上一个条目已整个进入屏幕的行
    private boolean place(BaseDanmaku danmaku) {
        View view = bind(danmaku);
        Shown s = new Shown();
        s.danmaku = danmaku;
        s.width = view.getWidth() + 2 * danmaku.padding;
        s.height = view.getHeight() + 2 * danmaku.padding;
        rowHeight = Math.max(rowHeight, s.height + context.margin);
        Integer max = context.maxLines.get(danmaku.type);
        int rows = max != null ? max : Math.max(1, getHeight() / rowHeight);
        s.row = -1;
        for (int r = 0; r < rows && s.row < 0; r++) if (rowFree(r)) s.row = r;
        if (s.row < 0) {
            if (Boolean.TRUE.equals(context.overlapping.get(danmaku.type)) && danmaku.priority <= 0) return false;
            s.row = shown.size() % rows;
        }
        if (danmaku.isLive) danmaku.setTime(timer.currMillisecond);
        if (cache) {
            s.bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(s.bitmap));
        }
        shown.add(s);
        return true;
    }

    private boolean rowFree(int row) {
        for (Shown s : shown) if (s.row == row && left(s) + s.width > getWidth()) return false;
        return true;
    }

    private float left(Shown s) {
        long elapsed = timer.currMillisecond - s.danmaku.getTime();
        return getWidth() - elapsed * (getWidth() + s.width) / (float) s.danmaku.duration;
    }

    // 按条目与设置准备画笔，交给 stuffer 绑定视图
    private View bind(BaseDanmaku danmaku) {
        paint.setColor(danmaku.textColor);
        // This stub always uses 16 sp times scaleTextSize, whereas the library sizes each item by
        // its own textSize.
        paint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity * context.scaleTextSize);
        paint.setFakeBoldText(context.bold);
        if (context.style == IDisplayer.DANMAKU_STYLE_STROKEN) {
            paint.setShadowLayer(context.styleValues[0], 0, 0, danmaku.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        return context.cacheStuffer.bindView(danmaku, config, paint);
    }

    private void drop(BaseDanmaku danmaku, Bitmap bitmap) {
        context.cacheStuffer.releaseResource(danmaku);
        if (bitmap != null) bitmap.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible) return;
        for (Shown s : shown) {
            canvas.save();
            canvas.translate(left(s) + s.danmaku.padding, s.row * rowHeight + s.danmaku.padding);
            if (s.bitmap != null) {
                canvas.drawBitmap(s.bitmap, 0, 0, null);
            } else {
                bind(s.danmaku).draw(canvas);
            }
            canvas.restore();
        }
    }
}
