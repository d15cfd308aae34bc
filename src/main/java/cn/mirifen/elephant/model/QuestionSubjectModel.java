/*
 * Serves the question subject contract by forwarding each call to the shared API client. Several
 * methods map to API calls with other names: historyDetail goes to testHistoryDetail and examInfo
 * to exam_info. shiJuanList takes its six strings in the same order as ShiJuanListModel, so both
 * models send the same request. Every method returns a Flowable that sends nothing until it is
 * subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionSubjectModel implements QuestionSubjectContract.Model {
    @Override
    public Flowable<QuestionSubjectBeen> questionSubject(String cert_id) {
        return RetrofitClient.getInstance().getApi().questionSubject(cert_id);
    }

    @Override
    public Flowable<SubjectInfoBeen> subjectInfo(String subject_id) {
        return RetrofitClient.getInstance().getApi().subjectInfo(subject_id);
    }

    @Override
    public Flowable<TestHistoryDetailBeen> historyDetail(String history_id) {
        // The history id is the only argument; its response type differs from the record list
        // returned by testRecordList.
        return RetrofitClient.getInstance().getApi().testHistoryDetail(history_id);
    }

    @Override
    public Flowable<ExamInfoBeen> examInfo(String id) {
        return RetrofitClient.getInstance().getApi().exam_info(id);
    }

    @Override
    public Flowable<TestRecordListBeen> testRecordList(String subject_id) {
        return RetrofitClient.getInstance().getApi().testRecordList(subject_id);
    }

    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows) {
        // page and rows are passed as strings, so the caller formats the numbers.
        return RetrofitClient.getInstance().getApi().shiJuanList(cert_id,subject_id,class_,recommend,page,rows);
    }
}
