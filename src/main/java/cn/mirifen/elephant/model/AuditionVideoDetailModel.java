/*
 * Gathers API calls keyed by goods, video and order ids: a video list, one video's detail, saving
 * and sharing the goods, course promotion and a play authorisation. Each method forwards to the
 * RetrofitClient singleton's API and returns its Flowable unchanged, and the class keeps no state.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AuditionVideoDetailModel implements AuditionVideoDetailContract.Model {
    @Override
    public Flowable<AuditionVideoListBeen> auditionVideoList(String goods_id,String video_id) {
        return RetrofitClient.getInstance().getApi().auditionVideoList(goods_id,video_id);
    }

    @Override
    public Flowable<AuditionVideoDetailBeen> auditionDetail(String video_id) {
        return RetrofitClient.getInstance().getApi().auditionDetail(video_id);
    }

    @Override
    public Flowable<AddCollectionBeen> addSave(String gid) {
        return RetrofitClient.getInstance().getApi().goodsSave(gid);
    }

    @Override
    public Flowable<GoodsShardBeen> goodsShard(String gid) {
        return RetrofitClient.getInstance().getApi().goosShare(gid);
    }

    @Override
    public Flowable<CoursePromoteBeen> coursePromote(String order_id) {
        return RetrofitClient.getInstance().getApi().coursePromote(order_id);
    }

    @Override
    public Flowable<PlayauthBeen> playauth(String vid) {
        return RetrofitClient.getInstance().getApi().playauth(vid);
    }
}
