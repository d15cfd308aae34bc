/*
 * Fetches the teachers of a course, identified by both a group id and a goods id, and reports them
 * to the view around a loading indicator.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.model.CourseTeacherModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：课程老师
 */
public class CourseTeacherPresenter extends BasePresenter<CourseTeacherContract.View> implements CourseTeacherContract.Presenter {
    private CourseTeacherContract.Model model = new CourseTeacherModel();

    /**
     * Arguments reach the model in the order group_id, goods_id; since both are strings, swapping
     * them at a call site would still compile.
     */
    @Override
    public void courseTeacher(String group_id, String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.courseTeacher(group_id,goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CourseTeacherBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseTeacherBeen>() {
                    @Override
                    public void accept(CourseTeacherBeen bean) throws Exception {
                        mView.onCourseTeacherSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // The error branch mirrors the success branch: onError first, then
                    // hideLoading.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
