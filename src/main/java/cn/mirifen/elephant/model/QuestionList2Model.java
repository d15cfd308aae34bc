/*
 * Serves the second question list contract with two forwarding calls: indexType fetches the type
 * index, and questionList2 passes its question and current strings through in order. Both go
 * through the shared API client.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionList2Model implements QuestionList2Contract.Model {
    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    @Override
    public Flowable<QuestionList2Been> questionList2(String question, String current) {
        return RetrofitClient.getInstance().getApi().questionList2(question,current);
    }
}
