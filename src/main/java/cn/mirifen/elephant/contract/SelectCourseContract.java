/*
 * Declares a single parameterless course-selection request. The Model returns a Flowable, the
 * Presenter mirrors it as a void call, and the View gets onSelectCourseSuccess or onError.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.SelectCourseBeen;

import io.reactivex.Flowable;

public interface SelectCourseContract {


    interface Model {

        Flowable<SelectCourseBeen> selectCourse();

    }


    interface Presenter {

        void selectCourse();

    }


    interface View extends BaseView {

        void onSelectCourseSuccess(SelectCourseBeen selectCourseBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
