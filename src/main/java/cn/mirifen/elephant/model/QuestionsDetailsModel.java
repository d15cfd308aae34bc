/*
 * Serves the question details contract by passing the id to the API's question_index call, under a
 * different method name, through the shared client.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionsDetailsModel implements QuestionsDetailsContract.Model {
    @Override
    public Flowable<QuestionsDetailsBeen> questionsDetails(String id) {
        return RetrofitClient.getInstance().getApi().question_index(id);
    }
}
