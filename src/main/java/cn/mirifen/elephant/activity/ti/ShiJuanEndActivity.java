/*
 * Shows the result screen for a finished paper. initView reads the paper details and a time value
 * from the launching intent, derives the time string, the score and the correct count, and fills
 * the header and a per-type list. Unless the screen was opened only to review, it then sends the
 * answers through the presenter. A zero result code on the submit reply posts a refresh event on
 * the default EventBus. The back arrow and system back both return to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, while the answer button forwards the original extras to
 * QuestionListActivity.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.adapter.QuestionTypeLVAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.bean.SubmitAnswerBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.ShiJuanEndPresenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 试卷完成
 */

public class ShiJuanEndActivity extends BaseMvpActivity<ShiJuanEndPresenter> implements ShiJuanEndContract.View {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_dui_num)
    TextView tvDuiNum;
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_look_answer)
    TextView tvLookAnswer;
    //用时
    private int end_time, total_time;
    private double total_fen = 0;//总分，每题分数可有小数
    /**
     * showFen is the formatted score text; the same string is shown on screen and sent as the
     * submitted score.
     */
    private String showTime, showFen, item_id;
    private int dui_num = 0;//答对个数
    /**
     * True means the screen only reviews a past result: the intent's time is taken as elapsed
     * seconds and nothing is submitted.
     */
    private boolean is_detail_list = false;
    Gson gson = new Gson();
    private ExamInfoBeen examInfoBeen;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_juan_end;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    public void initView() {
        mPresenter = new ShiJuanEndPresenter();
        mPresenter.attachView(this);
        is_detail_list = getIntent().getBooleanExtra("is_detail_list", false);
        item_id = getIntent().getStringExtra("item_id");
        type_id = getIntent().getStringExtra("type_id");
        subject_id = getIntent().getStringExtra("subject_id");
        // Every later step of initView reads this object's data, so it must be in the intent.
        examInfoBeen = (ExamInfoBeen) getIntent().getSerializableExtra("examInfoBeen");
        //总用时
        if (is_detail_list) {//查看解析列表
            total_time = getIntent().getIntExtra("total_time", 0);
        } else {
            // For a live exam the intent value is the remaining seconds, so elapsed time is the
            // exam length in minutes times 60 minus it: a 90-minute paper with 600 s left gives
            // 5400 − 600 = 4800.
            end_time = getIntent().getIntExtra("total_time", 0);
            total_time = examInfoBeen.getData().getExam_time() * 60 - end_time;
        }

        timeSet();
        tvTime.setText(showTime);
        tvTotal.setText("总分" + examInfoBeen.getData().getScore_all() + "分");
        for (int i = 0; i < examInfoBeen.getData().getQuestions().size(); i++) {
            ExamInfoBeen.DataBean.QuestionsBean typeItem = examInfoBeen.getData().getQuestions().get(i);
            // Each question type adds its correct count times its per-question score; the score
            // comes as a string, and a non-numeric one throws NumberFormatException here.
            double fen = typeItem.getNumber_dui() * Double.parseDouble(typeItem.getScore());
            // Fractional shares are kept: 3 correct at "1.5" adds 4.5.
            total_fen += fen;
            dui_num += typeItem.getNumber_dui();
        }
        // A whole total shows without decimals ("3"), a fractional one as it is ("4.5").
        showFen = total_fen == (int) total_fen ? (int) total_fen + "" : total_fen + "";
        tvFen.setText(showFen);
        tvDuiNum.setText(dui_num + "");
        tvTitle.setText(examInfoBeen.getData().getName());
        QuestionTypeLVAdapter qa = new QuestionTypeLVAdapter(this, examInfoBeen.getData().getQuestions());
        lvType.setAdapter(qa);
        // Submission runs last so that showFen and total_time are already computed when they are
        // sent.
        if (!is_detail_list) {
            submitEnd();
        }
    }

    /**
     * Rebuilds the questions from the JSON text in the "mQList" extra and keeps only those with a
     * non-empty answer. It sends the exam id, the score text, the elapsed seconds, the current
     * Unix time in seconds and the kept answers as JSON, all through the signed parameter map.
     */
    private void submitEnd() {
        List<SubmitAnswerBeen> submitAnswerBeenList = new ArrayList<>();
        // getAsJsonArray throws if the extra does not hold a JSON array.
        JsonArray elements = new JsonParser().parse(getIntent().getStringExtra("mQList")).getAsJsonArray();
        for (JsonElement item : elements) {
            QuestionListBeen.DataBean.QuestionBean question = gson.fromJson(item, QuestionListBeen.DataBean.QuestionBean.class);
            if (!question.getAnswer_res().isEmpty()) {
                submitAnswerBeenList.add(new SubmitAnswerBeen(question.getId(), question.getAnswer_res()));
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("exam_id", item_id);
        params.put("score", showFen);
        params.put("time", total_time + "");
        params.put("end_time", System.currentTimeMillis() / 1000 + "");
        params.put("answer", gson.toJson(submitAnswerBeenList));
        // isSubmit is true only while recordSubmit is being called, and is reset as soon as that
        // call returns.
        RetrofitClient.getInstance().isSubmit = true;
        mPresenter.recordSubmit(RetrofitClient.getSignMap(params));
        RetrofitClient.getInstance().isSubmit = false;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable error) {

    }


    @Override
    public void onRecordSubmitSuccess(RecordSubmitBeen data) {
        // Only a zero code posts TiKuOutRefreshMessage(1); other codes do nothing here, and
        // onError is empty.
        if (data.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(1));
        }
    }


    /**
     * Splits total_time seconds into hours, minutes and seconds and pads each value below 10 with
     * a zero: 3725 gives 1 h, 2 m and 5 s, shown as "01:02:05".
     */
    public void timeSet() {
        int h = total_time / 3600;//时
        int m = (total_time - h * 3600) / 60;
        int s = total_time - h * 3600 - m * 60;
        showTime = (h < 10 ? "0" + h : h + "") + ":" + (m < 10 ? "0" + m : m + "") + ":" + (s < 10 ? "0" + s : s + "");
    }


    Intent intent;
    String type_id;
    String subject_id;

    @OnClick({R.id.tv_look_answer, R.id.iv_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.tv_look_answer:

                // Passes the same item, subject, paper, answer and question-list extras on, with
                // flags that open the list to review this paper's answers.
                intent = new Intent(this, QuestionListActivity.class);
                intent.putExtra("shijuan", true);
                intent.putExtra("item_id", item_id);
                intent.putExtra("type_id", type_id);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("examInfoBeen", examInfoBeen);
                intent.putExtra("dui", getIntent().getStringExtra("dui"));
                intent.putExtra("cuo", getIntent().getStringExtra("cuo"));
                intent.putExtra("mQList", getIntent().getStringExtra("mQList"));
                intent.putExtra("is_look_answer", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the default back action: instead of finishing, it goes to MainActivity with
     * CLEAR_TOP, which removes the activities above it in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
