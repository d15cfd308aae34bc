/*
 * Forwards question submission and file upload to the API from the RetrofitClient singleton and
 * returns each Flowable unchanged. This class does not feed upLoadFiles results into
 * submitQuestion.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AskQuestionsModel implements AskQuestionsContract.Model {

    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String content, String class_id, String parent_id, String image) {
        return RetrofitClient.getInstance().getApi().submitQuestion(content,class_id,parent_id,image);
    }

    @Override
    public Flowable<UploadImgBeen> upLoadFiles(String file) {
        return RetrofitClient.getInstance().getApi().upLoadFiles(file);
    }
}
