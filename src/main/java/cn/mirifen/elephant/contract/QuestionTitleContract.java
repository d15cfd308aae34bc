/*
 * Declares a single parameterless title request. The Model returns a Flowable, the Presenter
 * mirrors it as a void call, and the View gets onQuestionTitleSuccess or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionTitleBeen;

import io.reactivex.Flowable;

public interface QuestionTitleContract {


    interface Model {

        Flowable<QuestionTitleBeen> questionTitle();

    }


    interface Presenter {

        void questionTitle();

    }


    interface View extends BaseView {

        void onQuestionTitleSuccess(QuestionTitleBeen questionTitleBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
