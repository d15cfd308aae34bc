/*
 * Serves the order list contract by forwarding to the API's orderList call, under a different
 * method name; the request is sent only when the returned Flowable is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class OrderManagerModel implements OrderManagerListContract.Model {
    @Override
    public Flowable<OrderManagerListBeen> orderManagerList() {
        return RetrofitClient.getInstance().getApi().orderList();
    }
}
