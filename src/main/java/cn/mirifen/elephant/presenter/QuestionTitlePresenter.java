/*
 * Presenter that loads the question-bank certificate titles for its view through one request,
 * questionTitle, which takes no arguments. It returns early when no view is attached. Otherwise it
 * shows loading and fetches from the model through RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose(), then reports the bean or the error before hiding loading.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.model.QuestionTitleModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：题库证书
 */
public class QuestionTitlePresenter extends BasePresenter<QuestionTitleContract.View> implements QuestionTitleContract.Presenter {
    /**
     * The model instance behind the single request.
     */
    private QuestionTitleContract.Model model = new QuestionTitleModel();

    @Override
    public void questionTitle() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionTitle()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionTitleBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionTitleBeen>() {
                    @Override
                    public void accept(QuestionTitleBeen bean) throws Exception {
                        // The view gets the bean first; hideLoading then runs, as it also does on
                        // the error path.
                        mView.onQuestionTitleSuccess(bean);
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
