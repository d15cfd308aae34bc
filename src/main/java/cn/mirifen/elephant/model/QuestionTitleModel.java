/*
 * Serves the question title contract with one forwarding call to the API's questionTitle, which
 * sends its request once the Flowable is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class QuestionTitleModel implements QuestionTitleContract.Model {
    @Override
    public Flowable<QuestionTitleBeen> questionTitle() {
        return RetrofitClient.getInstance().getApi().questionTitle();
    }
}
