package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;

import io.reactivex.Flowable;

public interface HomeListContract {
    interface Model {
        /**
         * All six parameters are Strings, including page, limit and isFree.
         */
        Flowable<HomeListBeen> homeList(String categoryId,String keyword,String sort,String page,String limit,String isFree);

        Flowable<LiveCourseListBeen> liveCourseList(String courseId);
        Flowable<LiveDetailsBeen> liveInfo(String courseId);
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
         * page and limit are Strings. isRefresh and isLoadMore pair with finishRefresh and
         * finishLoadMore.
         */
        void homeList(boolean isRefresh,boolean isLoadMore,String categoryId,String keyword,String sort,String page,String limit,String isFree);
        void  liveCourseList(String courseId);
        /**
         * type is not passed to Model.liveInfo. It shows up again only in onLiveInfoSuccess.
         */
        void  liveInfo(String courseId,int type);

    }
}
