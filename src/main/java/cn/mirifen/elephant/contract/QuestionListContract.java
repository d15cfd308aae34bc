/*
 * Declares four requests behind a question list under the model, presenter and view roles: a
 * parameterless type index, the list itself, a repeat request keyed by know_id, and a submission.
 * Each Model call returns a Flowable and each has its own View success callback, while onError and
 * the loading hooks are shared.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface QuestionListContract {


    interface Model {

        Flowable<IndexTypeBeen> indexType();

        /**
         * The ids and the exam type travel as strings rather than int, so the caller
         * decides their text form.
         */
        Flowable<QuestionListBeen> questionList(String item_id, String type_id, String subject_id, String exam_type);

        Flowable<AgainBeen> questionAgain(String know_id);

        /**
         * The submission takes a free-form string map rather than fixed parameters, so the caller
         * chooses every key and value. Nothing in the types checks that the map is complete.
         */
        Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> params);

    }


    interface Presenter {

        void indexType();

        void questionList(String item_id, String type_id, String subject_id, String exam_type);

        void questionAgain(String know_id);

        void questionSubmit(Map<String, String> map);

    }


    interface View extends BaseView {

        void onIndexTypeSuccess(IndexTypeBeen indexTypeBeen);

        void onQuestionListSuccess(QuestionListBeen questionListBeen);

        void onQuestionAgainSuccess(AgainBeen againBeen);

        void onQuestionSubmitSuccess(QuestionSubmitBeen questionSubmitBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
