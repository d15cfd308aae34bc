/*
 * Message for event passing: an int type and an untyped payload, both fixed at construction and
 * exposed only through getters.
 */
package cn.mirifen.core.common.entity;

/**
 * EventBus 消息：type 见 EventType
 */
public class Event {
    private int type;
    private Object data;

    public Event(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
