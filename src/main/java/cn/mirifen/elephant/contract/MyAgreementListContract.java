/*
 * Parameterless contract: the Model returns a Flowable of MyAgreementBeen, the same bean type that
 * LoginContract.myAgreement returns, and the View has one callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyAgreementBeen;

import io.reactivex.Flowable;

public interface MyAgreementListContract {
    interface Model {

        Flowable<MyAgreementBeen> myAgreementList();


    }

    interface View extends BaseView {


        void onMyAgreementListSuccess(MyAgreementBeen myAgreementListBeen);

    }

    interface Presenter {

        void  myAgreementList();

    }
}
