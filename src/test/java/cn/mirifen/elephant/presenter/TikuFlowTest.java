/*
 * Runs question-bank flows through presenters against the test server. It submits answers and
 * reads them back, submits a paper and finds it in the practice records, and checks the per-bank
 * auth flag before and after a purchase. signUp returns the server's user record, whose goods list
 * grants purchases directly. Each submission uses a map signed by getSignMap, with
 * RetrofitClient's isSubmit raised only around the submit call.
 */
package cn.mirifen.elephant.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.bean.SubmitAnswerBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.ServerTestBase;

public class TikuFlowTest extends ServerTestBase {
    /**
     * Two answers shared by the submit tests, as a JSON array: question 1111 answered "B" and
     * question 1112 answered "AC".
     */
    private static final String ANSWERS = new Gson().toJson(List.of(new SubmitAnswerBeen("1111", "B"), new SubmitAnswerBeen("1112", "AC")));

    /** The question of that id in the groups of a question list. */
    private static QuestionListBeen.DataBean.QuestionBean question(List<QuestionListBeen.DataBean> groups, String id) {
        // Flattens every group's questions and takes the first one with that id; a missing id
        // throws NoSuchElementException.
        return groups.stream().flatMap(g -> g.getQuestion().stream()).filter(q -> q.getId().equals(id)).findFirst().orElseThrow();
    }

    @Test
    public void answerSetIsSubmittedAndReadBack() {
        signUp("13800004001").goods.add(2);
        QuestionListPresenter p = new QuestionListPresenter();
        p.attachView(rec.view(QuestionListContract.View.class));
        p.questionList("1", "2", "1", "2");
        // Before any submit, question 1111 has an empty answer_res.
        assertEquals("", question(rec.<QuestionListBeen>await("onQuestionListSuccess").getData(), "1111").getAnswer_res());

        Map<String, String> map = new HashMap<>();
        map.put("question_id", "1112");
        map.put("subject_id", "1");
        map.put("section_id", "");
        map.put("know_id", "1");
        map.put("answer", ANSWERS);
        // isSubmit is lowered again right after the call, so the later questionList runs with it
        // off.
        RetrofitClient.getInstance().isSubmit = true;
        p.questionSubmit(RetrofitClient.getInstance().getSignMap(map));
        RetrofitClient.getInstance().isSubmit = false;
        assertEquals(0, rec.<QuestionSubmitBeen>await("onQuestionSubmitSuccess").getCode());

        p.questionList("1", "2", "1", "2");
        List<QuestionListBeen.DataBean> groups = rec.<QuestionListBeen>await("onQuestionListSuccess").getData();
        assertEquals("B", question(groups, "1111").getAnswer_res());
        assertEquals("AC", question(groups, "1112").getAnswer_res());
        // 1112, the question_id sent with the answers, is the question marked current.
        assertEquals(1, question(groups, "1112").getCurrent());
    }

    @Test
    public void submittedPaperShowsInThePracticeRecords() {
        signUp("13800004002").goods.add(2);
        Map<String, String> map = new HashMap<>();
        map.put("exam_id", "1");
        map.put("score", "1");
        map.put("time", "95");
        // end_time is given in seconds since the epoch.
        map.put("end_time", System.currentTimeMillis() / 1000 + "");
        map.put("answer", ANSWERS);
        ShiJuanEndPresenter end = new ShiJuanEndPresenter();
        end.attachView(rec.view(ShiJuanEndContract.View.class));
        RetrofitClient.getInstance().isSubmit = true;
        end.recordSubmit(RetrofitClient.getSignMap(map));
        RetrofitClient.getInstance().isSubmit = false;
        assertEquals(0, rec.<RecordSubmitBeen>await("onRecordSubmitSuccess").getCode());

        QuestionSubjectPresenter p = new QuestionSubjectPresenter();
        p.attachView(rec.view(QuestionSubjectContract.View.class));
        p.testRecordList("1");
        List<TestRecordListBeen.DataBean> records = rec.<TestRecordListBeen>await("onTestRecordListSuccess").getData();
        assertEquals(1, records.size());
        // The single record belongs to exam 1, and its detail returns the submitted time of 95 and
        // the answer "AC" for question 1112.
        assertEquals(1, records.get(0).getExam_id());
        p.historyDetail(records.get(0).getId(), 0);
        TestHistoryDetailBeen.DataBean detail = rec.<TestHistoryDetailBeen>await("onTestHistoryDetailSuccess").getData();
        assertEquals(95, detail.getTime());
        assertEquals("AC", detail.getQuestion().stream().flatMap(g -> g.getQuestion().stream())
                .filter(q -> q.getId().equals("1112")).findFirst().orElseThrow().getAnswer_res());
    }

    @Test
    public void bankAuthIsZeroUntilAPurchaseIsGranted() {
        var user = signUp("13800004003");
        QuestionTitlePresenter p = new QuestionTitlePresenter();
        p.attachView(rec.view(QuestionTitleContract.View.class));
        p.questionTitle();
        assertEquals(0, auth(rec.await("onQuestionTitleSuccess"), 1));
        // Granting goods 2 takes effect on the next call without signing in again; it opens cert 1
        // but not cert 3.
        user.goods.add(2);
        p.questionTitle();
        QuestionTitleBeen titles = rec.await("onQuestionTitleSuccess");
        assertEquals(1, auth(titles, 1));
        assertEquals(0, auth(titles, 3));
    }

    private static int auth(QuestionTitleBeen titles, int cert) {
        // Picks the title whose id equals cert and returns its auth; a missing cert throws
        // NoSuchElementException.
        return titles.getData().stream().filter(t -> t.getId() == cert).findFirst().orElseThrow().getAuth();
    }
}
