/*
 * View model base that forwards request state to a single listener, normally the activity that
 * registers itself through setRequestListener. Each forwarding method returns silently when no
 * listener is set, so state reported before registration is lost.
 */
package cn.mirifen.core.base;

import android.app.Application;

import cn.mirifen.core.base.interfaces.OnRequestListener;

/**
 * @Description: ViewMode和presenter的区别，只是ViewMode不负责调用view,因为UI已经自动绑定数据了
 */
public class BaseRequestStateViewModel extends BaseViewModel {

    /**
     * Holds only one listener; each setRequestListener call replaces the previous one.
     */
    protected OnRequestListener mRequestListener;


    public BaseRequestStateViewModel(Application application) {
        super(application);
    }

    /**
     * @param requestListener
     * @description 设置加载态
     */
    public void setRequestListener(OnRequestListener requestListener) {
        this.mRequestListener = requestListener;
    }


    protected void onLoading() {
        if (mRequestListener == null) {
            return;
        }
        mRequestListener.onLoading();
    }

    protected void onError(String msg) {
        if (mRequestListener == null) {
            return;
        }
        // Errors reported without a code reach the listener with requestCode -1.
        mRequestListener.onError(-1,msg);
    }

    protected void onError(int requestCode,String msg) {
        if (mRequestListener == null) {
            return;
        }
        mRequestListener.onError(requestCode,msg);
    }

    protected void onSuccess(Object entity) {
        if (mRequestListener == null) {
            return;
        }
        mRequestListener.onSuccess(entity);
    }

}
