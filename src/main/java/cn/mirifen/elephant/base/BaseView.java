package cn.mirifen.elephant.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * The contract every MVP screen implements, so presenters can show progress, report errors and
 * scope their Rx subscriptions.
 */
public interface BaseView {

    //显示加载
    void showLoading();

    //隐藏加载
    void hideLoading();

    //请求出错
    void onError(Throwable throwable);

    //绑定生命周期，页面销毁时取消订阅
    <X> AutoDisposeConverter<X> bindAutoDispose();
}
