package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ShiJuanListBeen;

import io.reactivex.Flowable;

public interface ShiJuanListContract {


    interface Model {

        Flowable<ShiJuanListBeen> shiJuanList(String subjectId, String year, String type, String pageIndex, String pageSize, String keyword);

    }


    interface Presenter {

        /**
         * isRefresh and isLoadMore exist only at the Presenter, since the Model call lacks them.
         * They sit beside the View's finishRefresh and finishLoadMore.
         */
        void shiJuanList(boolean isRefresh, boolean isLoadMore, String subjectId, String year, String type, String pageIndex, String pageSize, String keyword);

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
