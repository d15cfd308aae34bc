/*
 * Loads the data behind a home screen from several independent model requests and forwards each
 * result to its own view callback. Only index shows and hides the spinner; lunbo, configIndex,
 * shopConfigIndex and indexType run silently and report just success or error, so calling them
 * alongside index leaves the spinner alone. All requests go through RxScheduler.Flo_io_main and
 * the view's bindAutoDispose, and all failures share onError. uploadSignSubmit posts a map of
 * fields and reacts to failure only.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.model.HomeModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter
{
    private HomeContract.Model model;

    public HomePresenter()
    {
        model = new HomeModel();
    }

    @Override
    public void index()
    {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.index()
             .compose(RxScheduler.Flo_io_main())
             .as(mView.<IndexBeen>bindAutoDispose())
             .subscribe(new Consumer<IndexBeen>() {
                @Override
                public void accept(IndexBeen bean) throws Exception {
                    mView.onIndexSuccess(bean);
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
    public void lunbo() {
        if (!isViewAttached()) {
            return;
        }
        model.lunbo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<LunboIndexBeen>bindAutoDispose())
                .subscribe(new Consumer<LunboIndexBeen>() {
                    @Override
                    public void accept(LunboIndexBeen bean) throws Exception {
                        mView.onLunboIndexSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void configIndex() {
        if (!isViewAttached()) {
            return;
        }
        model.configIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ConfigIndexBeen>bindAutoDispose())
                .subscribe(new Consumer<ConfigIndexBeen>() {
                    @Override
                    public void accept(ConfigIndexBeen bean) throws Exception {
                        mView.onConfigIndexSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void shopConfigIndex() {
        if (!isViewAttached()) {
            return;
        }
        model.shopConfigIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ShopConfigIndexBeen>bindAutoDispose())
                .subscribe(new Consumer<ShopConfigIndexBeen>() {
                    @Override
                    public void accept(ShopConfigIndexBeen bean) throws Exception {
                        mView.onShopConfigIndexSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void indexType() {
        if (!isViewAttached()) {
            return;
        }
        model.indexType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<IndexTypeBeen>bindAutoDispose())
                .subscribe(new Consumer<IndexTypeBeen>() {
                    @Override
                    public void accept(IndexTypeBeen bean) throws Exception {
                        mView.onIndexTypeSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * requestBodyMap is forwarded as given. The result is ignored and no spinner is shown; a
     * failed upload goes to onError.
     */
    @Override
    public void uploadSignSubmit(Map<String, String> requestBodyMap) {

        // mView is reached for bindAutoDispose without an isViewAttached test, so this call
        // expects an attached view.
        model.uploadSignSubmit(requestBodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AgainBeen>bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

}
