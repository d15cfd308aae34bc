/*
 * Drives a three-request sequence against one model: forgetImage fetches an image result,
 * verificationCode sends phone, verify and uniqid, and submitForget sends phone, code and a
 * password pair. Each method returns early when no view is attached, shows the spinner, subscribes
 * through RxScheduler.Flo_io_main and the view's bindAutoDispose, and hands its bean to a matching
 * success callback or the throwable to the shared onError. The presenter keeps no state between
 * calls, so whatever a later call needs, such as uniqid, must come from the caller.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.model.ForgetModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ForgetPresenter extends BasePresenter<ForgetContract.View> implements ForgetContract.Presenter
{
    private ForgetContract.Model model;
    public ForgetPresenter()
    {
        model = new ForgetModel();
    }

    @Override
    public void forgetImage()
    {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.forgetImage()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ForgetImageBeen>bindAutoDispose())
                .subscribe(new Consumer<ForgetImageBeen>() {
                    @Override
                    public void accept(ForgetImageBeen bean) throws Exception {
                        mView.onForgetImageSuccess(bean);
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
    public void verificationCode(String phone, String verify, String uniqid) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.verificationCode(phone,verify,uniqid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<VerificationCodeBeen>bindAutoDispose())
                .subscribe(new Consumer<VerificationCodeBeen>() {
                    @Override
                    public void accept(VerificationCodeBeen bean) throws Exception {
                        mView.onVerificationCodeSuccess(bean);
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
    public void submitForget(String phone, String code, String password, String password_confirm) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.submitForget(phone,code,password,password_confirm)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<SubmitForgetBeen>bindAutoDispose())
                .subscribe(new Consumer<SubmitForgetBeen>() {
                    @Override
                    public void accept(SubmitForgetBeen bean) throws Exception {
                        mView.onSubmitForgetSuccess(bean);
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
