/*
 * Loads the chapter-practice data for one subject. When a view is attached it shows loading and
 * asks the model for subject_id's data. It then passes the bean to onChapterPracticeSuccess or the
 * throwable to onError, and hides loading in either case.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.model.ChapterPracticeModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：章节练习
 */
public class ChapterPracticePresenter extends BasePresenter<ChapterPracticeContract.View> implements ChapterPracticeContract.Presenter {
    private ChapterPracticeContract.Model model = new ChapterPracticeModel();

    /**
     * With no view attached the call does nothing: no request is made and no callback follows, so
     * a view that attaches later has to call again.
     */
    @Override
    public void chapterPractice(String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.chapterPractice(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ChapterPracticeBeen>bindAutoDispose())
                .subscribe(new Consumer<ChapterPracticeBeen>() {
                    @Override
                    public void accept(ChapterPracticeBeen bean) throws Exception {
                        mView.onChapterPracticeSuccess(bean);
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
