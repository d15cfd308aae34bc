/*
 * Presenter for the question-practice view, covering four requests: the type index, the question
 * list, a repeat request by know_id, and answer submission. Every method runs the same sequence:
 * return quietly if no view is attached, show loading, call the matching model method, compose
 * with RxScheduler.Flo_io_main() and convert through the view's bindAutoDispose(). It then
 * delivers the bean to its success callback or the throwable to onError, hiding loading after
 * either callback. The methods share only the model field and the view, so they can be called in
 * any order and their results arrive independently.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.model.QuestionListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 介绍：做题
 */
public class QuestionListPresenter extends BasePresenter<QuestionListContract.View> implements QuestionListContract.Presenter {
    /**
     * One model instance per presenter, used by all four requests.
     */
    private QuestionListContract.Model model = new QuestionListModel();

    @Override
    public void indexType() {
        // An unattached view means no request, no loading indicator and no callback.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.indexType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<IndexTypeBeen>bindAutoDispose())
                .subscribe(new Consumer<IndexTypeBeen>() {
                    @Override
                    public void accept(IndexTypeBeen bean) throws Exception {
                        // hideLoading follows the callback, so the view handles the result while
                        // the indicator is still up.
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
    public void questionList(String item_id, String type_id, String subject_id, String exam_type) {
        // All four ids are forwarded to the model as given; the presenter does no validation of
        // its own.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionList(item_id,type_id,subject_id,exam_type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionListBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionListBeen>() {
                    @Override
                    public void accept(QuestionListBeen bean) throws Exception {
                        mView.onQuestionListSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures share the single onError callback with every other request
                        // here, so the callback alone does not tell the view which call failed.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void questionAgain(String know_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // know_id is passed straight to the model, and the response reaches the view as an
        // AgainBeen through onQuestionAgainSuccess.
        model.questionAgain(know_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AgainBeen>bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen bean) throws Exception {
                        mView.onQuestionAgainSuccess(bean);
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
    public void questionSubmit(Map<String, String> map) {
        // The caller builds the map of submitted fields; it is handed to the model as is.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionSubmit(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionSubmitBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionSubmitBeen>() {
                    @Override
                    public void accept(QuestionSubmitBeen bean) throws Exception {
                        // A successful submit result goes to onQuestionSubmitSuccess, and loading
                        // is hidden only after that call returns.
                        mView.onQuestionSubmitSuccess(bean);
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
