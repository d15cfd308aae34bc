/*
 * Single-request contract: the content String is the only input, the Model returns a Flowable, and
 * the View receives FeedBackBeen on success.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.FeedBackBeen;

import io.reactivex.Flowable;

public interface FeedBackContract {
    interface Model {
        Flowable<FeedBackBeen> feedBack(String content);
    }

    interface View extends BaseView {
        void onFeedBackSuccess(FeedBackBeen feedBackBeen);
    }

    interface Presenter {
        void feedBack(String content);
    }
}
