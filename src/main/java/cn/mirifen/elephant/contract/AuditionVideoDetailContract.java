/*
 * Contract for a video detail screen: six Model requests return Flowables, the Presenter declares
 * six void methods, and the View declares six success callbacks whose bean types match the six
 * requests one to one. Names do not always line up across the three: the Model's addSave returns
 * the AddCollectionBeen that onAddCollectionSuccess takes, while the Presenter calls the same
 * action addCollection, and auditionDetail's bean goes to onMyAuditionDetailSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;

import io.reactivex.Flowable;

public interface AuditionVideoDetailContract {
    interface Model {
        Flowable<AuditionVideoDetailBeen> auditionDetail(String videoId);

        Flowable<AuditionVideoListBeen> auditionVideoList(String goods_id,String video_id);
        /**
         * Model.playauth takes only vid; the int type in the Presenter and View methods is not
         * part of this request.
         */
        Flowable<PlayauthBeen> playauth(String vid);

        Flowable<GoodsShardBeen> goodsShard(String goods_id);
        Flowable<CoursePromoteBeen> coursePromote(String order_id);
        Flowable<AddCollectionBeen> addSave(String courseId);


    }
    interface Presenter {
        void auditionDetail(String videoId);

        /**
         * Parameters here are goods_id and video_id, the same as Model.auditionVideoList takes.
         */
        void  auditionVideoList(String goods_id,String video_id);

        void  playauth(String vid,int type);
        void  goodsShard(String goods_id);
        void  coursePromote(String order_id);
        void  addCollection(String courseId);
    }

    interface View extends BaseView {
        void onMyAuditionDetailSuccess(AuditionVideoDetailBeen myAuditionDetailBeen);
        void onAuditionVideoListSuccess(AuditionVideoListBeen auditionVideoListBeen);
        /**
         * Takes an int type alongside the bean, the same kind of int that Presenter.playauth
         * receives.
         */
        void onPlayauthSuccess(PlayauthBeen playauthBeen,int type);
        void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen);
        void onCoursePromoteSuccess(CoursePromoteBeen coursePromoteBeen);
        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);

    }
}
