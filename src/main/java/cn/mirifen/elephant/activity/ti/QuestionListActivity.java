/*
 * Runs a question practice and timed exam screen. It fetches the question types (cached as JSON
 * under the "question" preference) and then the question list through the presenter. The per-type
 * groups are flattened into one ordered list that backs a ViewPager of question pages and two
 * RecyclerView overviews. EventBus messages from pages and adapters move the pager, open and close
 * the overview panel, and refresh the right and wrong counts. In exam mode (shijuan) a one-second
 * countdown starts once the list loads; timing out or confirming the exit dialog counts correct
 * answers per exam section and passes the results to ShiJuanEndActivity. In practice mode, leaving
 * can first submit the answers to the server.
 */
package cn.mirifen.elephant.activity.ti;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.QuestionType1Adapter;
import cn.mirifen.elephant.adapter.QuestionType3Adapter;
import cn.mirifen.elephant.adapter.QuestionVP2Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.bean.SubmitAnswerBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.LastMessage;
import cn.mirifen.elephant.evenbus.RefreshNumMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.QuestionListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 模拟答题等
 */
public class QuestionListActivity extends BaseMvpActivity<QuestionListPresenter> implements QuestionListContract.View {
    /**
     * Panel that holds both overview lists; it slides in and out with myAnimLeft/myAnimRight, and
     * isTypeShow records whether it is open.
     */
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_again_type_2)
    TextView tvAgainType_2;
    @BindView(R.id.tv_title_type_2)
    TextView tvTitleType_2;
    @BindView(R.id.rv_question_type_1)
    RecyclerView rvQuestionType_1;
    @BindView(R.id.rv_question_type_2)
    RecyclerView rvQuestionType_2;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dui_num)
    TextView tvDuiNum;
    @BindView(R.id.tv_cuo_num)
    TextView tvCuoNum;
    /**
     * One page per entry of mList, so page index = question position - 1.
     */
    @BindView(R.id.vp_ti_list)
    ViewPager vpTiList;
    private Context mContext;
    /**
     * Server groups of questions; both overview adapters get this same list instance, so it is
     * cleared and refilled in place, never replaced.
     */
    private List<QuestionListBeen.DataBean> dataList = new ArrayList<>();
    private List<Fragment> mFragments;
    private QuestionType1Adapter questionType1Adapter;
    private QuestionType3Adapter questionType3Adapter;
    QuestionVP2Adapter questionVPAdapter;
    private Animation myAnimLeft;
    private Animation myAnimRight;
    private Dialog dialog_again;
    private Dialog dialog_over;
    //所有题目
    private List<QuestionListBeen.DataBean.QuestionBean> mList = new ArrayList<>();
    private boolean isTypeShow = false;
    /**
     * True while rvQuestionType_1 is the visible overview, false while rvQuestionType_2 is.
     */
    private boolean isGVType = false;
    //是否第一次展开
    private boolean isFirst = true;
    //是否保存当前答案
    private boolean isSave = false;
    //是否是试卷模式
    private boolean shijuan = false;
    //是否是查看试卷答案模式
    private boolean is_look_answer = false;
    //试卷总时长
    private int total_time = 0;
    //展示的时间
    private String showTime = "";
    private ExamInfoBeen examInfoBeen;
    private String item_id, section_id;
    String subject_id, type_id, exam_type;
    /**
     * Target page read by MyHandler when its delayed message arrives; the message carries no data
     * of its own.
     */
    private int message_position;
    /**
     * Zero-based index of the question whose current flag is 1; stays 0 when none is flagged.
     */
    int current_position = 0;

    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a queued delayed message does not keep
     * it alive; onDestroy also drops pending messages.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<QuestionListActivity> mActivity;

        public MyHandler(QuestionListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionListActivity activity = mActivity.get();
            if (mActivity != null) {
                //设置选择的题目
                activity.vpTiList.setCurrentItem(activity.message_position);
            }
        }
    }

    /**
     * Order matters: the mode flags are read before dialogOver (which checks shijuan), and both
     * dialogs are built before initType, because the adapters receive dialog_again.
     */
    @Override
    public void initView() {
        mContext = this;
        EventBus.getDefault().register(this);
        mPresenter = new QuestionListPresenter();
        mPresenter.attachView(this);
        mFragments = new ArrayList<>();
        shijuan = getIntent().getBooleanExtra("shijuan", false);
        is_look_answer = getIntent().getBooleanExtra("is_look_answer", false);
        item_id = getIntent().getStringExtra("item_id");
        section_id = getIntent().getStringExtra("section_id");
        type_id = getIntent().getStringExtra("type_id");
        subject_id = getIntent().getStringExtra("subject_id");
        exam_type = getIntent().getStringExtra("exam_type");
        //先判断是否已经加载过了，加载过了就不用再请求了
        if (UtilsData.getPreference(this, "question").getString("question_type") != null) {
            mPresenter.questionList(item_id, type_id, subject_id, exam_type);
        } else {
            mPresenter.indexType();
        }
        myAnimLeft = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
        myAnimRight = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
        dialogOver();
        dialogAgain();
        initType();
        if (shijuan) {
            tvAgainType_2.setVisibility(View.INVISIBLE);
            tvCuoNum.setVisibility(View.GONE);
            tvDuiNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            // exam_time is in minutes; for example 90 gives total_time 5400 seconds, shown as
            // "01:30:00".
            examInfoBeen = (ExamInfoBeen) getIntent().getSerializableExtra("examInfoBeen");
            if (examInfoBeen != null) {
                total_time = examInfoBeen.getData().getExam_time() * 60;
            }
            timeSet();
            tvTime.setText(showTime);
            if (is_look_answer) {
                tvTime.setVisibility(View.GONE);
                tvCuoNum.setVisibility(View.VISIBLE);
                tvDuiNum.setVisibility(View.VISIBLE);
                tvDuiNum.setText(getIntent().getStringExtra("dui") + "");
                tvCuoNum.setText(getIntent().getStringExtra("cuo") + "");
                // In answer review, the answered questions arrive as the "mQList" JSON that the
                // submit paths write. They are parsed here and later merged into mList by id in
                // onQuestionListSuccess.
                mQueslist = new ArrayList<>();
                JsonArray array = new JsonParser().parse(getIntent().getStringExtra("mQList")).getAsJsonArray();
                for (JsonElement element : array) {
                    QuestionListBeen.DataBean.QuestionBean question = gson.fromJson(element, QuestionListBeen.DataBean.QuestionBean.class);
                    mQueslist.add(question);
                }
            }
        } else {
            tvTime.setVisibility(View.GONE);
            tvCuoNum.setVisibility(View.VISIBLE);
            tvDuiNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-null only in answer review mode, filled in initView.
     */
    List<QuestionListBeen.DataBean.QuestionBean> mQueslist;

    /**
     * Splits total_time into hours, minutes and seconds and zero-pads each one below 10; for
     * example 3725 gives 1 h, (3725-3600)/60 = 2 min, 5 s → "01:02:05".
     */
    public void timeSet() {
        int hour, minute, second;
        hour = total_time / 60 / 60;
        minute = (total_time - hour * 60 * 60) / 60;
        second = total_time - hour * 60 * 60 - minute * 60;
        showTime = "" + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /*-----添加试卷倒计时-----*/
    Handler handler = new Handler();
    /**
     * The first call happens directly from onQuestionListSuccess and decrements at once, so the
     * clock starts one second below the full time. Each later tick is posted 1000 ms after the
     * last, until total_time reaches 0.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            total_time--;
            timeSet();
            tvTime.setText(showTime);
            if (total_time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Assumes mList holds the exam sections in order: section i covers indices [n -
                // number_all, n), where n is the running total. For example, sections of 10 and 5
                // cover 0–9 and 10–14.
                int n = 0;
                for (int i = 0; i < examInfoBeen.getData().getQuestions().size(); i++) {
                    n = n + examInfoBeen.getData().getQuestions().get(i).getNumber_all();
                    //这个类型的对题数量
                    int dui_count = 0;
                    for (int j = n - examInfoBeen.getData().getQuestions().get(i).getNumber_all(); j < n; j++) {
                        if (!mList.get(j).getAnswer_res().isEmpty()) {
                            // Only questions with sort 0 and choice other than 5 count as right,
                            // and only on exact string equality of the given answer and the answer
                            // key.
                            if (mList.get(j).getSort() == 0 && mList.get(j).getChoice() != 5
                                    && mList.get(j).getAnswer_res().equals(mList.get(j).getAnswer())) {
                                dui_count++;
                            }
                        }
                    }
                    examInfoBeen.getData().getQuestions().get(i).setNumber_dui(dui_count);
                }
                Intent intent = new Intent(mContext, ShiJuanEndActivity.class);
                intent.putExtra("examInfoBeen", examInfoBeen);
                // At timeout this is 0, the remaining time.
                intent.putExtra("total_time", total_time);
                intent.putExtra("item_id", item_id);
                intent.putExtra("type_id", type_id);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("dui", tvDuiNum.getText().toString());
                intent.putExtra("cuo", tvCuoNum.getText().toString());
                // Only answered questions are serialized; review mode reads this JSON back as
                // "mQList".
                List<QuestionListBeen.DataBean.QuestionBean> mQList = new ArrayList<>();
                for (QuestionListBeen.DataBean.QuestionBean b : mList) {
                    if (!b.getAnswer_res().isEmpty()) {
                        mQList.add(b);
                    }
                }
                intent.putExtra("mQList", gson.toJson(mQList));
                startActivity(intent);
                // Finishing after the result screen starts keeps Back from returning to the
                // expired exam.
                finish();
            }
        }
    };

    /**
     * Builds the exit dialog. Its content depends on shijuan: in exam mode it shows a hint instead
     * of the save toggle, so the flag must be set before this runs.
     */
    private void dialogOver() {
        dialog_over = new Dialog(this, R.style.ExitDialog);
        View inflate = View.inflate(this, R.layout.dialog_over, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_again = inflate.findViewById(R.id.tv_again);
        TextView tv_save = inflate.findViewById(R.id.tv_save);
        TextView tv_hint = inflate.findViewById(R.id.tv_hint);
        if (shijuan) {
            tv_save.setVisibility(View.GONE);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
            tv_save.setVisibility(View.VISIBLE);
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shijuan) {
                    Utils.toastCenterMessage(mContext, "试卷保存待开放");
                } else {
                    // The save row acts as a checkbox: each tap flips isSave and swaps the
                    // indicator drawable, and tv_again reads isSave when pressed.
                    if (isSave) {
                        isSave = false;
                        Drawable drawable = getResources().getDrawable(R.drawable.d666666_oval_out_15);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_save.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        isSave = true;
                        Drawable drawable = getResources().getDrawable(R.drawable.d16b45d_oval_15);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_save.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_over.dismiss();
            }
        });
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shijuan) {
                    dialog_over.dismiss();
                    //查看所有的答案，当选中后提交卷子
                    for (int i = 0; i < examInfoBeen.getData().getQuestions().size(); i++) {
                        //这个类型的对题数量
                        int dui_count = 0;
                        for (int j = 0; j < mList.size(); j++) {
                            if (examInfoBeen.getData().getQuestions().get(i).getType_id() == mList.get(j).getType_id()) {
                                if (!mList.get(j).getAnswer_res().isEmpty()) {
                                    if (mList.get(j).getSort() == 0 && mList.get(j).getChoice() != 5
                                            && mList.get(j).getAnswer_res().equals(mList.get(j).getAnswer())) {
                                        dui_count++;
                                    }
                                }
                            }
                        }
                        examInfoBeen.getData().getQuestions().get(i).setNumber_dui(dui_count);
                    }
                    Intent intent = new Intent(mContext, ShiJuanEndActivity.class);
                    intent.putExtra("examInfoBeen", examInfoBeen);
                    // Passes the seconds still left on the clock.
                    intent.putExtra("total_time", total_time);
                    intent.putExtra("item_id", item_id);
                    intent.putExtra("type_id", type_id);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("dui", tvDuiNum.getText().toString());
                    intent.putExtra("cuo", tvCuoNum.getText().toString());
                    List<QuestionListBeen.DataBean.QuestionBean> mQList = new ArrayList<>();
                    for (QuestionListBeen.DataBean.QuestionBean b : mList) {
                        if (!b.getAnswer_res().isEmpty()) {
                            mQList.add(b);
                        }
                    }
                    intent.putExtra("mQList", gson.toJson(mQList));
                    startActivity(intent);
                    finish();
                } else {
                    if (isSave) {
                        List<SubmitAnswerBeen> answers = new ArrayList<>();
                        for (QuestionListBeen.DataBean.QuestionBean b : mList) {
                            // Sends every answered question plus the question now on screen, even
                            // when it is unanswered; for example, answers to questions 1 and 3
                            // while viewing unanswered question 5 give three entries.
                            if (!b.getAnswer_res().isEmpty() || b.getId().equals(mList.get(vpTiList.getCurrentItem()).getId())) {
                                answers.add(new SubmitAnswerBeen(b.getId(), b.getAnswer_res()));
                            }
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("question_id", mList.get(vpTiList.getCurrentItem()).getId());
                        map.put("subject_id", subject_id);
                        map.put("section_id", section_id);
                        map.put("know_id", item_id);
                        map.put("answer", gson.toJson(answers));
                        // The isSubmit flag is set only while getSignMap builds the signed
                        // parameters and the presenter call is made, then reset.
                        RetrofitClient.getInstance().isSubmit = true;
                        mPresenter.questionSubmit(RetrofitClient.getInstance().getSignMap(map));
                        RetrofitClient.getInstance().isSubmit = false;
                    } else {
                        dialog_over.dismiss();
                        finish();
                    }
                }
            }
        });
        dialog_over.setContentView(inflate);
        // Neither an outside touch nor Back closes the dialog; only its buttons do.
        dialog_over.setCanceledOnTouchOutside(false);
        dialog_over.setCancelable(false);
    }

    /**
     * Opens the overview panel, like a tap on tv_num. ThreadMode.POSTING runs this on the poster's
     * thread, so LastMessage must be posted from the main thread because views are touched.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void showTypeList(LastMessage messageEvent) {
        if (!isTypeShow) {
            isTypeShow = true;
            rlType.setVisibility(View.VISIBLE);
            rlType.startAnimation(myAnimLeft);
            // Only the first opening forces the first overview list and its icon; later openings
            // keep whichever list was last chosen.
            if (isFirst) {
                isFirst = false;
                if (!isGVType) {
                    isGVType = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvNum.setCompoundDrawables(drawable, null, null, null);
                    rvQuestionType_1.setVisibility(View.VISIBLE);
                    rvQuestionType_2.setVisibility(View.INVISIBLE);
                    tvTitleType_2.setVisibility(View.GONE);
                    tvAgainType_2.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void jumpToQuestion(JumpMessage messageEvent) {
        //更新viewpager的位置，对应当前的题目
        if (messageEvent.getMessage() >= 0 && messageEvent.getMessage() < mList.size()) {
            vpTiList.setCurrentItem(messageEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void selectTypePosition(TiKuPositionMessage messageEvent) {
        // The message holds a 1-based question number, turned into a page index below; a value of
        // 0 leaves isTypeShow unchanged.
        if (messageEvent.getMessage() != 0) {
            isTypeShow = false;
        }
        rlType.startAnimation(myAnimRight);
        rlType.setVisibility(View.GONE);
        vpTiList.setCurrentItem(messageEvent.getMessage() - 1);
    }

    /**
     * Called after an answer changes: it redraws both overviews and recounts the right and wrong
     * answers. In exam mode it also moves the pager to the reported position 400 ms later through
     * mHandler, after the current event has finished.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshNumCounts(RefreshNumMessage messageEvent) {
        questionType1Adapter.notifyDataSetChanged();
        questionType3Adapter.notifyDataSetChanged();
        if (shijuan) {
            //设置选择的题目
            message_position = messageEvent.getMessage();
            // Queued messages read the field when handled, so several pending messages all go to
            // the latest position.
            mHandler.sendMessageDelayed(Message.obtain(), 400);
        }
        int dui_num = 0;
        int cuo_num = 0;
        //判断对和错的数量都是多少
        for (QuestionListBeen.DataBean.QuestionBean b : mList) {
            if (!b.getAnswer_res().isEmpty()) {
                // Unanswered questions, questions with non-zero sort, and questions with choice 5
                // appear in neither count; for example, three answered choice questions with two
                // matching the key show 2 right and 1 wrong.
                if (b.getSort() == 0 && b.getChoice() != 5) {
                    if (b.getAnswer_res().equals(b.getAnswer())) {
                        dui_num++;
                    } else {
                        cuo_num++;
                    }
                }
            }
        }
        tvDuiNum.setText(dui_num + "");
        tvCuoNum.setText(cuo_num + "");
    }

    /**
     * Same count as refreshNumCounts but with no adapter refresh or page move; used after loading
     * and after a reset.
     */
    public void initTiNum() {
        int dui_num = 0;
        int cuo_num = 0;
        //判断对和错的数量都是多少
        for (QuestionListBeen.DataBean.QuestionBean b : mList) {
            if (!b.getAnswer_res().isEmpty()) {
                if (b.getSort() == 0 && b.getChoice() != 5) {
                    if (b.getAnswer_res().equals(b.getAnswer())) {
                        dui_num++;
                    } else {
                        cuo_num++;
                    }
                }
            }
        }
        tvDuiNum.setText(dui_num + "");
        tvCuoNum.setText(cuo_num + "");
    }

    /**
     * Both overview lists share dataList and dialog_again, so dialog_again must already exist when
     * this runs.
     */
    private void initType() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        rvQuestionType_1.setItemAnimator(new DefaultItemAnimator());
        rvQuestionType_1.setLayoutManager(layoutManager);//给RecyclerView设置布局
        questionType1Adapter = new QuestionType1Adapter(this, dataList, dialog_again, shijuan, is_look_answer);
        rvQuestionType_1.setAdapter(questionType1Adapter); //设置适配器
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        rvQuestionType_2.setItemAnimator(new DefaultItemAnimator());
        rvQuestionType_2.setLayoutManager(layoutManager2);//给RecyclerView设置布局
        questionType3Adapter = new QuestionType3Adapter(this, dataList, dialog_again, shijuan, is_look_answer);
        rvQuestionType_2.setAdapter(questionType3Adapter); //设置适配器
    }

    /**
     * Answer review and exam_type "2" leave directly; every other case asks first through the exit
     * dialog, matching the rule for iv_back.
     */
    @Override
    public void onBackPressed() {
        if (is_look_answer) {
            super.onBackPressed();
        } else {
            if (exam_type != null && exam_type.equals("2")) {
                super.onBackPressed();
            } else {
                dialog_over.show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void showLoading() {
        // Checks the shared progress dialog's state so it is never shown twice or dismissed while
        // hidden.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    Gson gson = new Gson();

    /**
     * Code 0 rebuilds the screen. Codes 11, 12, 21, 22 and 23 open LoginActivity, with a toast
     * only for 11; any other code shows the server message.
     */
    @Override
    public void onQuestionListSuccess(QuestionListBeen bean) {
        if (bean.getCode() == 0) {
            // Both lists are cleared in place because the adapters and the pager adapter hold
            // these same instances.
            mList.clear();
            dataList.clear();
            //设置题目类型
            List<IndexTypeBeen.DataBean> type_list = new ArrayList<>();
            // The cache read here was written in onIndexTypeSuccess, or found in initView, before
            // this list was requested.
            JsonArray array = new JsonParser().parse(UtilsData.getPreference(this, "question").getString("question_type")).getAsJsonArray();
            for (JsonElement element : array) {
                IndexTypeBeen.DataBean type = gson.fromJson(element, IndexTypeBeen.DataBean.class);
                type_list.add(type);
            }
            int n = 0;
            for (QuestionListBeen.DataBean b : bean.getData()) {
                for (QuestionListBeen.DataBean.QuestionBean q : b.getQuestion()) {
                    // Each question copies sort and choice from its matching type; when several
                    // types match, the last one wins, and with no match the question keeps its own
                    // values. These two fields decide which answers are counted.
                    for (IndexTypeBeen.DataBean d : type_list) {
                        if (q.getType_id() == d.getType_id()) {
                            q.setSort(d.getSort());
                            q.setChoice(d.getChoice());
                        }
                    }
                    if (q.getCurrent() == 1) {
                        current_position = n;
                    }
                    // current_position takes n before the increment, while position is 1-based;
                    // for example, a flagged third question gives current_position 2 and position
                    // 3.
                    q.setPosition(++n);
                    mList.add(q);
                }
            }
            // Review mode copies stored answers onto the freshly loaded questions by id, skipping
            // empty ones. If mQueslist is null the method returns here, leaving dataList empty and
            // the pager without an adapter.
            if (is_look_answer) {
                if (mQueslist == null) {
                    return;
                }
                for (int i = 0; i < mQueslist.size(); i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (mQueslist.get(i).getId().equals(mList.get(j).getId()) && !mQueslist.get(i).getAnswer_res().isEmpty()) {
                            mList.get(j).setAnswer_res(mQueslist.get(i).getAnswer_res());
                        }
                    }
                }
            }
            dataList.addAll(bean.getData());
            if (dataList.size() != 0) {
                tvTitleType_2.setText(dataList.get(0).getType_name());
            }
            questionType1Adapter.notifyDataSetChanged();
            //设置viewpager
            questionVPAdapter = new QuestionVP2Adapter(getSupportFragmentManager(), mList, subject_id, shijuan, current_position);
            vpTiList.setAdapter(questionVPAdapter);
            // When current_position is 0, no page-selected event follows, so this text stays.
            tvNum.setText("1/" + mList.size());
            initTiNum();

            rvQuestionType_2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int scrollState;

                /**
                 * state：RecyclerView当前滚动状态
                 * SCROLL_STATE_DRAGGING OR SCROLL_STATE_SETTLING 表示不在静止状态
                 * SCROLL_STATE_IDLE 表示静止状态。
                 */
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                }

                /**
                 * dx dy 表示水平或垂直方向滚动距离 单位为像素。
                 */
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {

                    }
                }
            });
            //设置viewpager刷新监听
            vpTiList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    tvNum.setText((position + 1) + "/" + mList.size());
                    EventBus.getDefault().post(new ResetMessage(position + 1, is_look_answer));
                    if ((mList.size() - 1) == position) {
                        //已经是最后一个了
                        Utils.toastCenterMessage(mContext, "最后一题");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Reopens the question that was flagged current.
            vpTiList.setCurrentItem(current_position);
            /*-----当前是试卷的时候走这个方法开始计时-----*/
            if (shijuan) {
                if (!is_look_answer) {
                    // Starts the countdown synchronously; from then on the runnable reposts
                    // itself. In review mode a ResetMessage is posted by hand, because setting the
                    // same page fires no page-selected event.
                    runnable.run();
                } else {
                    EventBus.getDefault().post(new ResetMessage(vpTiList.getCurrentItem() + 1, is_look_answer));
                }
            }

        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuestionSubmitSuccess(QuestionSubmitBeen bean) {
        // On success, other screens are told to refresh through TiKuOutRefreshMessage and this
        // screen closes; the server message is shown either way.
        if (bean.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            dialog_over.dismiss();
            finish();
        }
        Utils.toastCenterMessage(this, bean.getMsg());
    }

    @Override
    public void onQuestionAgainSuccess(AgainBeen bean) {
    }

    /**
     * Caches the type list as JSON before requesting the questions, which guarantees
     * onQuestionListSuccess finds it.
     */
    @Override
    public void onIndexTypeSuccess(IndexTypeBeen bean) {
        if (bean.getCode() == 0) {
            UtilsData.getPreference(this, "question").put("question_type", "" + gson.toJson(bean.getData()));
            mPresenter.questionList(item_id, type_id, subject_id, exam_type);
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * tv_num opens the panel when it is closed and, while it is open, swaps between the two
     * overview lists. Bound ids without a case do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_over_ti, R.id.iv_close_type, R.id.tv_again_type_2, R.id.tv_num, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_over_ti:
                if (is_look_answer) {
                    finish();
                } else {
                    if (exam_type != null && exam_type.equals("2")) {
                        finish();
                    } else {
                        dialog_over.show();
                    }
                }
                break;
            case R.id.tv_num:
                if (!isTypeShow) {
                    isTypeShow = true;
                    rlType.setVisibility(View.VISIBLE);
                    rlType.startAnimation(myAnimLeft);
                    if (isFirst) {
                        isFirst = false;
                        if (!isGVType) {
                            isGVType = true;
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvNum.setCompoundDrawables(drawable, null, null, null);
                            rvQuestionType_1.setVisibility(View.VISIBLE);
                            rvQuestionType_2.setVisibility(View.INVISIBLE);
                            tvTitleType_2.setVisibility(View.GONE);
                            tvAgainType_2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (isGVType) {
                        isGVType = false;
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_ti_type_1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvNum.setCompoundDrawables(drawable, null, null, null);
                        rvQuestionType_1.setVisibility(View.GONE);
                        rvQuestionType_2.setVisibility(View.VISIBLE);
                    } else {
                        isGVType = true;
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvNum.setCompoundDrawables(drawable, null, null, null);
                        rvQuestionType_1.setVisibility(View.VISIBLE);
                        rvQuestionType_2.setVisibility(View.INVISIBLE);
                        tvTitleType_2.setVisibility(View.GONE);
                        tvAgainType_2.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_close_type:
                isTypeShow = false;
                rlType.startAnimation(myAnimRight);
                rlType.setVisibility(View.GONE);
                break;
            case R.id.tv_again_type_2:
                dialog_again.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        dataList.clear();
        mList.clear();
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Builds the restart dialog, which adapters can open. Confirming clears every local answer and
     * selection (-1), recounts, redraws the overviews, notifies the server through questionAgain,
     * returns to the first page and closes the panel.
     */
    private void dialogAgain() {
        dialog_again = new Dialog(this, R.style.ExitDialog);
        View inflate = View.inflate(this, R.layout.dialog_again, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_again = inflate.findViewById(R.id.tv_again);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.dismiss();
            }
        });
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.dismiss();
                for (QuestionListBeen.DataBean.QuestionBean b : mList) {
                    b.setAnswer_res("");
                    b.setSelect_position(-1);
                }
                //刷新一次数量
                initTiNum();
                questionType1Adapter.notifyDataSetChanged();
                questionType3Adapter.notifyDataSetChanged();
                mPresenter.questionAgain(item_id);
                vpTiList.setCurrentItem(0);
                // Posted by hand because setCurrentItem(0) fires no page-selected event when page
                // 0 is already showing.
                EventBus.getDefault().post(new ResetMessage(0 + 1, is_look_answer));
                isTypeShow = false;
                rlType.startAnimation(myAnimRight);
                rlType.setVisibility(View.GONE);
            }
        });
        dialog_again.setContentView(inflate);
        dialog_again.setCanceledOnTouchOutside(false);
        dialog_again.setCancelable(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        is_look_answer = intent.getBooleanExtra("is_look_answer", false);
    }
}
