/*
 * Sends feedback content to the RetrofitClient singleton's API and returns the Flowable unchanged,
 * with no length or emptiness check here.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Flowable<FeedBackBeen> feedBack(String content) {
        return RetrofitClient.getInstance().getApi().feedBack(content);
    }
}
