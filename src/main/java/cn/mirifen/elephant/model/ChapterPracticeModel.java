/*
 * Fetches chapter practice data for one subject_id by forwarding to the RetrofitClient singleton's
 * API and returning its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ChapterPracticeModel implements ChapterPracticeContract.Model {
    @Override
    public Flowable<ChapterPracticeBeen> chapterPractice(String subject_id) {
        return RetrofitClient.getInstance().getApi().chapterPractice(subject_id);
    }
}
