package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;

import io.reactivex.Flowable;

public interface VideoIdContract {


    interface Model {

        Flowable<VideoDetailBeen> videoDetail(String videoId, String classCatId, String classSubId);

        Flowable<PlayauthBeen> playauth(String videoId);

    }


    interface Presenter {

        void videoDetail(String videoId, String classCatId, String classSubId);
        /**
         * playauth needs only the video id, not the category ids that videoDetail takes.
         */
        void playauth(String videoId);

    }


    interface View extends BaseView {

        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);
        /**
         * The requested videoId comes back with the auth result so the View can tell which video
         * it belongs to.
         */
        void onPlayauthSuccess(PlayauthBeen playauthBeen, String videoId);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
