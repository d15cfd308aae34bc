/*
 * Single-request contract keyed by examId: the Model returns a Flowable of ExamInfoBeen, and the
 * View's one callback receives that bean.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExamInfoBeen;

import io.reactivex.Flowable;

public interface ExamInfoContract {
    interface Model {
        Flowable<ExamInfoBeen> examInfo(String examId);
    }

    interface View extends BaseView {
        void onExamInfoSuccess(ExamInfoBeen examInfoBeen);
    }

    interface Presenter {
        void examInfo(String examId);
    }
}
