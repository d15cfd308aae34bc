/*
 * Groups one fetch and three write-style requests about a question under the model, presenter and
 * view roles. Each Model call returns a Flowable. The three writes all yield CollectAddBeen, so
 * the View tells them apart only by which of its three success callbacks fires.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;

import io.reactivex.Flowable;

public interface ParsingContract {


    interface Model {

        Flowable<ParsingBeen> parsing(String questionId);

        /**
         * Adding takes a subject id as well as the question id, while both removals take the
         * question id alone.
         */
        Flowable<CollectAddBeen> collect_add(String subject_id, String question_id);

        Flowable<CollectAddBeen> collect_remove(String questionId);

        Flowable<CollectAddBeen> wrong_remove(String questionId);

    }


    interface Presenter {

        void parsing(String questionId);

        void collect_add(String subject_id, String question_id);

        void collect_remove(String questionId);

        void wrong_remove(String questionId);

    }


    interface View extends BaseView {

        void onParsingSuccess(ParsingBeen parsingBeen);

        void onCollectAddSuccess(CollectAddBeen collectAddBeen);

        void onCollectRemoveSuccess(CollectAddBeen collectAddBeen);

        void onWrongRemoveSuccess(CollectAddBeen collectAddBeen);

        void onError(Throwable throwable);

        void showLoading();

        void hideLoading();

    }


}
