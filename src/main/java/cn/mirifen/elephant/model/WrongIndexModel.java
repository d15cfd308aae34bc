/*
 * Serves the wrong index contract by passing the subject id to the API's wrongIndex call, sent
 * only when the Flowable is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class WrongIndexModel implements WrongIndexContract.Model {
    @Override
    public Flowable<WrongIndexBeen> wrongIndex(String subject_id) {
        return RetrofitClient.getInstance().getApi().wrongIndex(subject_id);
    }
}
