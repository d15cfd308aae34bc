package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseTeacherBeen;

import io.reactivex.Flowable;

public interface CourseTeacherContract {
    interface Model {
        /**
         * Order is courseId then teacherId, the same as in the Presenter method.
         */
        Flowable<CourseTeacherBeen> courseTeacher(String courseId,String teacherId);
    }

    interface View extends BaseView {
        void onCourseTeacherSuccess(CourseTeacherBeen courseTeacherBeen);
    }

    interface Presenter {
        void courseTeacher(String courseId,String teacherId);
    }
}
