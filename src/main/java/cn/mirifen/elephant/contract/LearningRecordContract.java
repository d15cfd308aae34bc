/*
 * Parameterless contract: Model.learningRecord takes no arguments and returns a Flowable, and the
 * View receives LearningRecordBeen through its one success callback.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.LearningRecordBeen;

import io.reactivex.Flowable;

/**
 * 我的学习记录
 */
public interface LearningRecordContract {
    interface Model {

        Flowable<LearningRecordBeen> learningRecord();


    }

    interface View extends BaseView {


        void onLearningRecordSuccess(LearningRecordBeen learningRecordBeen);

    }

    interface Presenter {

        void  learningRecord();

    }
}
