package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.EditPassWordBeen;

import io.reactivex.Flowable;

public interface EditPassWordContract {
    interface Model {
        /**
         * Order is mobile, password, code, and swapping two Strings would still compile.
         */
        Flowable<EditPassWordBeen> editPassWord(String mobile, String password, String code);
    }

    interface View extends BaseView {
        void onEditPassWordSuccess(EditPassWordBeen editPassWordBeen);

    }

    interface Presenter {
        void editPassWord(String mobile, String password, String code);
    }
}
