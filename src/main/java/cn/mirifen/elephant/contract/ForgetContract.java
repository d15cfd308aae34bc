package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;

import io.reactivex.Flowable;

public interface ForgetContract {
    interface Model {
        /**
         * forgetImage takes no arguments.
         */
        Flowable<ForgetImageBeen> forgetImage();

        Flowable<VerificationCodeBeen> verificationCode(String key,String phoneNum,String code);

        /**
         * key comes last here but first in verificationCode, so keep each order when calling.
         */
        Flowable<SubmitForgetBeen> submitForget(String mobile, String password, String code,String key);
    }

    interface View extends BaseView {
        void onForgetImageSuccess(ForgetImageBeen forgetImageBeen);

        void onVerificationCodeSuccess(VerificationCodeBeen verificationCodeBeen);

        void onSubmitForgetSuccess(SubmitForgetBeen submitForgetBeen);

    }

    interface Presenter {
        void forgetImage();

        void verificationCode(String key,String phoneNum,String code);

        void submitForget(String mobile, String password, String code,String key);
    }
}
