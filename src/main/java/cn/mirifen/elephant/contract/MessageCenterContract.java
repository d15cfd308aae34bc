/*
 * Parameterless contract: Model.messageCenter takes no arguments and returns a Flowable, and the
 * View gets MessageCenterBeen through one success callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.MessageCenterBeen;

import io.reactivex.Flowable;

/**
 * 消息中心
 */
public interface MessageCenterContract {
    interface Model {

        Flowable<MessageCenterBeen> messageCenter();


    }

    interface View extends BaseView {


        void onMessageCenterSuccess(MessageCenterBeen messageCenterBeen);

    }

    interface Presenter {

        void  messageCenter();

    }
}
