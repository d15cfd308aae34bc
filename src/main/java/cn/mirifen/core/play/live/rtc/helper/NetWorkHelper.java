/*
 * Registers one connectivity receiver on the given activity and turns each connectivity broadcast
 * into an event on the default EventBus. The registered flag makes repeated register or unregister
 * calls do nothing, so callers can pair them with lifecycle callbacks without tracking state.
 */
package cn.mirifen.core.play.live.rtc.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.mirifen.core.common.entity.Event;
import cn.mirifen.core.consts.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络变化，发出 EventType.NETWORK_STATE_CHANGE 事件（0 无网络，1 有网络）
 */
public class NetWorkHelper {
    private final Activity activity;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager and the absence of an active network both report 0.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            EventBus.getDefault().post(new Event(EventType.NETWORK_STATE_CHANGE, info != null && info.isConnected() ? 1 : 0));
        }
    };

    public NetWorkHelper(Activity activity) {
        this.activity = activity;
    }

    public void registerNetWorkStateReceiver() {
        if (registered) return;
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void unRegisterNetWorkStateReceiver() {
        if (!registered) return;
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // the flag prevents; the receiver must be unregistered before the activity is destroyed.
        activity.unregisterReceiver(receiver);
        registered = false;
    }
}
