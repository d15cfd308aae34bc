/*
 * Wraps the default EventBus; register checks isRegistered first, so registering the same
 * subscriber twice does not throw.
 */
package cn.mirifen.core.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册/注销，重复调用无影响
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
