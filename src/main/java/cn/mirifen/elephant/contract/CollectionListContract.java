/*
 * Parameterless contract: Model.collectionList takes no arguments and returns a Flowable, the
 * Presenter method returns nothing, and the View receives CollectionListBeen.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CollectionListBeen;

import io.reactivex.Flowable;

/**
 * 我的收藏
 */
public interface CollectionListContract {
    interface Model {

        Flowable<CollectionListBeen> collectionList();

    }

    interface View extends BaseView {


        void onCollectionListSuccess(CollectionListBeen collectionListBeen);

    }

    interface Presenter {

        void  collectionList();

    }
}
