/*
 * Fetches two lists of the same MyCourseListBeen type: the user's own courses and a promotion
 * list. Both methods return early without an attached view and show loading. They subscribe to
 * MyCourseListModel's stream through the shared scheduler and bindAutoDispose steps, then clear
 * loading after success or error.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.model.MyCourseListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：我的课程列表
 */
public class MyCourseListPresenter extends BasePresenter<MyCourseListContract.View> implements MyCourseListContract.Presenter {
    private MyCourseListContract.Model model = new MyCourseListModel();

    @Override
    public void myCourseList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myCourseList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCourseListBeen>() {
                    @Override
                    public void accept(MyCourseListBeen bean) throws Exception {
                        // Success goes to onMyCourseListSuccess; the promote request below uses a
                        // separate callback for the same bean type.
                        mView.onMyCourseListSuccess(bean);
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
    public void myCoursePromoteList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Shares the bean type with myCourseList but reports through onMyCoursePromoteListSuccess,
        // so the view can tell the two responses apart.
        model.myCoursePromoteList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCourseListBeen>() {
                    @Override
                    public void accept(MyCourseListBeen bean) throws Exception {
                        mView.onMyCoursePromoteListSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both requests report failures through the same onError, so an error does
                        // not say which list failed.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
