// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): display styles.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_STROKEN = 2;
}
