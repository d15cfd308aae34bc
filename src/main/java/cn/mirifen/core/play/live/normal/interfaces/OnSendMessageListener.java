/*
 * Single callback that hands implementers the message text as a String.
 */
package cn.mirifen.core.play.live.normal.interfaces;

public interface OnSendMessageListener {
     void  onSendMessage(String content);
}
