/*
 * Drives the registration screen through three independent requests: fetching an image with
 * forgetImage, sending a verification code with phone, verify and uniqid, and submitting the
 * registration. Each method follows the same sequence of attachment check, showLoading and model
 * call. On success the view gets one callback followed by hideLoading; on failure it gets onError
 * followed by hideLoading. The methods share only the model and the view, and the code imposes no
 * call order between them.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.model.RegisterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Created once in the constructor and reused by every request, so all three calls go through
     * the same RegisterModel instance.
     */
    private RegisterContract.Model model;

    public RegisterPresenter() {

        model = new RegisterModel();
    }

    @Override
    public void forgetImage() {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.forgetImage()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ForgetImageBeen>() {
                    @Override
                    public void accept(ForgetImageBeen bean) throws Exception {
                        mView.onForgetImageSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If onForgetImageSuccess throws, RxJava routes that exception to this
                        // error consumer, so hideLoading still runs.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Passes phone, verify and uniqid through unchanged; nothing is checked here, so empty strings
     * reach the model as given.
     */
    @Override
    public void verificationCode(String phone, String verify, String uniqid) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.verificationCode(phone,verify,uniqid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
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

    /**
     * Success is reported as a SubmitForgetBeen through onSubmitRegisterSuccess; card is forwarded
     * with phone, code and password without any check.
     */
    @Override
    public void submitRegister(String phone, String code, String password, String card) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.submitRegister(phone,code,password,card)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubmitForgetBeen>() {
                    @Override
                    public void accept(SubmitForgetBeen bean) throws Exception {
                        mView.onSubmitRegisterSuccess(bean);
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
