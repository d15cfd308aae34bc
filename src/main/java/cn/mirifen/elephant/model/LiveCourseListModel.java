/*
 * Fetches the live course list for a goods_id and the details of one live through the
 * RetrofitClient singleton's API, returning each Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class LiveCourseListModel implements LiveCourseListContract.Model {
    @Override
    public Flowable<LiveCourseListBeen> liveCourseList(String goods_id) {
        return RetrofitClient.getInstance().getApi().liveCourseList(goods_id);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveDetails(String goods_id,String live_id) {
        return RetrofitClient.getInstance().getApi().liveDetails(goods_id,live_id);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveDetails2(String goods_id,String live_id) {
        return RetrofitClient.getInstance().getApi().liveDetails2(goods_id,live_id);
    }
}
