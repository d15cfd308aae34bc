package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseTeacherBeen;

import io.reactivex.Flowable;

public interface CourseTeacherContract {
    interface Model {
        /**
         * Order is group_id then goods_id, the same as in the Presenter method.
         */
        Flowable<CourseTeacherBeen> courseTeacher(String group_id,String goods_id);
    }

    interface View extends BaseView {
        void onCourseTeacherSuccess(CourseTeacherBeen courseTeacherBeen);
    }

    interface Presenter {
        void courseTeacher(String group_id,String goods_id);
    }
}
