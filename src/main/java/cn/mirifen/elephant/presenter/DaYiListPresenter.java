/*
 * Turns view requests for question lists and for question submission into model calls and feeds
 * each result back to the attached view. Each method gets a request from the model, applies
 * RxScheduler.Flo_io_main, converts it with the view's bindAutoDispose, and subscribes with one
 * success consumer and one error consumer. The two list methods share one callback shape: the bean
 * goes to onDaYiListSuccess, then the spinner and the refresh or load-more indicator are closed on
 * both outcomes. A single model instance, created in the constructor, serves every call.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.model.DaYiListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class DaYiListPresenter extends BasePresenter<DaYiListContract.View> implements DaYiListContract.Presenter
{
    /**
     * Created once per presenter in the constructor; every request below goes through this same
     * instance.
     */
    private DaYiListContract.Model model;

    public DaYiListPresenter()
    {
        model = new DaYiListModel();
    }

    /**
     * isLoading decides whether a blocking spinner is shown and later hidden; isRefresh picks
     * which pull indicator is closed, finishRefresh when true and finishLoadMore when false.
     * class_id, page and rows go to the model unchanged as strings. For example, isRefresh=false
     * with isLoading=false, as for fetching a next page on scroll, shows no spinner and ends with
     * finishLoadMore only.
     */
    @Override
    public void daYiList(final boolean isRefresh, final boolean isLoading,String class_id, String page, String rows)
    {
        // With no attached view nothing is requested and no callback will fire, so the caller's
        // indicators stay as they were.
        if (!isViewAttached()) {
            return;
        }
        if(isLoading)
            mView.showLoading();
        model.daYiList(class_id,page,rows)
             .compose(RxScheduler.Flo_io_main())
             .as(mView.<DaYiListBeen>bindAutoDispose())
             .subscribe(new Consumer<DaYiListBeen>() {
                @Override
                public void accept(DaYiListBeen bean) throws Exception {
                    // The bean is delivered before the indicators are closed, so the view updates
                    // its list while the spinner is still up.
                    mView.onDaYiListSuccess(bean);
                    if(isLoading)
                        mView.hideLoading();
                    if(isRefresh) {
                        mView.finishRefresh();
                    }else {
                        mView.finishLoadMore();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.onError(throwable);
                    // The error path closes the same indicators as the success path; without this,
                    // a failed page would leave the spinner or pull indicator running.
                    if(isLoading) {
                        mView.hideLoading();
                    }
                    if(isRefresh) {
                        mView.finishRefresh();
                    } else {
                        mView.finishLoadMore();
                    }
                }
            });
    }

    /**
     * Same flow and flags as daYiList but without class_id; results arrive through the same
     * onDaYiListSuccess callback, so the callback alone does not tell the view which list was
     * loaded.
     */
    @Override
    public void myDaYiList(final boolean isRefresh, final boolean isLoading,String page, String rows)
    {
        if (!isViewAttached()) {
            return;
        }
        if(isLoading)
            mView.showLoading();
        model.myDaYiList(page,rows)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<DaYiListBeen>bindAutoDispose())
                .subscribe(new Consumer<DaYiListBeen>() {
                    @Override
                    public void accept(DaYiListBeen bean) throws Exception {
                        mView.onDaYiListSuccess(bean);
                        if(isLoading)
                            mView.hideLoading();
                        if(isRefresh) {
                            mView.finishRefresh();
                        }else {
                            mView.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        if(isLoading) {
                            mView.hideLoading();
                        }
                        if(isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Always shows the spinner and hides it after either outcome; unlike the list methods it
     * reaches mView without first testing isViewAttached, so it expects the view to be attached
     * when called.
     */
    @Override
    public void submitQuestion(String class_id, String title) {
        mView.showLoading();
        model.submitQuestion(class_id,title)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<SubmitQuestiontBeen>bindAutoDispose())
                .subscribe(new Consumer<SubmitQuestiontBeen>() {
                    @Override
                    public void accept(SubmitQuestiontBeen bean) throws Exception {
                        mView.onSubmitQuestiontSuccess(bean);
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
