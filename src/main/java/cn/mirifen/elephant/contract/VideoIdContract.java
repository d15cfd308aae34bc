/*
 * Declares two video requests under the model, presenter and view roles. Details are keyed by
 * goods, class and video ids, and play authorization by the video id alone. Each Model call
 * returns a Flowable.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;

import io.reactivex.Flowable;

public interface VideoIdContract {


    interface Model {

        Flowable<VideoDetailBeen> videoDetail(String goods_id, String class_id, String video_id);

        Flowable<PlayauthBeen> playauth(String videoId);

    }


    interface Presenter {

        void videoDetail(String goods_id, String class_id, String video_id);
        /**
         * playauth needs only the video id, not the goods and class ids that videoDetail takes.
         */
        void playauth(String videoId);

    }


    interface View extends BaseView {

        void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen);
        /**
         * The playauth result comes with the videoId that was requested, so the View can tell
         * which video it belongs to.
         */
        void onPlayauthSuccess(PlayauthBeen playauthBeen, String videoId);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
