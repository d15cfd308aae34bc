package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;

import io.reactivex.Flowable;

public interface DaYiListContract {
    interface Model {
        /**
         * This submitQuestion takes questionId and content, unlike the four-argument version in
         * AskQuestionsContract.
         */
        Flowable<SubmitQuestiontBeen> submitQuestion(String questionId,String content);

        Flowable<DaYiListBeen> daYiList(String courseId,String page,String keyword);

        /**
         * Same as daYiList but without courseId, and page is passed as a String.
         */
        Flowable<DaYiListBeen> myDaYiList(String page,String keyword);
    }

    interface View extends BaseView {
        void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen);

        void onDaYiListSuccess(DaYiListBeen daYiListBeen);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Presenter {
        /**
         * isRefresh and isLoadMore pair with View.finishRefresh and finishLoadMore.
         */
        void daYiList(boolean isRefresh,boolean isLoadMore,String courseId,String page,String keyword);
        void myDaYiList(boolean isRefresh,boolean isLoadMore,String page,String keyword);
        void submitQuestion(String questionId,String content);
    }
}
