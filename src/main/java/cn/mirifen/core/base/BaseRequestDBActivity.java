/*
 * Activity base that registers itself as its view model's request listener and maps loading, error
 * and success callbacks onto the overridable showLoading and dismissLoading hooks. Error messages
 * are also shown as a toast.
 */
package cn.mirifen.core.base;

import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.base.interfaces.OnRequestListener;
import cn.mirifen.core.util.ToastUtil;

public abstract class BaseRequestDBActivity<B extends ViewDataBinding, VM extends BaseRequestStateViewModel> extends BaseDatabindingActivity<B, VM> implements OnRequestListener {

    @Override
    protected void initData() {
        // A subclass that overrides initData must call super, or the listener is never set.
        baseViewModel.setRequestListener(this);
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onError(int requestCode, String msg) {
        dismissLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void onSuccess(Object entity) {
        dismissLoading();
    }

    protected void dismissLoading() {

    }

    protected void showLoading() {

    }

}
