// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): the clock of a DanmakuView.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public volatile long currMillisecond;
}
