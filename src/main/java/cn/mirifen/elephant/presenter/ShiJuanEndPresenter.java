/*
 * Submits a record for the attached view. The caller's key-value map goes to the model as the
 * request body, and the outcome returns as onRecordSubmitSuccess or onError, each followed by
 * hideLoading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.model.ShiJuanEndModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ShiJuanEndPresenter extends BasePresenter<ShiJuanEndContract.View> implements ShiJuanEndContract.Presenter {

    private ShiJuanEndContract.Model model;

    public ShiJuanEndPresenter() {
        model = new ShiJuanEndModel();
    }

    @Override
    public void recordSubmit(Map<String, String> requestBodyMap) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.recordSubmit(requestBodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<RecordSubmitBeen>() {
                    @Override
                    public void accept(RecordSubmitBeen bean) throws Exception {
                        mView.onRecordSubmitSuccess(bean);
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
