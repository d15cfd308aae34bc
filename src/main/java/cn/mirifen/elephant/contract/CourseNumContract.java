package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseNumBeen;

import io.reactivex.Flowable;

public interface CourseNumContract {
    interface Model {
        /**
         * Keyed by chapterId, not courseId, despite the contract name.
         */
        Flowable<CourseNumBeen> courseNum(String chapterId);
    }

    interface View extends BaseView {
        void onCourseNumSuccess(CourseNumBeen courseNumBeen);
    }

    interface Presenter {
        void courseNum(String chapterId);
    }
}
