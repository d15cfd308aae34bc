/*
 * List contract for home listings and live courses: homeList pages through results with page and
 * rows, liveCourseList is keyed by cert_id, and liveInfo by live_id. Besides one success callback
 * per request, the View has the paging hooks finishRefresh and finishLoadMore.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;

import io.reactivex.Flowable;

public interface HomeListContract {
    interface Model {
        /**
         * All six parameters are Strings, including page and rows.
         */
        Flowable<HomeListBeen> homeList(String cert_id,String group_id,String keyword,String recommend,String page,String rows);

        Flowable<LiveCourseListBeen> liveCourseList(String cert_id);
        /**
         * Model.liveInfo takes only live_id; the int type appears in Presenter.liveInfo and in
         * onLiveInfoSuccess but is not part of this request.
         */
        Flowable<LiveDetailsBeen> liveInfo(String live_id);
     }

    interface View extends BaseView {
        void onHomeListSuccess(HomeListBeen homeListBeen);
        void finishRefresh();
        void finishLoadMore();
        void onLiveCourseListSuccess(LiveCourseListBeen liveCourseListBeen);
        void onLiveInfoSuccess(LiveDetailsBeen liveDetailsBeen,int type);
    }

    interface Presenter {
        /**
         * page and rows are Strings. isRefresh picks finishRefresh or finishLoadMore;
         * isLoading shows the spinner.
         */
        void homeList(boolean isRefresh,boolean isLoading,String cert_id,String group_id,String keyword,String recommend,String page,String rows);
        void  liveCourseList(String cert_id);
        void  liveInfo(String live_id,int type);

    }
}
