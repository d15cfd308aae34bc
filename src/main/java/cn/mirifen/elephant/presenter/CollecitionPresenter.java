/*
 * Loads the favourites list in one request that takes no parameters. After the attach check it
 * shows loading and calls the model, then reports through onCollectionListSuccess or onError,
 * hiding loading last in both branches.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.model.CollectionListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：我的收藏
 */
public class CollecitionPresenter extends BasePresenter<CollectionListContract.View> implements CollectionListContract.Presenter {
    /**
     * Built with the presenter and reused for every collectionList call.
     */
    private CollectionListContract.Model model = new CollectionListModel();

    @Override
    public void collectionList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.collectionList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CollectionListBeen>bindAutoDispose())
                .subscribe(new Consumer<CollectionListBeen>() {
                    @Override
                    public void accept(CollectionListBeen bean) throws Exception {
                        mView.onCollectionListSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Failures reach the view as the raw throwable, with no mapping or retry here;
                    // loading is hidden only after onError returns.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
