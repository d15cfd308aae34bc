/*
 * Loads one page of the ShiJuan list, serving both pull-to-refresh and load-more. The caller's
 * flags pick which UI states are touched. isLoading decides whether the loading state is shown and
 * later hidden, and isRefresh decides which paging indicator is closed once the page arrives or
 * fails.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.model.ShiJuanListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ShiJuanListPresenter extends BasePresenter<ShiJuanListContract.View> implements ShiJuanListContract.Presenter {

    private ShiJuanListContract.Model model;

    public ShiJuanListPresenter() {

        model = new ShiJuanListModel();
    }

    /**
     * The flags are final so the anonymous consumers can read them. Example: with isRefresh false
     * and isLoading false, no loading state appears and only finishLoadMore runs after the
     * response. Page and rows go to the model as strings unchanged.
     */
    @Override
    public void shiJuanList(final boolean isRefresh, final boolean isLoading, String cert_id, String subject_id, String class_, String recommend, String page, String rows) {
        if (!isViewAttached()) {
            return;
        }
        if (isLoading) {
            mView.showLoading();
        }
        model.shiJuanList(cert_id, subject_id, class_, recommend, page, rows)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShiJuanListBeen>() {
                    @Override
                    public void accept(ShiJuanListBeen bean) throws Exception {
                        mView.onShiJuanListSuccess(bean);
                        if (isLoading) {
                            mView.hideLoading();
                        }
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        if (isLoading) {
                            mView.hideLoading();
                        }
                        // This mirrors the success path, so the refresh or load-more indicator
                        // stops whichever way the request ends.
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }
}
