/*
 * Login contract whose result is LoginBean wrapped in BaseObjectBean, unlike LoginContract, where
 * login returns LoginBean directly; the View callback takes the same wrapped type.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.BaseObjectBean;
import cn.mirifen.elephant.bean.LoginBean;

import io.reactivex.Flowable;

public interface MainContract {
    interface Model {
        Flowable<BaseObjectBean<LoginBean>> login(String loginName, String password);
    }

    interface View extends BaseView {
        void onLoginSuccess(BaseObjectBean<LoginBean> loginBean);
    }

    interface Presenter {
        void login(String loginName, String password);
    }
}
