// Stand-in for the Aliyun VOD player SDK (not served by any registry): play config of a vid source.
package com.aliyun.player;

public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }
}
