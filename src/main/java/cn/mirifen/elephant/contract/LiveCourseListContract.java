/*
 * Live course contract: one list request keyed by courseId and two detail requests that take the
 * same courseId and liveId but report to separate View callbacks.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;

import io.reactivex.Flowable;

public interface LiveCourseListContract {
    interface Model {

        Flowable<LiveCourseListBeen> liveCourseList(String courseId);

        /**
         * liveDetails and liveDetails2 share both signature and result type; only their View
         * callback names differ.
         */
        Flowable<LiveDetailsBeen> liveDetails(String courseId,String liveId);
        Flowable<LiveDetailsBeen> liveDetails2(String courseId,String liveId);


    }

    interface View extends BaseView {

        void onLiveCourseListSuccess(LiveCourseListBeen liveCourseListBeen);

        void onLiveDetailsSuccess(LiveDetailsBeen liveDetailsBeen,int type);

        void onLiveDetailsSuccess2(LiveDetailsBeen liveDetailsBeen, int type);

    }

    interface Presenter {

        void liveCourseList(String courseId);

        /**
         * The int type is not sent to the Model; it appears again in onLiveDetailsSuccess.
         */
        void liveDetails(String courseId,String liveId,int type);

        void liveDetails2(String courseId,String liveId,int type);

    }
}
