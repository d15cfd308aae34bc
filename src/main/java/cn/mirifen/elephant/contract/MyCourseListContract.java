/*
 * Declares model, presenter and view roles for two parameterless course-list requests. Both Model
 * calls emit the same MyCourseListBeen type, so the View tells them apart only by which callback
 * fires, onMyCourseListSuccess or onMyCoursePromoteListSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MyCourseListBeen;

import io.reactivex.Flowable;

public interface MyCourseListContract {


    interface Model {

        Flowable<MyCourseListBeen> myCourseList();

        Flowable<MyCourseListBeen> myCoursePromoteList();

    }


    interface Presenter {

        void myCourseList();

        void myCoursePromoteList();

    }


    interface View extends BaseView {

        void onMyCourseListSuccess(MyCourseListBeen myCourseListBeen);

        void onMyCoursePromoteListSuccess(MyCourseListBeen myCourseListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
