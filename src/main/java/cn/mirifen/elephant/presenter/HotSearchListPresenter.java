/*
 * Runs the search screen's four requests: hot searches, search history, clearing history, and a
 * filtered, paged home list. Each method returns early if no view is attached. Otherwise it shows
 * loading, takes a stream from the shared HotSearchListModel, applies RxScheduler's transformer
 * and the view's bindAutoDispose converter, and subscribes. Each result bean goes to the matching
 * view callback and each error to onError. homeList differs: two flags decide whether loading is
 * shown and which list-ending call the view gets.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.model.HotSearchListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：搜索页面
 */
public class HotSearchListPresenter extends BasePresenter<HotSearchContract.View> implements HotSearchContract.Presenter {
    /**
     * Created once with the presenter and reused by every request below; no method replaces it.
     */
    private HotSearchContract.Model model = new HotSearchListModel();

    @Override
    public void hotSearchList() {
        // Returning before showLoading means that with no attached view no request starts, and
        // showLoading and hideLoading stay paired.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The model's stream passes through RxScheduler's transformer and then the view's
        // bindAutoDispose converter before subscribing. The first consumer handles each delivered
        // bean, the second any error.
        model.hotSearchList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HotSearchBeen>() {
                    @Override
                    public void accept(HotSearchBeen bean) throws Exception {
                        // The view gets the bean before loading is cleared. The error branch
                        // mirrors this with onError, so hideLoading runs whichever way the request
                        // ends.
                        mView.onHotSearchListSuccess(bean);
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

    @Override
    public void historyList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Follows the same pattern as hotSearchList and sends no arguments to the model; the
        // HistoryBeen goes to onHistoryListSuccess.
        model.historyList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HistoryBeen>() {
                    @Override
                    public void accept(HistoryBeen bean) throws Exception {
                        mView.onHistoryListSuccess(bean);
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

    @Override
    public void removeHistoryList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // No history entry is named here, so what gets removed is decided entirely by the model.
        model.removeHistoryList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<RemoveHistoryBeen>() {
                    @Override
                    public void accept(RemoveHistoryBeen bean) throws Exception {
                        // The removal result is reported through onRemoveHistoryListSuccess.
                        mView.onRemoveHistoryListSuccess(bean);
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

    @Override
    public void homeList(boolean isRefresh, boolean isLoading, String cert_id, String group_id, String keyword, String recommend, String page, String rows) {
        if (!isViewAttached()) return;
        // isLoading controls both this showLoading and the hideLoading in each callback, so
        // loading is only cleared when this call showed it.
        if (isLoading)
            mView.showLoading();
        // All six filter and paging values reach the model unchanged. page and rows stay strings
        // and are not checked or converted here.
        model.homeList(cert_id, group_id, keyword, recommend, page, rows)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HomeListBeen>() {
                    @Override
                    public void accept(HomeListBeen bean) throws Exception {
                        mView.onHomeListSuccess(bean);
                        if (isLoading)
                            mView.hideLoading();
                        // isRefresh picks the closing call: true gives finishRefresh, false gives
                        // finishLoadMore. For example, isRefresh=false with isLoading=false
                        // fetches the next page with no loading indicator, then calls
                        // onHomeListSuccess and finishLoadMore.
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.finishLoadMore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        if (isLoading)
                            mView.hideLoading();
                        // The error path makes the same closing call as success, so the view gets
                        // finishRefresh or finishLoadMore however the request ends.
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.finishLoadMore();
                    }
                });
    }
}
