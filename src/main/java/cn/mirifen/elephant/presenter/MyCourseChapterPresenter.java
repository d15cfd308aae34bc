/*
 * Loads a course's chapter list for a chosen year, plus the list of years a class offers. Both
 * methods return early without an attached view, show loading, and subscribe to
 * MyCourseChapterModel's stream through the shared scheduler and bindAutoDispose steps. Each hands
 * its bean to its own view callback or the throwable to onError.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.model.MyCourseChapterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：我的课程章节
 */
public class MyCourseChapterPresenter extends BasePresenter<MyCourseChapterContract.View> implements MyCourseChapterContract.Presenter {
    private MyCourseChapterContract.Model model = new MyCourseChapterModel();

    @Override
    public void myCourseChapterList(String goods_id, String class_id, String year) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // goods_id, class_id and year go to the model unchanged. The year may come from
        // classDetailYearList, but this class does not enforce that the two calls run in that
        // order.
        model.myCourseChapterList(goods_id, class_id, year)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCourseChapterListBeen>() {
                    @Override
                    public void accept(MyCourseChapterListBeen bean) throws Exception {
                        mView.onMyCourseChapterListSuccess(bean);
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
    public void classDetailYearList(String goods_id, String class_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Takes the same goods_id and class_id as the chapter request but no year, since this
        // request returns the year choices themselves.
        model.classDetailYearList(goods_id, class_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ClassDetailYearListBeen>() {
                    @Override
                    public void accept(ClassDetailYearListBeen bean) throws Exception {
                        // hideLoading runs after the view callback here and in the error branch,
                        // keeping loading paired with the showLoading above.
                        mView.onClassDetailYearListSuccess(bean);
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
