/*
 * Drives the agreement screens through three requests, each built the same way. It checks that a
 * view is attached, shows loading, asks the shared model for a stream, and applies
 * RxScheduler.Flo_io_main() and then the view's bindAutoDispose converter. It then subscribes one
 * success consumer and one error consumer, and both hide loading. Nothing is cached: every call
 * issues a new request, and calls may overlap, each with its own show and hide pair.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.model.AgreementModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：协议内容、签署
 */
public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {
    /**
     * One model instance, created with the presenter and used by every request method; the
     * presenter keeps no other state between calls.
     */
    private AgreementContract.Model model = new AgreementModel();

    /**
     * If no view is attached it returns before showLoading or the model call, so nothing is
     * requested and the view gets no callback at all.
     */
    @Override
    public void lookAgreementContent(String id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.lookAgreementContent(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<LookAgreementContentBeen>bindAutoDispose())
                .subscribe(new Consumer<LookAgreementContentBeen>() {
                    // The success path hands over the bean first and hides loading afterwards, so
                    // the view's success handler runs while the indicator is still shown.
                    @Override
                    public void accept(LookAgreementContentBeen bean) throws Exception {
                        mView.onLookAgreementContentSuccess(bean);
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

    @Override
    public void agreementContent(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.agreementContent(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AgreementContentBeen>bindAutoDispose())
                .subscribe(new Consumer<AgreementContentBeen>() {
                    @Override
                    public void accept(AgreementContentBeen bean) throws Exception {
                        mView.onAgreementContentSuccess(bean);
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
     * The three form strings go to the model unchanged, in the order goods_id, true_name,
     * idcard_no; nothing here checks them, so null or malformed values reach the model as given.
     */
    @Override
    public void agreementSign(String goods_id, String true_name, String idcard_no) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.agreementSign(goods_id,true_name,idcard_no)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AgreementSignBeen>bindAutoDispose())
                .subscribe(new Consumer<AgreementSignBeen>() {
                    @Override
                    public void accept(AgreementSignBeen bean) throws Exception {
                        mView.onAgreementSignSuccess(bean);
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
