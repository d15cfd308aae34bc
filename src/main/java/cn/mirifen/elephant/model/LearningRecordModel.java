/*
 * Fetches the learning record through the RetrofitClient singleton's API with no arguments and
 * returns the Flowable unchanged, without caching.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class LearningRecordModel implements LearningRecordContract.Model {

    @Override
    public Flowable<LearningRecordBeen> learningRecord() {
        return RetrofitClient.getInstance().getApi().learningRecord();
    }
}
