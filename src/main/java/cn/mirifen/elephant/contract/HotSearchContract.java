/*
 * Search screen contract: a paged homeList search with the same six String parameters as in
 * HomeListContract, plus listing history, removing history and a hot search list, each returned as
 * a Flowable. Each Model request has a View success callback, and finishRefresh and finishLoadMore
 * end the paging.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;

import io.reactivex.Flowable;

public interface HotSearchContract {
    interface Model {
        Flowable<HomeListBeen> homeList(String cert_id,String group_id,String keyword,String recommend,String page,String rows);

        Flowable<HistoryBeen> historyList();

        /**
         * Takes no arguments, so this request cannot name a single history entry to remove.
         */
        Flowable<RemoveHistoryBeen> removeHistoryList();
        Flowable<HotSearchBeen> hotSearchList();
     }

    interface View extends BaseView {
        /**
         * Receives the same HomeListBeen type that HomeListContract's list callback uses.
         */
        void onHomeListSuccess(HomeListBeen homeListBeen);
        void onHistoryListSuccess(HistoryBeen historyBeen);
        void onHotSearchListSuccess(HotSearchBeen hotSearchBeen);

        /**
         * Reports the result of removeHistoryList.
         */
        void onRemoveHistoryListSuccess(RemoveHistoryBeen removeHistoryBeen);

        void finishRefresh();
        void finishLoadMore();

    }

    interface Presenter {
        /**
         * isRefresh picks finishRefresh or finishLoadMore; isLoading shows the spinner.
         */
        void homeList(boolean isRefresh,boolean isLoading,String cert_id,String group_id,String keyword,String recommend,String page,String rows);
        void  historyList();
        void  removeHistoryList();
        void  hotSearchList();

    }
}
