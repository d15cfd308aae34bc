package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface VideoDetailContract {


    interface Model {

        /**
         * uploadSdkPlayer returns AgainBeen but the View has no success callback for it, so only
         * its errors can reach the screen.
         */
        Flowable<AgainBeen> uploadSdkPlayer(Map<String ,String> map);

        Flowable<VideoDetailBeen> videoDetail(String videoId, String classCatId, String classSubId);

        Flowable<UpdateProgressBeen> updateProgress(String videoId, String class_id, String section_id, String progress);

        /**
         * Two updateProgress overloads: fixed string fields, or a map with Object values. Both
         * report through the single onUpdateProgressSuccess.
         */
        Flowable<UpdateProgressBeen> updateProgress(Map<String,Object> map);

        Flowable<AddCollectionBeen> addCollection(String classId);

        /**
         * Unlike MyCourseChapterContract, these chapter and year calls take category ids but no
         * user id or token; the chapter call also takes a year.
         */
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String classCatId, String classSubId, String year);

        Flowable<ClassDetailYearListBeen> classDetailYearList(String classCatId, String classSubId);

    }


    interface Presenter {

        void uploadSdkPlayer(Map<String ,String> map);

        void videoDetail(String videoId, String classCatId, String classSubId);

        void updateProgress(String videoId, String class_id, String section_id, String progress);

        void updateProgress(Map<String,Object> map);

        void addCollection(String classId);

        void myCourseChapterList(String classCatId, String classSubId, String year);

        void classDetailYearList(String classCatId, String classSubId);

    }


    interface View extends BaseView {

        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);

        void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen);

        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);

        void onMyCourseChapterListSuccess(MyCourseChapterListBeen MyCourseChapterListBeen);

        void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
