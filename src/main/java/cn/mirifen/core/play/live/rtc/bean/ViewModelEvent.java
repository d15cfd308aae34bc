/*
 * Carries an int event type and an optional payload; the one-argument constructor leaves the
 * payload null, and no setters exist to change either.
 */
package cn.mirifen.core.play.live.rtc.bean;

/**
 * ViewModel 发给页面的事件：类型 + 数据
 */
public class ViewModelEvent {
    private int type;
    private Object object;

    public ViewModelEvent(int type) {
        this.type = type;
    }

    public ViewModelEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
