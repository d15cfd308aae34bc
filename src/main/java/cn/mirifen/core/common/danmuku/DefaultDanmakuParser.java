/*
 * Gives the view an empty starting collection, so every item comes from addDanmaku at run time.
 */
package cn.mirifen.core.common.danmuku;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DefaultDanmakuParser extends BaseDanmakuParser {
    @Override
    protected Danmakus parse() {
        return new Danmakus();
    }
}
