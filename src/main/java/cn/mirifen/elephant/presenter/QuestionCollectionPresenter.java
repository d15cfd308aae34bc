/*
 * Loads the favourited questions for one subject and delivers them to the view, with the standard
 * attach check, loading indicator and success or error callbacks around the single request.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.model.QuestionCollectionModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：收藏的题
 */
public class QuestionCollectionPresenter extends BasePresenter<QuestionCollectionContract.View> implements QuestionCollectionContract.Presenter {
    /**
     * Shared by every call; no per-subject state is kept in this presenter.
     */
    private QuestionCollectionContract.Model model = new QuestionCollectionModel();

    /**
     * If the view is not attached the method returns silently. Otherwise the bean reaches
     * onQuestionCollectionSuccess and a failure reaches onError, and loading is hidden after
     * either.
     */
    @Override
    public void questionCollection(String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionCollection(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionCollectionBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionCollectionBeen>() {
                    @Override
                    public void accept(QuestionCollectionBeen bean) throws Exception {
                        mView.onQuestionCollectionSuccess(bean);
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
