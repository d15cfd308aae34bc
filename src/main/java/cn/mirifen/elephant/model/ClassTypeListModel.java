package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ClassTypeListModel implements ClassTypeListContract.Model {

    /**
     * classTypeList wraps the API method classType; the names differ, the call does not.
     */
    @Override
    public Flowable<ClassTypeListBeen> classTypeList(String goods_id) {
        return RetrofitClient.getInstance().getApi().classType(goods_id);
    }
}
