package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ShiJuanListBeen;

import io.reactivex.Flowable;

public interface ShiJuanListContract {


    interface Model {

        Flowable<ShiJuanListBeen> shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows);

    }


    interface Presenter {

        /**
         * isRefresh and isLoading exist only at the Presenter, since the Model call lacks them.
         * They sit beside the View's finishRefresh and finishLoadMore.
         */
        void shiJuanList(boolean isRefresh, boolean isLoading, String cert_id, String subject_id, String class_, String recommend, String page, String rows);

    }


    interface View extends BaseView {

        void onShiJuanListSuccess(ShiJuanListBeen shiJuanListBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

        void finishLoadMore();

        void finishRefresh();

    }


}
