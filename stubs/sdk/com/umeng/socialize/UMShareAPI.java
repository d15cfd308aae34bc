// Stand-in for Umeng share (com.umeng.socialize; not served by any registry): the share service; nothing is shared here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    // 没有进行中的分享，结果无处可交
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
