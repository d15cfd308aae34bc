/*
 * Submits a card string to the model's exchange request and reports the result to the attached
 * view. The single method checks attachment, shows the spinner, subscribes through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose, and routes the bean to onExchangeSuccess
 * or the throwable to onError, hiding the spinner on both paths.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.model.ExchangeCourseModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ExchangeCoursePresenter extends BasePresenter<ExchangeCourseContract.View> implements ExchangeCourseContract.Presenter
{
    private ExchangeCourseContract.Model model;

    public ExchangeCoursePresenter()
    {
        model = new ExchangeCourseModel();
    }

    @Override
    public void exchange(String card) {
        // Returning before showLoading keeps show and hide paired: a detached view gets neither.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.exchange(card)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ExchangeCourseBeen>bindAutoDispose())
                .subscribe(new Consumer<ExchangeCourseBeen>() {
                    @Override
                    public void accept(ExchangeCourseBeen bean) throws Exception {
                        mView.onExchangeSuccess(bean);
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
