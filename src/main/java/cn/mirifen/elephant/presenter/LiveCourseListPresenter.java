/*
 * Loads a course's live session list and the details of a single live session, in two variants.
 * Every method returns early if no view is attached, shows loading, and subscribes to a
 * LiveCourseListModel stream through the shared scheduler and bindAutoDispose steps. Both detail
 * methods take a state int that never reaches the model. It is held by the callback and handed
 * back to the view alongside the bean.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.model.LiveCourseListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：直播课列表
 */
public class LiveCourseListPresenter extends BasePresenter<LiveCourseListContract.View> implements LiveCourseListContract.Presenter {
    private LiveCourseListContract.Model model = new LiveCourseListModel();

    @Override
    public void liveCourseList(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // goods_id goes to the model unchanged; a null or empty id is not checked here.
        model.liveCourseList(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LiveCourseListBeen>() {
                    @Override
                    public void accept(LiveCourseListBeen bean) throws Exception {
                        mView.onLiveCourseListSuccess(bean);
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
    public void liveDetails(String goods_id, String live_id, int state) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Only goods_id and live_id are sent. state is captured by the success callback and
        // returned with the bean, so the view gets back the exact value it passed in.
        model.liveDetails(goods_id, live_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LiveDetailsBeen>() {
                    @Override
                    public void accept(LiveDetailsBeen bean) throws Exception {
                        // The error branch drops state and reports only the throwable, so onError
                        // cannot tell which state the failed request carried.
                        mView.onLiveDetailsSuccess(bean, state);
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
    public void liveDetails2(String goods_id, String live_id, int state) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Differs from liveDetails only in calling model.liveDetails2 and reporting through
        // onLiveDetailsSuccess2. This lets the view handle the two detail responses in separate
        // callbacks.
        model.liveDetails2(goods_id, live_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LiveDetailsBeen>() {
                    @Override
                    public void accept(LiveDetailsBeen bean) throws Exception {
                        mView.onLiveDetailsSuccess2(bean, state);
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
