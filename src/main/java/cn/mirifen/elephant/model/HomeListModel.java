/*
 * Forwards three calls through the RetrofitClient singleton's API and returns each Flowable
 * unchanged: a filtered, paged home list, live courses by cert_id, and live info by live_id.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class HomeListModel implements HomeListContract.Model {
    @Override
    public Flowable<HomeListBeen> homeList(String cert_id, String group_id, String keyword, String recommend, String page, String rows) {
        return RetrofitClient.getInstance().getApi().homeList(cert_id,group_id,keyword,recommend,page,rows);
    }

    @Override
    public Flowable<LiveCourseListBeen> liveCourseList(String cert_id) {
        return RetrofitClient.getInstance().getApi().liveCourseListHome(cert_id);
    }

    @Override
    public Flowable<LiveDetailsBeen> liveInfo(String live_id) {
        return RetrofitClient.getInstance().getApi().liveInfo(live_id);
    }
}
