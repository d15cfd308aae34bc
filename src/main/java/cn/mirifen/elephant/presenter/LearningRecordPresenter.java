/*
 * Fetches the learning record for its view. learningRecord returns at once if no view is attached.
 * Otherwise it shows loading and subscribes to LearningRecordModel's stream through the shared
 * scheduler and bindAutoDispose steps. It then passes the bean to onLearningRecordSuccess or the
 * throwable to onError.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.model.LearningRecordModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class LearningRecordPresenter extends BasePresenter<LearningRecordContract.View> implements LearningRecordContract.Presenter {
    private LearningRecordContract.Model model = new LearningRecordModel();

    @Override
    public void learningRecord() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.learningRecord()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LearningRecordBeen>() {
                    @Override
                    public void accept(LearningRecordBeen bean) throws Exception {
                        // hideLoading follows the view callback on both success and error, so each
                        // showLoading is matched by exactly one hideLoading.
                        mView.onLearningRecordSuccess(bean);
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
