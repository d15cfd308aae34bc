/*
 * Serves the register contract by forwarding to the shared API client. forgetImage fetches an
 * image response. verificationCode sends the phone together with the verify and uniqid strings
 * taken from that response by the caller. submitRegister adds a fixed fifth argument so callers
 * cannot change it.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Flowable<ForgetImageBeen> forgetImage() {
        return RetrofitClient.getInstance().getApi().forgetImage();
    }

    @Override
    public Flowable<VerificationCodeBeen> verificationCode(String phone, String verify, String uniqid) {
        return RetrofitClient.getInstance().getApi().verificationCode(phone,verify,uniqid);
    }

    /** 普通注册（带密码），fast 传 "0" */
    @Override
    public Flowable<SubmitForgetBeen> submitRegister(String phone, String code, String password, String card) {
        // The constant is the last argument; the other four strings go through unchanged and in
        // order.
        return RetrofitClient.getInstance().getApi().submitRegister(phone,code,password,card,"0");
    }
}
