// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): what the app drives on a danmaku view.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku danmaku);

    boolean isShown();

    void show();

    void hide();

    boolean isPrepared();

    boolean isPaused();

    void pause();

    void resume();

    void release();
}
