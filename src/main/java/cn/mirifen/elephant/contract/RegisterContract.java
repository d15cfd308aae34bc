/*
 * Lays out three registration requests under the model, presenter and view roles: an image fetch,
 * a verification-code request and the final submission. Each request has its own View success
 * callback. These interfaces neither order the calls nor keep state, so any value passed from one
 * step to the next must be held by the caller.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

public interface RegisterContract {


    interface Model {

        Flowable<ForgetImageBeen> forgetImage();

        /**
         * verify and uniqid come from the caller along with the phone. Nothing here links them to
         * an earlier forgetImage result.
         */
        Flowable<VerificationCodeBeen> verificationCode(String phone, String verify, String uniqid);

        Flowable<SubmitForgetBeen> submitRegister(String phone, String code, String password, String card);

    }


    interface Presenter {

        void forgetImage();

        void verificationCode(String phone, String verify, String uniqid);

        /**
         * All four fields, card included, are plain strings in this
         * fixed order.
         */
        void submitRegister(String phone, String code, String password, String card);

    }


    interface View extends BaseView {

        void onForgetImageSuccess(ForgetImageBeen forgetImageBeen);

        void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen);

        /**
         * Registration success is typed SubmitForgetBeen, the same type the Model's submitRegister
         * emits, so no separate register result type exists.
         */
        void onSubmitRegisterSuccess(SubmitForgetBeen submitRegisterBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
