// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): the settings of a DanmakuView and the factory of its items.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Here the settings are only stored in these fields, where the library also applies them to its
 * displayer and tells the running view that the configuration changed.
 */
public class DanmakuContext {
    // 速度系数为 1 时滚过一屏的时长
    private static final long DURATION = 4000;

    public boolean bold;
    public int style;
    public float[] styleValues;
    public boolean duplicateMerging;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public ViewCacheStuffer<?> cacheStuffer;
    public Map<Integer, Integer> maxLines = new HashMap<>();
    public Map<Integer, Boolean> overlapping = new HashMap<>();
    public int margin;
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public void setDanmakuBold(boolean bold) {
        this.bold = bold;
    }

    // STROKEN: values[0] 为描边宽度
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        this.style = style;
        this.styleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        this.duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    // proxy: 调用方传 null
    public DanmakuContext setCacheStuffer(ViewCacheStuffer<?> stuffer, Object proxy) {
        // The proxy is dropped here, where the library hands it to the stuffer.
        this.cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        this.overlapping = overlapping;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public class DanmakuFactory {
        public BaseDanmaku createDanmaku(int type) {
            return new BaseDanmaku(type, (long) (DURATION / scrollSpeedFactor));
        }
    }
}
