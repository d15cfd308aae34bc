/*
 * Handles the question-asking screen with two independent requests: uploading a file string and
 * submitting a question. Each runs the same sequence of attach check, loading indicator, model
 * call and view callback. The two are not chained here, so linking an upload result to the image
 * argument of a later submission is left to the caller.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.model.AskQuestionsModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：提问
 */
public class AskQuestionsPresenter extends BasePresenter<AskQuestionsContract.View> implements AskQuestionsContract.Presenter {
    private AskQuestionsContract.Model model = new AskQuestionsModel();

    /**
     * The file string goes to the model as is; the upload bean reaches onUpLoadFileSuccess and a
     * failure reaches onError, and loading is hidden in both cases.
     */
    @Override
    public void upLoadFiles(String file) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.upLoadFiles(file)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<UploadImgBeen>bindAutoDispose())
                .subscribe(new Consumer<UploadImgBeen>() {
                    @Override
                    public void accept(UploadImgBeen bean) throws Exception {
                        mView.onUpLoadFileSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * content, class_id, parent_id and image are passed straight to the model in that order;
     * nothing here validates them or fills in defaults.
     */
    @Override
    public void submitQuestion(String content, String class_id, String parent_id, String image) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.submitQuestion(content,class_id,parent_id,image)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<SubmitQuestiontBeen>bindAutoDispose())
                .subscribe(new Consumer<SubmitQuestiontBeen>() {
                    @Override
                    public void accept(SubmitQuestiontBeen bean) throws Exception {
                        mView.onSubmitQuestiontSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
