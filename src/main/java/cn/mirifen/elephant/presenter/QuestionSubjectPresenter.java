/*
 * Presenter for the question-bank subject pages, with six requests: the subjects of a certificate,
 * subject info, a test history detail, exam info, the test record list and a paged paper list
 * (shiJuanList). Each method checks that a view is attached, shows loading and calls the matching
 * model method. The stream passes through RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose(), and then the view gets its success callback or onError, followed by
 * hideLoading. Three of the methods also hand a request argument back with the result, so the view
 * can match a response to what it asked for. The only state is the model field, so the calls are
 * independent of each other.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.model.QuestionSubjectModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：题库科目
 */
public class QuestionSubjectPresenter extends BasePresenter<QuestionSubjectContract.View> implements QuestionSubjectContract.Presenter {
    /**
     * Shared by all six requests and created together with the presenter.
     */
    private QuestionSubjectContract.Model model = new QuestionSubjectModel();

    @Override
    public void questionSubject(String cert_id) {
        // If no view is attached the call returns before showing loading, so showLoading and
        // hideLoading stay paired.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.questionSubject(cert_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<QuestionSubjectBeen>bindAutoDispose())
                .subscribe(new Consumer<QuestionSubjectBeen>() {
                    @Override
                    public void accept(QuestionSubjectBeen bean) throws Exception {
                        // Success and failure each end with hideLoading after the view has been
                        // notified.
                        mView.onQuestionSubjectSuccess(bean);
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

    /**
     * subject_id is final so the anonymous consumer can capture it and pass it back with the
     * result; a call with "12" ends in onSubjectInfoSuccess(bean, "12").
     */
    @Override
    public void subjectInfo(final String subject_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.subjectInfo(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<SubjectInfoBeen>bindAutoDispose())
                .subscribe(new Consumer<SubjectInfoBeen>() {
                    @Override
                    public void accept(SubjectInfoBeen bean) throws Exception {
                        mView.onSubjectInfoSuccess(bean,subject_id);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the success path, the error callback gets no subject_id, only the
                        // throwable.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Only history_id is sent to the model; pos is never part of the request and is echoed back to
     * the view unchanged along with the detail.
     */
    @Override
    public void historyDetail(String history_id, final int pos) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.historyDetail(history_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<TestHistoryDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<TestHistoryDetailBeen>() {
                    @Override
                    public void accept(TestHistoryDetailBeen bean) throws Exception {
                        // The detail and the captured pos arrive together, so a request made with
                        // pos 3 is delivered as onTestHistoryDetailSuccess(bean, 3).
                        mView.onTestHistoryDetailSuccess(bean,pos);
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

    /**
     * As in subjectInfo, the id used for the request is captured and returned alongside the
     * ExamInfoBeen.
     */
    @Override
    public void examInfo(final String id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.examInfo(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ExamInfoBeen>bindAutoDispose())
                .subscribe(new Consumer<ExamInfoBeen>() {
                    @Override
                    public void accept(ExamInfoBeen bean) throws Exception {
                        mView.onExamInfoSuccess(bean,id);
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
    public void testRecordList(String subject_id) {
        // Same guard and loading sequence as the other requests; subject_id goes to the model
        // unchanged.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.testRecordList(subject_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<TestRecordListBeen>bindAutoDispose())
                .subscribe(new Consumer<TestRecordListBeen>() {
                    @Override
                    public void accept(TestRecordListBeen bean) throws Exception {
                        mView.onTestRecordListSuccess(bean);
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

    /**
     * All six filter and paging arguments, page and rows included, are Strings passed through as
     * given; the presenter does no arithmetic on them, so the caller computes the next page.
     */
    @Override
    public void shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.shiJuanList(cert_id,subject_id,class_,recommend,page,rows)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ShiJuanListBeen>bindAutoDispose())
                .subscribe(new Consumer<ShiJuanListBeen>() {
                    @Override
                    public void accept(ShiJuanListBeen bean) throws Exception {
                        // The view receives the whole ShiJuanListBeen, and appending to or
                        // replacing an existing list is left to the view.
                        mView.onShiJuanListSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden on failure too, so a failed page load does not leave
                        // the indicator on screen.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
