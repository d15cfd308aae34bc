/*
 * Forwards the three password-reset requests to the RetrofitClient singleton's API and returns
 * each Flowable unchanged. The class stores nothing between calls, so any value that one step
 * needs from another must be held and passed back by the caller.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ForgetModel implements ForgetContract.Model {

    @Override
    public Flowable<ForgetImageBeen> forgetImage() {
        return RetrofitClient.getInstance().getApi().forgetImage();
    }

    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String phone, String verify, String uniqid) {
        return RetrofitClient.getInstance().getApi().verificationCode(phone,verify,uniqid);
    }

    @Override
    public Flowable<SubmitForgetBeen> submitForget(String phone, String code, String password, String password_confirm) {
        return RetrofitClient.getInstance().getApi().submitForget(phone,code,password,password_confirm);
    }
}
