/*
 * Serves the paper end contract by passing the caller's map to the API's examSubmit, under a
 * different method name; the interceptor signs it if it has no sign.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class ShiJuanEndModel implements ShiJuanEndContract.Model {
    @Override
    public Flowable<RecordSubmitBeen> recordSubmit(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().examSubmit(map);
    }
}
