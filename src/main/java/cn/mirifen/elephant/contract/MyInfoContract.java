/*
 * Pairs a profile fetch with a profile update under the model, presenter and view roles. The Model
 * returns Flowable streams, the Presenter mirrors each call as a void request, and the View gets a
 * separate success callback for each.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;

import io.reactivex.Flowable;

public interface MyInfoContract {


    interface Model {

        Flowable<MyInfoBeen> myInfo();

        /**
         * All eight fields are strings in a fixed positional order, so age is passed as text too.
         * Swapping two arguments still compiles without any error.
         */
        Flowable<UpdateInfoBeen> updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city);

    }


    interface Presenter {

        void myInfo();

        void updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city);

    }


    interface View extends BaseView {

        /**
         * The parameter is named for its type, MyInfoBeen.
         */
        void onMyInfoSuccess(MyInfoBeen myInfoBeen);

        void onUpdateInfoSuccess(UpdateInfoBeen updateInfoBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
