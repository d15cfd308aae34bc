/*
 * Gathers six requests for subjects, test records and papers under the model, presenter and view
 * roles. Each Model call returns a Flowable, and each Presenter call has its own View success
 * callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;

import io.reactivex.Flowable;

public interface QuestionSubjectContract {


    interface Model {

        Flowable<QuestionSubjectBeen> questionSubject(String cert_id);

        Flowable<SubjectInfoBeen> subjectInfo(String subjectId);

        Flowable<TestHistoryDetailBeen> historyDetail(String recordId);

        Flowable<ExamInfoBeen> examInfo(String paperId);

        Flowable<TestRecordListBeen> testRecordList(String subjectId);

        /**
         * class_ carries an underscore because class cannot be a Java identifier. Paging is passed
         * as page and rows strings next to the filter ids, so the caller formats the numbers as
         * text.
         */
        Flowable<ShiJuanListBeen> shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows);

    }


    interface Presenter {

        void questionSubject(String cert_id);

        void subjectInfo(String subjectId);

        /**
         * Unlike the Model's historyDetail, this takes an extra int pos that the Model never
         * receives. onTestHistoryDetailSuccess takes a pos of the same type, so only the presenter
         * layer can carry it across the request.
         */
        void historyDetail(String recordId, int pos);

        void examInfo(String paperId);

        void testRecordList(String subjectId);

        void shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows);

    }


    interface View extends BaseView {

        void onQuestionSubjectSuccess(QuestionSubjectBeen questionSubjectBeen);

        /**
         * The subject and exam callbacks also take the requested id, much as the history callback
         * takes pos. This lets one View match results for several subjects or papers without
         * keeping its own record.
         */
        void onSubjectInfoSuccess(SubjectInfoBeen subjectInfoBeen, String subjectId);

        void onTestHistoryDetailSuccess(TestHistoryDetailBeen testHistoryDetailBeen, int pos);

        void onExamInfoSuccess(ExamInfoBeen examInfoBeen, String paperId);

        void onTestRecordListSuccess(TestRecordListBeen testRecordListBeen);

        void onShiJuanListSuccess(ShiJuanListBeen shiJuanListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
