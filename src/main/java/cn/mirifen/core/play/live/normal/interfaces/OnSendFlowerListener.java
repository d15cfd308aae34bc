/*
 * Single no-argument callback; the event carries no data to implementers.
 */
package cn.mirifen.core.play.live.normal.interfaces;

public interface OnSendFlowerListener {
    void onSendFlower();
}
