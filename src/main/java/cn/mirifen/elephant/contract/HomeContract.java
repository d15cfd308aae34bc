/*
 * Home screen contract: six Model requests return Flowables, five of which take no arguments, and
 * the Presenter declares all six as void methods. The View has success callbacks for index,
 * configIndex, indexType, lunbo and shopConfigIndex, but none for uploadSignSubmit.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;

import io.reactivex.Flowable;

import java.util.Map;

public interface HomeContract {
    interface Model {
        Flowable<ConfigIndexBeen> configIndex();
        Flowable<IndexBeen> index();
        Flowable<IndexTypeBeen> indexType();
        /**
         * Takes its parameters as a String-to-String map rather than named arguments, so keys and
         * values are not checked at compile time.
         */
        Flowable<AgainBeen> uploadSignSubmit(Map<String, String> params);
        Flowable<LunboIndexBeen> lunbo();
        Flowable<ShopConfigIndexBeen> shopConfigIndex();

    }

    interface View extends BaseView {
        void onConfigIndexSuccess(ConfigIndexBeen configIndexBeen);
        void onIndexSuccess(IndexBeen indexBeen);
        void onIndexTypeSuccess(IndexTypeBeen indexTypeBeen);
        void onLunboIndexSuccess(LunboIndexBeen lunboIndexBeen);
        void onShopConfigIndexSuccess(ShopConfigIndexBeen shopConfigIndexBeen);

    }

    interface Presenter {
        void index();
        void configIndex();
        void indexType();
        void lunbo();
        void shopConfigIndex();

        void uploadSignSubmit(Map<String, String> params);
    }
}
