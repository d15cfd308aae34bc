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

        Flowable<AuditionVideoListBeen> auditionVideoList(String page,String courseId);
        Flowable<PlayauthBeen> playauth(String courseId);

        Flowable<GoodsShardBeen> goodsShard(String channel);
        Flowable<CoursePromoteBeen> coursePromote(String qrBase);
        Flowable<AddCollectionBeen> addSave(String courseId);


    }
    interface Presenter {
        void auditionDetail(String videoId);

        /**
         * Parameters here are uid and courseId, while Model.auditionVideoList takes page and
         * courseId.
         */
        void  auditionVideoList(String uid,String courseId);

        /**
         * type is not part of Model.playauth. It shows up again only in onPlayauthSuccess.
         */
        void  playauth(String courseId,int type);
        void  goodsShard(String channel);
        void  coursePromote(String qrBase);
        /**
         * Named addCollection here but addSave on the Model. Both take a courseId, and the View
         * callback is onAddCollectionSuccess.
         */
        void  addCollection(String courseId);
    }

    interface View extends BaseView {
        void onMyAuditionDetailSuccess(AuditionVideoDetailBeen myAuditionDetailBeen);
        void onAuditionVideoListSuccess(AuditionVideoListBeen auditionVideoListBeen);
        void onPlayauthSuccess(PlayauthBeen playauthBeen,int type);
        void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen);
        void onCoursePromoteSuccess(CoursePromoteBeen coursePromoteBeen);
        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);

    }
}
