/*
 * Offers two lists without arguments that share the MyCourseListBeen type but call different API
 * methods, myCourseList and myCoursePromoteList. Each is returned as an unchanged Flowable from
 * the RetrofitClient singleton's API.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseListModel implements MyCourseListContract.Model {
    @Override
    public Flowable<MyCourseListBeen> myCourseList() {
        return RetrofitClient.getInstance().getApi().myCourseList();
    }

    @Override
    public Flowable<MyCourseListBeen> myCoursePromoteList() {
        return RetrofitClient.getInstance().getApi().myCoursePromoteList();
    }
}
