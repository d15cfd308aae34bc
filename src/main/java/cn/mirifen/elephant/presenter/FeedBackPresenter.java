/*
 * Sends feedback text to the model and reports the outcome to the attached view. feedBack returns
 * early with no view, shows the spinner, subscribes through RxScheduler.Flo_io_main and the view's
 * bindAutoDispose, and passes the bean to onFeedBackSuccess or the throwable to onError, hiding
 * the spinner afterwards in both cases.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.model.FeedBackModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter
{
    private FeedBackContract.Model model;
    public FeedBackPresenter()
    {
        model = new FeedBackModel();
    }

    @Override
    public void feedBack(String content) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.feedBack(content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<FeedBackBeen>bindAutoDispose())
                .subscribe(new Consumer<FeedBackBeen>() {
                    @Override
                    public void accept(FeedBackBeen bean) throws Exception {
                        mView.onFeedBackSuccess(bean);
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
