package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;

import io.reactivex.Flowable;

public interface DaYiListContract {
    interface Model {
        /**
         * This submitQuestion takes class_id and title, unlike the four-argument version in
         * AskQuestionsContract.
         */
        Flowable<SubmitQuestiontBeen> submitQuestion(String class_id,String title);

        Flowable<DaYiListBeen> daYiList(String class_id,String page,String rows);

        /**
         * Same as daYiList but without class_id, and page is passed as a String.
         */
        Flowable<DaYiListBeen> myDaYiList(String page,String rows);
    }

    interface View extends BaseView {
        void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen);

        void onDaYiListSuccess(DaYiListBeen daYiListBeen);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Presenter {
        /**
         * isRefresh picks View.finishRefresh or finishLoadMore; isLoading shows the spinner.
         */
        void daYiList(boolean isRefresh,boolean isLoading,String class_id,String page,String rows);
        void myDaYiList(boolean isRefresh,boolean isLoading,String page,String rows);
        void submitQuestion(String class_id,String title);
    }
}
