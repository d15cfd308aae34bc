/*
 * Loads the order-management list in a single request that takes no parameters. It passes the bean
 * to onOrderManagerListSuccess or the throwable to onError, and hides loading after either.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.model.OrderManagerModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：订单管理
 */
public class OrderManagerPresenter extends BasePresenter<OrderManagerListContract.View> implements OrderManagerListContract.Presenter {
    /**
     * The presenter's only collaborator, created with it and used by orderManagerList.
     */
    private OrderManagerListContract.Model model = new OrderManagerModel();

    /**
     * Each call fetches the whole response anew; no paging or filter arguments are sent.
     */
    @Override
    public void orderManagerList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.orderManagerList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<OrderManagerListBeen>bindAutoDispose())
                .subscribe(new Consumer<OrderManagerListBeen>() {
                    // The view's success handler runs before hideLoading.
                    @Override
                    public void accept(OrderManagerListBeen bean) throws Exception {
                        mView.onOrderManagerListSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
