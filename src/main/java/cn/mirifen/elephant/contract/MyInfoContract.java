package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;

import io.reactivex.Flowable;

public interface MyInfoContract {


    interface Model {

        Flowable<MyInfoBeen> myInfo();

        /**
         * All eight profile fields are plain strings, so swapping two arguments still compiles;
         * callers must keep this exact order.
         */
        Flowable<UpdateInfoBeen> updateInfo(String name, String sex, String birthday, String phone, String email, String address, String avatar, String signature);

    }


    interface Presenter {

        void myInfo();

        void updateInfo(String name, String sex, String birthday, String phone, String email, String address, String avatar, String signature);

    }


    interface View extends BaseView {

        /**
         * The parameter shares its type's name, MyInfoBeen, as written.
         */
        void onMyInfoSuccess(MyInfoBeen MyInfoBeen);

        void onUpdateInfoSuccess(UpdateInfoBeen UpdateInfoBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
