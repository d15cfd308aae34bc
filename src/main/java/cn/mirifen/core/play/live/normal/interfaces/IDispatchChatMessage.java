/*
 * Single-method callback handing implementers an untyped chat message object.
 */
package cn.mirifen.core.play.live.normal.interfaces;

public interface IDispatchChatMessage {
    void setChatMessage(Object chatMessage);
}
