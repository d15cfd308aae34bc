package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

/**
 * Registration uses three requests. The image fetch and the final submit reuse ForgetImageBeen and
 * SubmitForgetBeen as their result types.
 */
public interface RegisterContract {


    interface Model {

        Flowable<ForgetImageBeen> forgetImage();

        Flowable<VerificationCodeBeen> verificationCode(String phone, String type, String image_verification_key);

        Flowable<SubmitForgetBeen> submitRegister(String phone, String code, String password, String invite_code);

    }


    interface Presenter {

        void forgetImage();

        void verificationCode(String phone, String type, String image_verification_key);

        /**
         * All four fields, including the optional-sounding invite_code, are plain strings in this
         * fixed order.
         */
        void submitRegister(String phone, String code, String password, String invite_code);

    }


    interface View extends BaseView {

        void onForgetImageSuccess(ForgetImageBeen forgetImageBeen);

        void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen);

        void onSubmitRegisterSuccess(SubmitForgetBeen submitRegisterBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
