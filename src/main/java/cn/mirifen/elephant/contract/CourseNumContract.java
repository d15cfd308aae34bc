/*
 * Single-request contract: the Model returns a Flowable of CourseNumBeen, the Presenter takes the
 * same goods_id but returns nothing, and the View receives the bean.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CourseNumBeen;

import io.reactivex.Flowable;

public interface CourseNumContract {
    interface Model {
        /**
         * Keyed by goods_id.
         */
        Flowable<CourseNumBeen> courseNum(String goods_id);
    }

    interface View extends BaseView {
        void onCourseNumSuccess(CourseNumBeen courseNumBeen);
    }

    interface Presenter {
        void courseNum(String goods_id);
    }
}
