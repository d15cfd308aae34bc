/*
 * Forwards index, lunbo, config, shop config and index-type requests, plus a sign upload, to the
 * RetrofitClient singleton's API and returns each Flowable unchanged. No field is kept, so the
 * calls may run in any order.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class HomeModel implements HomeContract.Model {
    /**
     * index() is also what LoginModel.index() calls.
     */
    @Override
    public Flowable<IndexBeen> index() {
        return RetrofitClient.getInstance().getApi().index();
    }

    @Override
    public Flowable<LunboIndexBeen> lunbo() {
        // lunbo is served by the API's index_lunbo method.
        return RetrofitClient.getInstance().getApi().index_lunbo();
    }

    @Override
    public Flowable<ConfigIndexBeen> configIndex() {
        return RetrofitClient.getInstance().getApi().configIndex();
    }

    @Override
    public Flowable<ShopConfigIndexBeen> shopConfigIndex() {
        return RetrofitClient.getInstance().getApi().shopConfigIndex();
    }

    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    @Override
    public Flowable<AgainBeen> uploadSignSubmit(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().uploadSignSubmit(params);
    }
}
