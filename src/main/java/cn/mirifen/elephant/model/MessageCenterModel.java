/*
 * Fetches message center data from the RetrofitClient singleton's API with no arguments and
 * returns the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MessageCenterModel implements MessageCenterContract.Model {

    @Override
    public Flowable<MessageCenterBeen> messageCenter() {
        return RetrofitClient.getInstance().getApi().messageCenter();
    }
}
