// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): display settings handed to a ViewCacheStuffer.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    // 调用方只传递，不读取
    public static class DisplayerConfig {
    }
}
