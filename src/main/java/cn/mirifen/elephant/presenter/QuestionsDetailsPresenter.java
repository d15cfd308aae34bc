/*
 * Loads one question's details for the attached view. The method checks the view, shows a loading
 * state, requests the record through the model, and hands either the bean or the error back to the
 * view. Both outcomes end by hiding the loading state, so each showLoading here is matched by one
 * hideLoading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.model.QuestionsDetailsModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class QuestionsDetailsPresenter extends BasePresenter<QuestionsDetailsContract.View> implements QuestionsDetailsContract.Presenter {

    private QuestionsDetailsContract.Model model;

    public QuestionsDetailsPresenter() {
        model = new QuestionsDetailsModel();
    }

    /**
     * When no view is attached the method returns before showing loading or starting any request,
     * so nothing is delivered later.
     */
    @Override
    public void questionsDetails(String id) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.questionsDetails(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QuestionsDetailsBeen>() {
                    @Override
                    public void accept(QuestionsDetailsBeen bean) throws Exception {
                        mView.onQuestionsDetailsSuccess(bean);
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
