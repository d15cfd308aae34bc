/*
 * Presenter for the error-question and saved-question practice view, with two requests, indexType
 * and questionList2, whose results go to the attached view. Both methods follow the same path:
 * return early when no view is attached, show loading, and fetch from the model. The stream then
 * passes through RxScheduler.Flo_io_main() and the view's bindAutoDispose(). Finally the view gets
 * either the bean or the error, and loading is hidden.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.model.QuestionList2Model;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：错题、收藏题练习
 */
public class QuestionList2Presenter extends BasePresenter<QuestionList2Contract.View> implements QuestionList2Contract.Presenter {
    /**
     * Created with the presenter and shared by both requests, so every network call below goes
     * through this one instance.
     */
    private QuestionList2Contract.Model model = new QuestionList2Model();

    @Override
    public void indexType() {
        // Without an attached view nothing is requested and no loading indicator appears, so the
        // caller gets no callback at all.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.indexType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<IndexTypeBeen>bindAutoDispose())
                .subscribe(new Consumer<IndexTypeBeen>() {
                    @Override
                    public void accept(IndexTypeBeen bean) throws Exception {
                        // The view receives the bean before loading is hidden, and the error path
                        // below keeps the same order, so loading is hidden on either outcome.
                        mView.onIndexTypeSuccess(bean);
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
    public void questionList2(String question, String current) {
        // Same guard as indexType; question and current go to the model unchanged, with no check
        // for null or empty values.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionList2(question,current)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionList2Been>bindAutoDispose())
                .subscribe(new Consumer<QuestionList2Been>() {
                    @Override
                    public void accept(QuestionList2Been bean) throws Exception {
                        mView.onQuestionList2Success(bean);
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
