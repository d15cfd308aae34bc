/*
 * Declares a single question-detail request keyed by a string questionId. The Model returns a
 * Flowable, the Presenter mirrors it as a void call, and the View gets onQuestionsDetailsSuccess
 * or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;

import io.reactivex.Flowable;

public interface QuestionsDetailsContract {


    interface Model {

        Flowable<QuestionsDetailsBeen> questionsDetails(String questionId);

    }


    interface Presenter {

        void questionsDetails(String questionId);

    }


    interface View extends BaseView {

        void onQuestionsDetailsSuccess(QuestionsDetailsBeen questionsDetailsBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
