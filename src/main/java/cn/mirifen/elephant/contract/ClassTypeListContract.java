package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ClassTypeListBeen;

import io.reactivex.Flowable;

/**
 * type is a String and is the only input to the class type list request.
 */
public interface ClassTypeListContract {
    interface Model {
        Flowable<ClassTypeListBeen> classTcypeList(String type);

    }

    interface View extends BaseView {


        void onClassTypeListSuccess(ClassTypeListBeen agreementInfoBeen);

    }

    interface Presenter {
        void  classTypeList(String type);


    }
}
