/*
 * Fetches the agreement list. myAgreementList returns early without an attached view. Otherwise it
 * shows loading, subscribes to MyAgreementListModel's stream through the shared scheduler and
 * bindAutoDispose steps, and passes the bean to onMyAgreementListSuccess or the error to onError.
 * Loading is cleared after either.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.model.MyAgreementListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：我的协议列表
 */
public class MyAgreementListPresenter extends BasePresenter<MyAgreementListContract.View> implements MyAgreementListContract.Presenter {
    private MyAgreementListContract.Model model = new MyAgreementListModel();

    @Override
    public void myAgreementList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myAgreementList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyAgreementBeen>() {
                    @Override
                    public void accept(MyAgreementBeen bean) throws Exception {
                        // Uses the same MyAgreementBeen type as the login screen's agreement
                        // lookup, but here the bean is delivered to the view.
                        mView.onMyAgreementListSuccess(bean);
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
