package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;

import io.reactivex.Flowable;

/**
 * Chapter list and year list for one course. Each Model call has a void Presenter twin, and its
 * result reaches the screen only through a View callback.
 */
public interface MyCourseChapterContract {


    interface Model {

        /**
         * Both requests here carry the user id and token explicitly, unlike the same-named calls
         * in VideoDetailContract.
         */
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String userId, String token, String classCatId);

        Flowable<ClassDetailYearListBeen> classDetailYearList(String userId, String token);

    }


    interface Presenter {

        void myCourseChapterList(String userId, String token, String classCatId);

        void classDetailYearList(String userId, String token);

    }


    interface View extends BaseView {

        void onMyCourseChapterListSuccess(MyCourseChapterListBeen classDetailBeen);

        void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
