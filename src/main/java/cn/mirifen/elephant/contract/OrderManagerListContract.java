/*
 * Declares a single parameterless order-list request. The Model exposes it as a Flowable and the
 * Presenter as a void call, and the View gets onOrderManagerListSuccess or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.OrderManagerListBeen;

import io.reactivex.Flowable;

public interface OrderManagerListContract {


    interface Model {

        Flowable<OrderManagerListBeen> orderManagerList();

    }


    interface Presenter {

        void orderManagerList();

    }


    interface View extends BaseView {

        void onOrderManagerListSuccess(OrderManagerListBeen orderManagerListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
