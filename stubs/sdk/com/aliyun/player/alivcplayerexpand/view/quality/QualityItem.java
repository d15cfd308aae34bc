// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): display name of a quality code.
package com.aliyun.player.alivcplayerexpand.view.quality;

import android.content.Context;

public class QualityItem {
    private final String name;

    private QualityItem(String name) {
        this.name = name;
    }

    // 未知清晰度显示原代码
    public static QualityItem getItem(Context context, String quality, boolean isMts) {
        switch (quality) {
            case "LD": return new QualityItem("流畅");
            case "SD": return new QualityItem("标清");
            case "HD": return new QualityItem("高清");
            default: return new QualityItem(quality);
        }
    }

    public String getName() {
        return name;
    }
}
