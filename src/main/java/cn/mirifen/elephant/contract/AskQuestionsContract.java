/*
 * Contract for posting a question with an image: the Model exposes an upload request and a submit
 * request as Flowables, the Presenter declares both as void methods, and the View has one success
 * callback for each.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;

import io.reactivex.Flowable;

public interface AskQuestionsContract {
    interface Model {
        Flowable<UploadImgBeen> upLoadFiles(String imageUrl);

        /**
         * All four arguments, class_id included, are Strings, so any numeric meaning is up to the
         * caller.
         */
        Flowable<SubmitQuestiontBeen> submitQuestion(String content,String class_id,String parent_id,String image);
    }

    interface View extends BaseView {
        void onUpLoadFileSuccess(UploadImgBeen uploadImgBeen);

        void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen);
    }

    interface Presenter {
        void upLoadFiles(String imageUrl);
        /**
         * Same four Strings in the same order as Model.submitQuestion.
         */
        void submitQuestion(String content,String class_id,String parent_id,String image);
    }
}
