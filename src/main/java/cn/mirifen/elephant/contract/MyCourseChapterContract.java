/*
 * Declares a model-view-presenter contract for two course requests, a chapter list and a class
 * year list. The Model returns each as an RxJava Flowable, and the Presenter mirrors each one as a
 * void request with the same parameters. The View gets one success callback per request and shares
 * onError, showLoading and hideLoading between the two. The interfaces store nothing and enforce
 * no call order, so fetching the years before the chapters is up to the caller.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;

import io.reactivex.Flowable;

public interface MyCourseChapterContract {


    interface Model {

        /**
         * Both requests here take the goods and class ids, like the same-named calls
         * in VideoDetailContract.
         */
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String goods_id, String class_id, String year);

        Flowable<ClassDetailYearListBeen> classDetailYearList(String goods_id, String class_id);

    }


    interface Presenter {

        void myCourseChapterList(String goods_id, String class_id, String year);

        void classDetailYearList(String goods_id, String class_id);

    }


    interface View extends BaseView {

        void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen);

        void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
