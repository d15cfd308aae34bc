/*
 * subject_id is a String and is the only input; the Model returns an RxJava Flowable, while the
 * Presenter method returns nothing and results reach the View.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;

import io.reactivex.Flowable;

/**
 * One request and one callback: chapterPractice(subject_id) pairs with onChapterPracticeSuccess.
 */
public interface ChapterPracticeContract {
    interface Model {
        Flowable<ChapterPracticeBeen> chapterPractice(String subject_id);
    }

    interface View extends BaseView {
        void onChapterPracticeSuccess(ChapterPracticeBeen chapterPracticeBeen);
    }

    interface Presenter {
        void chapterPractice(String subject_id);
    }
}
