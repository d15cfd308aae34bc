/*
 * Single-request contract: a code String goes to Model.exchange, which returns a Flowable of
 * ExchangeCourseBeen, and the View has one matching success callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;

import io.reactivex.Flowable;

public interface ExchangeCourseContract {
    interface Model {
        Flowable<ExchangeCourseBeen> exchange(String code);
    }

    interface View extends BaseView {
        void onExchangeSuccess(ExchangeCourseBeen exchangeCourseBeen);
    }

    interface Presenter {
        void exchange(String code);
    }
}
