/*
 * Contract for a course detail screen with three requests, each with its own View success
 * callback: course details and adding to the collection are keyed by courseId, and goodsShard by
 * goods_id.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;

import io.reactivex.Flowable;

public interface CourseDetailContract {
    interface Model {
        Flowable<CourseDetailBeen> courseDetail(String courseId);

        /**
         * goodsShard is keyed by goods_id.
         */
        Flowable<GoodsShardBeen> goodsShard(String goods_id);

        /**
         * Takes the same courseId as courseDetail; its result type AddCollectionBeen is also used
         * by AuditionVideoDetailContract.
         */
        Flowable<AddCollectionBeen> addCollection(String courseId);
    }

    interface View extends BaseView {
        void onCourseDetailSuccess(CourseDetailBeen courseDetailBeen);

        void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen);

        void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen);
    }

    interface Presenter {
        void courseDetail(String courseId);

        void goodsShard(String goods_id);

        void addCollection(String courseId);

    }
}
