/*
 * Sends the login screen's requests to LoginModel: login, index, the agreement lookup, and a
 * sign-submission upload. login, index and myAgreement each return early without an attached view
 * and wrap the request in showLoading/hideLoading. Only login hands its result bean to the view.
 * The other three pass nothing to the view on success and report only failures through onError.
 * uploadSignSubmit touches no loading state at all.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.model.LoginModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 介绍：登录
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Shared by all four requests and created with the presenter.
     */
    private LoginContract.Model model = new LoginModel();

    @Override
    public void login(String username, String password) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Username and password go to the model as given; the LoginBean reaches onLoginSuccess
        // before loading is cleared.
        model.login(username, password)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        mView.onLoginSuccess(bean);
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

    @Override
    public void index() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.index()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<IndexBeen>() {
                    @Override
                    public void accept(IndexBeen bean) throws Exception {
                        // On success only loading is cleared. The IndexBeen is not passed to the
                        // view, so the view learns of this call only when it fails.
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

    @Override
    public void myAgreement() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myAgreement()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyAgreementBeen>() {
                    @Override
                    public void accept(MyAgreementBeen bean) throws Exception {
                        // As with index, the MyAgreementBeen is not handed on; success just clears
                        // loading.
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

    @Override
    public void uploadSignSubmit(Map<String, String> requestBodyMap) {
        // The map is sent as given, and no loading indicator is shown or hidden for this call.
        model.uploadSignSubmit(requestBodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {

                    @Override
                    public void accept(AgainBeen bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
