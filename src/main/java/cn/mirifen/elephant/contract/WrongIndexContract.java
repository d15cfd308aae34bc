/*
 * Declares one subject-keyed request under the model, presenter and view roles. The Model returns
 * a Flowable of WrongIndexBeen, the Presenter mirrors it as a void call, and the View also
 * declares showLoading and hideLoading.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import io.reactivex.Flowable;

public interface WrongIndexContract {


    interface Model {

        /**
         * subject_id is passed as text; the outcome arrives through onWrongIndexSuccess or onError.
         */
        Flowable<WrongIndexBeen> wrongIndex(String subject_id);

    }


    interface Presenter {

        void wrongIndex(String subject_id);

    }


    interface View extends BaseView {

        void onWrongIndexSuccess(WrongIndexBeen wrongIndexBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
