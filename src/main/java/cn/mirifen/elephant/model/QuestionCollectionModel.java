/*
 * Serves the question collection contract by forwarding the subject id to the API's
 * questionCollection call; no request is made until the returned Flowable is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionCollectionModel implements QuestionCollectionContract.Model {
    @Override
    public Flowable<QuestionCollectionBeen> questionCollection(String subject_id) {
        return RetrofitClient.getInstance().getApi().questionCollection(subject_id);
    }
}
