/*
 * Serves the question list contract by forwarding each call to the shared API client. indexType
 * fetches the type index, and questionList takes four ids in a fixed order. questionAgain uses a
 * knowledge id. questionSubmit sends the caller's map as given; any form POST that has no sign
 * field is signed on the way out by the client's interceptor.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class QuestionListModel implements QuestionListContract.Model {
    @Override
    public Flowable<IndexTypeBeen> indexType() {
        return RetrofitClient.getInstance().getApi().indexType();
    }

    @Override
    public Flowable<QuestionListBeen> questionList(String item_id, String type_id, String subject_id, String exam_type) {
        return RetrofitClient.getInstance().getApi().questionList(item_id,type_id,subject_id,exam_type);
    }

    @Override
    public Flowable<AgainBeen> questionAgain(String know_id) {
        return RetrofitClient.getInstance().getApi().questionAgain(know_id);
    }

    @Override
    public Flowable<QuestionSubmitBeen> questionSubmit(Map<String, String> map) {
        // The map is handed over as is; if it already holds a sign field, the interceptor leaves
        // the request unsigned by itself.
        return RetrofitClient.getInstance().getApi().questionSubmit(map);
    }
}
