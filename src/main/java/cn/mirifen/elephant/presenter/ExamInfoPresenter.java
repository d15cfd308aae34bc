/*
 * Loads exam details by id for the attached view. examInfo returns early when no view is attached;
 * otherwise it shows the spinner, runs the model request through RxScheduler.Flo_io_main and the
 * view's bindAutoDispose, and delivers either the bean to onExamInfoSuccess or the throwable to
 * onError.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.model.ExamInfoModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ExamInfoPresenter extends BasePresenter<ExamInfoContract.View> implements ExamInfoContract.Presenter
{
    private ExamInfoContract.Model model;
    public ExamInfoPresenter()
    {
        model = new ExamInfoModel();
    }

    @Override
    public void examInfo(String id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.examInfo(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ExamInfoBeen>bindAutoDispose())
                .subscribe(new Consumer<ExamInfoBeen>() {
                    @Override
                    public void accept(ExamInfoBeen bean) throws Exception {
                        // Hiding comes after delivery on both paths, so the spinner stays up while
                        // the view handles the result.
                        mView.onExamInfoSuccess(bean);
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
