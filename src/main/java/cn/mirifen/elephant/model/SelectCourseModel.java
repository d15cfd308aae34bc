/*
 * Serves the select course contract with one forwarding call to the API's selectCourse, sent once
 * the Flowable is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.contract.SelectCourseContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class SelectCourseModel implements SelectCourseContract.Model {
    @Override
    public Flowable<SelectCourseBeen> selectCourse() {
        return RetrofitClient.getInstance().getApi().selectCourse();
    }
}
