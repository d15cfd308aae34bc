/*
 * Serves the parsing contract by forwarding each call to the shared API client. parsing fetches
 * one question by id. collect_add, collect_remove and wrong_remove all return a CollectAddBeen, so
 * callers read every add or remove result the same way. Only collect_add needs a subject id as
 * well as the question id.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ParsingModel implements ParsingContract.Model {
    @Override
    public Flowable<ParsingBeen> parsing(String question_id) {
        return RetrofitClient.getInstance().getApi().parsing(question_id);
    }

    @Override
    public Flowable<CollectAddBeen> collect_add(String subject_id, String question_id) {
        return RetrofitClient.getInstance().getApi().collect_add(subject_id,question_id);
    }

    @Override
    public Flowable<CollectAddBeen> collect_remove(String question_id) {
        return RetrofitClient.getInstance().getApi().collect_remove(question_id);
    }

    @Override
    public Flowable<CollectAddBeen> wrong_remove(String question_id) {
        return RetrofitClient.getInstance().getApi().wrong_remove(question_id);
    }
}
