package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;

import io.reactivex.Flowable;

public interface QuestionList2Contract {


    interface Model {

        Flowable<IndexTypeBeen> indexType();

        /**
         * question and current are strings, so a caller tracking question ids must turn them into
         * text before each call.
         */
        Flowable<QuestionList2Been> questionList2(String question, String current);

    }


    interface Presenter {

        void indexType();

        void questionList2(String question, String current);

    }


    interface View extends BaseView {

        void onIndexTypeSuccess(IndexTypeBeen indexTypeBeen);

        void onQuestionList2Success(QuestionList2Been questionList2Been);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
