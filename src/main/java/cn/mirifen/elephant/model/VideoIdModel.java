/*
 * Serves the video id contract with two forwarding calls. videoDetail makes the same videoInfo
 * request as VideoDetailModel, and playauth passes a vid through. Both use the shared API client.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class VideoIdModel implements VideoIdContract.Model {
    @Override
    public Flowable<VideoDetailBeen> videoDetail(String goods_id, String class_id, String video_id) {
        return RetrofitClient.getInstance().getApi().videoInfo(goods_id,class_id,video_id);
    }

    @Override
    public Flowable<PlayauthBeen> playauth(String vid) {
        return RetrofitClient.getInstance().getApi().playauth(vid);
    }
}
