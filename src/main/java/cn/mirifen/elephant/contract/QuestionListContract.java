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
         * The count and both flags travel as strings rather than int or boolean, so the caller
         * decides their text form.
         */
        Flowable<QuestionListBeen> questionList(String typeId, String nums, String isCollect, String isWrong);

        Flowable<AgainBeen> questionAgain(String questionId);

        /**
         * Submission takes a caller-built string map; the contract fixes none of its keys, so the
         * map's contents are up to the caller.
         */
        Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> params);

    }


    interface Presenter {

        void indexType();

        void questionList(String typeId, String nums, String isCollect, String isWrong);

        void questionAgain(String questionId);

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
