/*
 * Handles searching: a paged, filtered home list plus hot search data and history, which can be
 * cleared. Every method forwards to the RetrofitClient singleton's API and returns its Flowable
 * unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class HotSearchListModel implements HotSearchContract.Model {
    @Override
    public Flowable<HomeListBeen> homeList(String cert_id, String group_id, String keyword, String recommend, String page, String rows) {
        return RetrofitClient.getInstance().getApi().homeList(cert_id,group_id,keyword,recommend,page,rows);
    }

    @Override
    public Flowable<HotSearchBeen> hotSearchList() {
        return RetrofitClient.getInstance().getApi().hotSearch();
    }

    @Override
    public Flowable<HistoryBeen> historyList() {
        return RetrofitClient.getInstance().getApi().history();
    }

    @Override
    public Flowable<RemoveHistoryBeen> removeHistoryList() {
        return RetrofitClient.getInstance().getApi().removeHistory();
    }
}
