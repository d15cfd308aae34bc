/*
 * Declares one version request that takes a string map built by the caller. The Model returns a
 * Flowable of VersionBean, the Presenter mirrors it as a void call, and the View gets
 * onVersionSuccess or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.VersionBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface VersionContract {


    interface Model {

        Flowable<VersionBean> version(Map<String ,String> map);
    }

    interface Presenter {

        void version(Map<String ,String> map);
    }

    interface View extends BaseView {

        void onVersionSuccess(VersionBean versionBean);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
