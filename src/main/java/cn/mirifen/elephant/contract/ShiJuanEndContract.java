/*
 * Declares one submission request that sends a string map built by the caller. The Model returns a
 * Flowable of RecordSubmitBeen, the Presenter mirrors it as a void call, and the View gets
 * onRecordSubmitSuccess or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.RecordSubmitBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface ShiJuanEndContract {


    interface Model {

        Flowable<RecordSubmitBeen> recordSubmit(Map<String ,String> map);

    }


    interface Presenter {

        void recordSubmit(Map<String ,String> map);

    }


    interface View extends BaseView {

        void onRecordSubmitSuccess(RecordSubmitBeen recordSubmitBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();
    }


}
