// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): the source of the items a DanmakuView starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        return parse();
    }
}
