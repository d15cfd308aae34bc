package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import io.reactivex.Flowable;

public interface WrongIndexContract {


    interface Model {

        /**
         * typeId is passed as text; the outcome arrives through onWrongIndexSuccess or onError.
         */
        Flowable<WrongIndexBeen> wrongIndex(String typeId);

    }


    interface Presenter {

        void wrongIndex(String typeId);

    }


    interface View extends BaseView {

        void onWrongIndexSuccess(WrongIndexBeen wrongIndexBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
