/*
 * Loads the WrongIndex data for one subject_id and returns it to the attached view through
 * onWrongIndexSuccess, or passes the failure to onError. Loading is shown before the request and
 * hidden after either outcome.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.model.WrongIndexModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class WrongIndexPresenter extends BasePresenter<WrongIndexContract.View> implements WrongIndexContract.Presenter {

    private WrongIndexContract.Model model;

    public WrongIndexPresenter() {

        model = new WrongIndexModel();
    }

    @Override
    public void wrongIndex(String subject_id) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.wrongIndex(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<WrongIndexBeen>() {
                    @Override
                    public void accept(WrongIndexBeen bean) throws Exception {
                        mView.onWrongIndexSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown by onWrongIndexSuccess are also routed here by RxJava,
                        // so hideLoading runs in that case too.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
