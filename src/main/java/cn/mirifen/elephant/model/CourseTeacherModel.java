/*
 * Fetches teacher data through the RetrofitClient singleton's API, passing group_id then gid by
 * position, and returns the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class CourseTeacherModel implements CourseTeacherContract.Model {

    @Override
    public Flowable<CourseTeacherBeen> courseTeacher(String group_id,String gid) {
        return RetrofitClient.getInstance().getApi().courseTeacher(group_id,gid);
    }
}
