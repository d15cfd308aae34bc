/*
 * Login contract: the Model offers login, index, myAgreement and a map-based uploadSignSubmit, all
 * as Flowables, and the Presenter declares the four as void methods. The View declares only
 * onLoginSuccess, so the other three have no success callback here.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyAgreementBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface LoginContract {
    interface Model {
        Flowable<LoginBean> login(String loginName, String password);
        /**
         * index returns IndexBeen, not LoginBean.
         */
        Flowable<IndexBeen> index();
        Flowable<MyAgreementBeen> myAgreement();
        Flowable<AgainBeen> uploadSignSubmit(Map<String, String> params);
    }

    interface View extends BaseView {
        void onLoginSuccess(LoginBean loginBean);
    }

    interface Presenter {
        void login(String loginName, String password);
        void index();
        void myAgreement();

        void uploadSignSubmit(Map<String, String> params);
    }
}
