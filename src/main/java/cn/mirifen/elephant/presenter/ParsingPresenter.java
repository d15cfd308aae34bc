/*
 * Serves the question-explanation screen. It fetches a question's explanation, adds the question
 * to or removes it from favourites, and removes it from the wrong-answer list. All four methods
 * share one model and start with the same attach check and showLoading. On success the indicator
 * is hidden before the view callback runs, while on failure onError runs before hideLoading.
 * collect_remove and wrong_remove reuse CollectAddBeen as their result type, each with its own
 * success callback.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.model.ParsingModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：题目解析、收藏、移除错题
 */
public class ParsingPresenter extends BasePresenter<ParsingContract.View> implements ParsingContract.Presenter {
    private ParsingContract.Model model = new ParsingModel();

    /**
     * Because hideLoading comes before onParsingSuccess, an indicator the view shows again from
     * its success handler is not hidden straight away by this request.
     */
    @Override
    public void parsing(String question_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.parsing(question_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ParsingBeen>bindAutoDispose())
                .subscribe(new Consumer<ParsingBeen>() {
                    @Override
                    public void accept(ParsingBeen bean) throws Exception {
                        mView.hideLoading();
                        mView.onParsingSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Adding a favourite needs both subject_id and question_id, while removing one in
     * collect_remove needs only question_id.
     */
    @Override
    public void collect_add(String subject_id, String question_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.collect_add(subject_id,question_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CollectAddBeen>bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen bean) throws Exception {
                        mView.hideLoading();
                        mView.onCollectAddSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The result is a CollectAddBeen like the add call, but it goes to onCollectRemoveSuccess, so
     * the view tells add from remove by the callback rather than by the bean.
     */
    @Override
    public void collect_remove(String question_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.collect_remove(question_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CollectAddBeen>bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen bean) throws Exception {
                        mView.hideLoading();
                        mView.onCollectRemoveSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from all four requests go to the same onError, so the view cannot
                    // tell from the callback which request failed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Removes the question from the wrong-answer list; the bean type is the same as for the
     * favourite calls, and the result is reported through onWrongRemoveSuccess.
     */
    @Override
    public void wrong_remove(String question_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.wrong_remove(question_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CollectAddBeen>bindAutoDispose())
                .subscribe(new Consumer<CollectAddBeen>() {
                    @Override
                    public void accept(CollectAddBeen bean) throws Exception {
                        mView.hideLoading();
                        mView.onWrongRemoveSuccess(bean);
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
