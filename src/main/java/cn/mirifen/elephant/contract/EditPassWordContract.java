/*
 * Password-change contract with one request: all three passwords are plain Strings in the same
 * order in the Presenter and the Model, and the View's only callback receives EditPassWordBeen.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.EditPassWordBeen;

import io.reactivex.Flowable;

public interface EditPassWordContract {
    interface Model {
        /**
         * Order is password_old, password, password_confirm, and swapping two Strings would still compile.
         */
        Flowable<EditPassWordBeen> editPassWord(String password_old, String password, String password_confirm);
    }

    interface View extends BaseView {
        void onEditPassWordSuccess(EditPassWordBeen editPassWordBeen);

    }

    interface Presenter {
        void editPassWord(String password_old, String password, String password_confirm);
    }
}
