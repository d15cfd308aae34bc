/*
 * Fetches the collection list through the RetrofitClient singleton's API and returns its Flowable
 * unchanged; it takes no arguments, so nothing here selects a page or filter.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CollectionListModel implements CollectionListContract.Model {

    @Override
    public Flowable<CollectionListBeen> collectionList() {
        return RetrofitClient.getInstance().getApi().collectionList();
    }
}
