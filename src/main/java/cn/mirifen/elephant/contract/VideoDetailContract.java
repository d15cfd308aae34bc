/*
 * Collects the requests behind a video view under the model, presenter and view roles: details,
 * progress updates, adding a collection, chapter and year lists, and an upload of player data. The
 * Model returns a Flowable for each, the Presenter mirrors each as a void request, and most have a
 * matching View success callback.
 */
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
         * View declares no success callback for uploadSdkPlayer, so the only View methods its
         * result could use are onError and the loading hooks.
         */
        Flowable<AgainBeen> uploadSdkPlayer(Map<String ,String> map);

        Flowable<VideoDetailBeen> videoDetail(String goods_id, String class_id, String video_id);

        /**
         * updateProgress is overloaded. This form takes four strings, so play_time and ended are
         * text. The next form takes a Map<String,Object>, whose values need not be strings, unlike
         * uploadSdkPlayer's Map<String,String>. Both forms emit UpdateProgressBeen and share
         * onUpdateProgressSuccess, so the View cannot tell which form produced a result.
         */
        Flowable<UpdateProgressBeen> updateProgress(String video_id, String goods_id, String play_time, String ended);

        Flowable<UpdateProgressBeen> updateProgress(Map<String,Object> map);

        /**
         * Adding a collection needs only the goods id, not the class or video id that videoDetail
         * takes.
         */
        Flowable<AddCollectionBeen> addCollection(String goods_id);

        /**
         * Like MyCourseChapterContract, these chapter and year calls take the goods and class ids;
         * the chapter call also takes a year.
         */
        Flowable<MyCourseChapterListBeen> myCourseChapterList(String goods_id, String class_id, String year);

        Flowable<ClassDetailYearListBeen> classDetailYearList(String goods_id, String class_id);

    }


    interface Presenter {

        void uploadSdkPlayer(Map<String ,String> map);

        void videoDetail(String goods_id, String class_id, String video_id);

        void updateProgress(String video_id, String goods_id, String play_time, String ended);

        void updateProgress(Map<String,Object> map);

        void addCollection(String goods_id);

        void myCourseChapterList(String goods_id, String class_id, String year);

        void classDetailYearList(String goods_id, String class_id);

    }


    interface View extends BaseView {

        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);

        void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen);

        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);

        void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen);

        void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
