/*
 * Fetches the course-selection data for the attached view with no parameters. It shows loading,
 * asks the model, and answers with onSelectCourseSuccess or onError, hiding loading in either
 * case; nothing is requested when no view is attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.contract.SelectCourseContract;
import cn.mirifen.elephant.model.SelectCourseModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class SelectCoursePresenter extends BasePresenter<SelectCourseContract.View> implements SelectCourseContract.Presenter {

    private SelectCourseContract.Model model;

    public SelectCoursePresenter() {
        model = new SelectCourseModel();
    }

    @Override
    public void selectCourse() {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The stream passes through RxScheduler.Flo_io_main() and is then converted with the
        // view's bindAutoDispose(), so the subscription is tied to the scope the view supplies
        // rather than held by the presenter.
        model.selectCourse()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SelectCourseBeen>() {
                    @Override
                    public void accept(SelectCourseBeen bean) throws Exception {
                        mView.onSelectCourseSuccess(bean);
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
