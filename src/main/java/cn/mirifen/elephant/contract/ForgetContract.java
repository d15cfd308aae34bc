/*
 * Password-reset contract with three requests: forgetImage takes no input, verificationCode sends
 * phone, verify and uniqid, and submitForget sends the phone with a code and both password fields.
 * Each request has its own View success callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

public interface ForgetContract {
    interface Model {
        Flowable<ForgetImageBeen> forgetImage();

        /**
         * All three arguments are Strings, so swapping verify and uniqid would still compile.
         */
        Flowable<VerificationCodeBeen> verificationCode(String phone,String verify,String uniqid);

        /**
         * phone comes first here as in verificationCode; keep each order when calling.
         */
        Flowable<SubmitForgetBeen> submitForget(String phone, String code, String password,String password_confirm);
    }

    interface View extends BaseView {
        void onForgetImageSuccess(ForgetImageBeen forgetImageBeen);

        void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen);

        void onSubmitForgetSuccess(SubmitForgetBeen submitForgetBeen);

    }

    interface Presenter {
        void forgetImage();

        /**
         * Same parameters in the same order as Model.verificationCode.
         */
        void verificationCode(String phone,String verify,String uniqid);

        void submitForget(String phone, String code, String password,String password_confirm);
    }
}
