package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;

import io.reactivex.Flowable;

public interface QuestionCollectionContract {


    interface Model {

        /**
         * subject_id is passed as text; the outcome arrives through onQuestionCollectionSuccess or
         * onError, never from the void Presenter call.
         */
        Flowable<QuestionCollectionBeen> questionCollection(String subject_id);

    }


    interface Presenter {

        void questionCollection(String subject_id);

    }


    interface View extends BaseView {

        void onQuestionCollectionSuccess(QuestionCollectionBeen questionCollectionBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
