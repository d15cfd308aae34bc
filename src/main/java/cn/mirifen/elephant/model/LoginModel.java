/*
 * Forwards login and three calls also found in other models to the RetrofitClient singleton's API,
 * returning each Flowable unchanged. No state is kept, and nothing here makes index, myAgreement
 * or uploadSignSubmit wait for login.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<LoginBean> login(String username, String password) {
        return RetrofitClient.getInstance().getApi().login(username, password);
    }

    /**
     * index() makes the same request as HomeModel.index().
     */
    @Override
    public Flowable<IndexBeen> index() {
        return RetrofitClient.getInstance().getApi().index() ;
    }

    @Override
    public Flowable<MyAgreementBeen> myAgreement() {
        return RetrofitClient.getInstance().getApi().myAgreement();
    }

    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(params);
    }
}
