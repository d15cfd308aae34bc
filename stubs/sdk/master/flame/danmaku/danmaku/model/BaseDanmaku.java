// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): one danmaku item, shown from its time for its duration.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public final long duration;
    public CharSequence text;
    public int padding;
    // 大于 0 时不受防重叠限制
    public int priority;
    // 直播弹幕：从真正显示的时刻算起
    public boolean isLive;
    public int textColor;
    public int textShadowColor;
    public Object tag;
    // 所在 DanmakuView 的时钟，加入时设置
    public DanmakuTimer timer;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isTimeOut() {
        return timer != null && timer.currMillisecond - time > duration;
    }
}
