/*
 * Loads the details of one exam paper, named by the "id" extra, and fills in its name, time limit,
 * question count, total score and pass score, plus one row per question type. initView only starts
 * the request; the screen fills in when onExamInfoSuccess receives code 0 and stores the response.
 * Two buttons open QuestionListActivity, one in paper mode and one in free-practice mode. Both do
 * nothing until a successful response has been stored.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.presenter.ExamInfoPresenter;
import cn.mirifen.elephant.util.Utils;

public class ExamInfoActivity extends BaseMvpActivity<ExamInfoPresenter> implements ExamInfoContract.View {

    @BindView(R.id.tv_time_right)
    TextView tvTimeRight;
    @BindView(R.id.tv_total_right)
    TextView tvTotalRight;
    @BindView(R.id.tv_exam_total_right)
    TextView tvExamTotalRight;
    @BindView(R.id.tv_pass_the_right)
    TextView tvPassTheRight;
    @BindView(R.id.tv_shijuan)
    TextView tvShijuan;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_start_ti)
    TextView tvStartTi;
    @BindView(R.id.tv_make_ti_ziyou)
    TextView tvMakeTiZiyou;
    @BindView(R.id.ll_ti_introduce)
    LinearLayout llTiIntroduce;
    private Context mContext;
    private String id;
    /**
     * Stays null until a response with code 0 arrives; the click handlers use this as the sign
     * that the exam data has loaded.
     */
    private ExamInfoBeen examInfoBeen;
    private String subject_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_info;
    }

    @Override
    public void initView() {
        mContext = this;
        id = getIntent().getStringExtra("id");
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter = new ExamInfoPresenter();
        mPresenter.attachView(this);

        mPresenter.examInfo(id);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.iv_back, R.id.tv_start_ti, R.id.tv_make_ti_ziyou})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_ti:
                // Without loaded data the tap is ignored, which keeps the next screen from opening
                // with no exam details.
                if (examInfoBeen != null) {
                    Intent intent = new Intent(mContext, QuestionListActivity.class);
                    // Paper mode sends "shijuan" as true and exam_type "1", and passes the whole
                    // response as an extra; for that, ExamInfoBeen must be Serializable or
                    // Parcelable.
                    intent.putExtra("shijuan", true);
                    intent.putExtra("item_id", "" + id);
                    intent.putExtra("section_id", "");
                    intent.putExtra("type_id", "2");
                    intent.putExtra("exam_type", "1");
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("examInfoBeen", examInfoBeen);

                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_make_ti_ziyou:
                if (examInfoBeen != null) {
                    Intent intent = new Intent(mContext, QuestionListActivity.class);
                    // Free-practice mode sends "shijuan" as false and exam_type "2", and passes no
                    // response object, so the next screen gets only the ids.
                    intent.putExtra("shijuan", false);
                    intent.putExtra("item_id", "" + id);
                    intent.putExtra("section_id", "");
                    intent.putExtra("type_id", "2");
                    intent.putExtra("exam_type", "2");
                    intent.putExtra("subject_id",subject_id);

                    mContext.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onExamInfoSuccess(ExamInfoBeen bean) {
        if (bean.getCode() == 0) {
            examInfoBeen = bean;

            tvShijuan.setText(bean.getData().getName());
            tvTimeRight.setText(bean.getData().getExam_time() + "分钟");

            // count adds up number_all across all question types; for example, types with 30 and
            // 20 questions give "50道题".
            int count = 0;
            for (ExamInfoBeen.DataBean.QuestionsBean questionsBean : bean.getData().getQuestions()) {
                count += questionsBean.getNumber_all();
                // Each question type adds a new row to llTiIntroduce without clearing the rows
                // already there. For example, 30 questions worth 2 points each read
                // "（共30道题，每道题2分）" after the type name.
                TextView textView = new TextView(this);
                textView.setText(questionsBean.getType_name() + "（共" + questionsBean.getNumber_all() + "道题，每道题" + questionsBean.getScore() + "分）");
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                llTiIntroduce.addView(textView);
            }
            tvTotalRight.setText(count + "道题");
            tvExamTotalRight.setText(bean.getData().getScore_all() + "分");
            tvPassTheRight.setText(bean.getData().getScore_pass() + "分");
            tvIntroduce.setText("本试卷是" + bean.getData().getName() + " ，各位且行且珍重！");

        } else {
            // On any non-zero code the fields keep their layout defaults and the message is shown
            // as a toast.
            Utils.toastMessage(this, bean.getMsg());
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
