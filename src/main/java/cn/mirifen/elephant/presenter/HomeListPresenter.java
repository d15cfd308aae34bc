/*
 * Fetches home listing data, live course lists and live details for the attached view. liveInfo
 * and liveCourseList show a spinner for the whole request, while homeList makes the spinner
 * optional and closes whichever refresh or load-more indicator its flags pick, on success and
 * failure alike. Every request goes through RxScheduler.Flo_io_main and the view's bindAutoDispose
 * before subscribing, and all errors land in the view's onError.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.model.HomeListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class HomeListPresenter extends BasePresenter<HomeListContract.View> implements HomeListContract.Presenter
{
    private HomeListContract.Model model;

    public HomeListPresenter()
    {
        model = new HomeListModel();
    }

    @Override
    public void liveInfo(String live_id,int state) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.liveInfo(live_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<LiveDetailsBeen>bindAutoDispose())
                .subscribe(new Consumer<LiveDetailsBeen>() {
                    @Override
                    public void accept(LiveDetailsBeen bean) throws Exception {
                        mView.onLiveInfoSuccess(bean,state);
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
    public void liveCourseList(String cert_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.liveCourseList(cert_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<LiveCourseListBeen>bindAutoDispose())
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
    public void homeList(final boolean isRefresh,final boolean isLoading,String cert_id, String group_id, String keyword, String recommend, String page, String rows)
    {
        if (!isViewAttached()) {
            return;
        }
        if(isLoading)
            mView.showLoading();
        model.homeList(cert_id,group_id,keyword,recommend,page,rows)
             .compose(RxScheduler.Flo_io_main())
             .as(mView.<HomeListBeen>bindAutoDispose())
             .subscribe(new Consumer<HomeListBeen>() {
                @Override
                public void accept(HomeListBeen bean) throws Exception {
                    mView.onHomeListSuccess(bean);
                    // The same isLoading test guards hiding, so a call made with isLoading false
                    // never hides a spinner it did not show.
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
}
