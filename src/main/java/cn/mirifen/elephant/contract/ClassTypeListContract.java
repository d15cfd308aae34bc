package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassTypeListBeen;

import io.reactivex.Flowable;

/**
 * goods_id is a String and is the only input to the class type list request.
 */
public interface ClassTypeListContract {
    interface Model {
        Flowable<ClassTypeListBeen> classTypeList(String goods_id);

    }

    interface View extends BaseView {


        void onClassTypeListSuccess(ClassTypeListBeen classTypeListBeen);

    }

    interface Presenter {
        void  classTypeList(String goods_id);


    }
}
