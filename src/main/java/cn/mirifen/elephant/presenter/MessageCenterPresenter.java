/*
 * Fetches message-center data. messageCenter returns early without an attached view. Otherwise it
 * shows loading and subscribes to MessageCenterModel's stream through the shared scheduler and
 * bindAutoDispose steps. It then delivers the bean to onMessageCenterSuccess or the throwable to
 * onError, clearing loading afterwards either way.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.model.MessageCenterModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：消息中心
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter {
    private MessageCenterContract.Model model = new MessageCenterModel();

    @Override
    public void messageCenter() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.messageCenter()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MessageCenterBeen>() {
                    @Override
                    public void accept(MessageCenterBeen bean) throws Exception {
                        // The view callback runs before hideLoading on both paths, so one
                        // showLoading always ends in one hideLoading.
                        mView.onMessageCenterSuccess(bean);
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
