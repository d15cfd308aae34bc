/*
 * ViewModel base that keeps the Application through AndroidViewModel, plus a Context that callers
 * may set later. As a LifecycleObserver it can be added to a lifecycle, but it declares no
 * callbacks of its own.
 */
package cn.mirifen.core.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

/**
 * ViewModel 基类，跟随页面生命周期
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Null until setContext is called, so subclasses cannot rely on it during construction.
     */
    protected Context mContext;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }
}
