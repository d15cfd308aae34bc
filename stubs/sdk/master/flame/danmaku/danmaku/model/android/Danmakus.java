// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): a list of danmaku items.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus extends ArrayList<BaseDanmaku> {
}
