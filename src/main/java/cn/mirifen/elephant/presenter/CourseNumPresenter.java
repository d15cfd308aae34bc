/*
 * Loads the course catalogue for one goods item and hands it to the view. Loading is shown for the
 * single request and hidden after either the success or the error callback.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.model.CourseNumModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：课程目录
 */
public class CourseNumPresenter extends BasePresenter<CourseNumContract.View> implements CourseNumContract.Presenter {
    private CourseNumContract.Model model = new CourseNumModel();

    /**
     * Returns early, before showLoading, when the view is detached, so loading is never shown for
     * a request that is not made.
     */
    @Override
    public void courseNum(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.courseNum(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CourseNumBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseNumBeen>() {
                    @Override
                    public void accept(CourseNumBeen bean) throws Exception {
                        mView.onCourseNumSuccess(bean);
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
