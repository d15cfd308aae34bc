/*
 * Wraps three API calls keyed by the same gid: course detail, saving the goods and sharing it.
 * Each forwards to the RetrofitClient singleton's API and returns its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseDetailModel implements CourseDetailContract.Model {

    @Override
    public Flowable<CourseDetailBeen> courseDetail(String gid) {
        return RetrofitClient.getInstance().getApi().courseDetail(gid);
    }

    @Override
    public Flowable<AddCollectionBeen> addCollection(String gid) {
        return RetrofitClient.getInstance().getApi().goodsSave(gid);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String gid) {
        return RetrofitClient.getInstance().getApi().goosShare(gid);
    }
}
