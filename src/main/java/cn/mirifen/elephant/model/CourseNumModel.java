/*
 * Fetches CourseNumBeen for a gid by calling the API's courseMulu method, whose name differs from
 * courseNum, and returns the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseNumModel implements CourseNumContract.Model {
    @Override
    public Flowable<CourseNumBeen> courseNum(String gid) {
        return RetrofitClient.getInstance().getApi().courseMulu(gid);
    }
}
