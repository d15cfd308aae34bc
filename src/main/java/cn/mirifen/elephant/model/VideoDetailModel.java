/*
 * Serves the video detail contract by forwarding each call to the shared API client, often under
 * another name. videoDetail goes to videoInfo, and addCollection goes to goodsSave. updateProgress
 * has two overloads that both reach updateBusinessInfo, one with four strings and one with a map
 * of objects. The chapter and year list calls both key on goods_id and class_id, and the chapter
 * list also takes a year. uploadSdkPlayer passes its map as given. Every call sends its request
 * only on subscription.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class VideoDetailModel implements VideoDetailContract.Model {
    @Override
    public Flowable<AgainBeen> uploadSdkPlayer(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().uploadSdkPlayer(map);
    }

    @Override
    public Flowable<VideoDetailBeen> videoDetail(String goods_id, String class_id, String video_id) {
        return RetrofitClient.getInstance().getApi().videoInfo(goods_id,class_id,video_id);
    }

    @Override
    public Flowable<UpdateProgressBeen> updateProgress(String video_id, String goods_id, String play_time, String ended) {
        // play_time and ended are strings, so the caller formats them.
        return RetrofitClient.getInstance().getApi().updateBusinessInfo(video_id,goods_id,play_time,ended);
    }

    @Override
    public Flowable<UpdateProgressBeen> updateProgress(Map<String, Object> map) {
        // This overload takes Object values, so its fields are not limited to strings like the
        // overload above.
        return RetrofitClient.getInstance().getApi().updateBusinessInfo(map);
    }

    @Override
    public Flowable<AddCollectionBeen> addCollection(String goods_id) {
        return RetrofitClient.getInstance().getApi().goodsSave(goods_id);
    }

    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String goods_id, String class_id, String year) {
        return RetrofitClient.getInstance().getApi().myCourseChapterList(goods_id,class_id,year);
    }

    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String goods_id, String class_id) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(goods_id,class_id);
    }
}
