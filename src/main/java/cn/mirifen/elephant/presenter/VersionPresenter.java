/*
 * Asks the model for version information, sending the caller's map as the request body. It passes
 * the VersionBean to onVersionSuccess or the error to onError, and hides loading afterwards in
 * both cases.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.model.VersionModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VersionPresenter extends BasePresenter<VersionContract.View> implements VersionContract.Presenter {

    private VersionContract.Model model;

    public VersionPresenter() {

        model = new VersionModel();
    }

    @Override
    public void version(Map<String, String> requestBodyMap) {
        // A detached view means no loading state and no request at all.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.version(requestBodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean bean) throws Exception {
                        mView.onVersionSuccess(bean);
                        // hideLoading comes after the success callback, so the view handles the
                        // bean while loading is still shown.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
