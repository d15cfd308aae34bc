/*
 * Drives a question-bank screen for one certificate, whose id comes from the fragment arguments.
 * It asks the presenter for the certificate's subjects, fills a drop-down subject picker, and for
 * the chosen subject loads a grid of practice entries, a list of recommended papers and a list of
 * past test records. The requests chain through the presenter callbacks: initView asks for
 * subjects, onQuestionSubjectSuccess requests records and subject info for the first subject, and
 * onSubjectInfoSuccess requests the paper list. Tapping a record calls historyDetail, then
 * examInfo, and onExamInfoSuccess scores the attempt and opens the result screen. An event bus
 * subscription lets other screens trigger reloads, and the grid and paper taps are blocked with a
 * toast while auth is 0.
 */
package cn.mirifen.elephant.fragment.tiku;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.util.DensityUtil;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.ti.ChapterPracticeActivity;
import cn.mirifen.elephant.activity.ti.CollecitonActivity;
import cn.mirifen.elephant.activity.ti.ExamInfoActivity;
import cn.mirifen.elephant.activity.ti.HistoryQusetionActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanEndActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanListActivity;
import cn.mirifen.elephant.activity.ti.WrongIndexActivity;
import cn.mirifen.elephant.adapter.ShijuanListAdapter;
import cn.mirifen.elephant.adapter.SubjectInfoGVAdapter;
import cn.mirifen.elephant.adapter.SubjectMaxAdapter;
import cn.mirifen.elephant.adapter.TestRecordListAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.presenter.QuestionSubjectPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.view.MaxHeightRecyclerView;
import cn.mirifen.elephant.view.MyGridView;
import cn.mirifen.elephant.widget.MPopupWindow;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into the contract methods below with each response bean, and every
 * handler treats code 0 as success.
 */
public class TiKuFragment extends BaseMvpFragment<QuestionSubjectPresenter> implements QuestionSubjectContract.View {
    RecyclerView rvShijuanList;
    RecyclerView rvTestRecordsList;
    TextView tvTitleName;
    TextView tvTuijian;
    TextView tvTestRecords;
    ImageView ivHeight;
    RecyclerView rvCourseList;
    private MPopupWindow popupWindow;
    private MaxHeightRecyclerView maxHeightRv;
    private SubjectMaxAdapter selectSubjectAdapter;
    /**
     * Backs the subject picker adapter and is cleared and refilled on each successful subject
     * response.
     */
    private ArrayList<QuestionSubjectBeen.DataBean> selectList = new ArrayList<>();
    private ScrollView svView;
    private MyGridView gvInfo;
    private SubjectInfoGVAdapter subjectInfoGVAdapter;
    /**
     * Grid entries for the current subject. Each entry's type chooses which screen a tap opens.
     */
    private ArrayList<SubjectInfoBeen.DataBean> subjectInfoList = new ArrayList<>();
    /**
     * Id last passed to subjectInfo. It stays empty until the first subject response, and
     * refreshFromOutside reuses it.
     */
    private String subjectInfoId = "";
    private ShijuanListAdapter shijuanListAdapter;
    private ArrayList<ShiJuanListBeen.DataBean> mList = new ArrayList<>();
    private ArrayList<TestRecordListBeen.DataBean> mRecordList = new ArrayList<>();
    /**
     * Null until the first subject response. It is overwritten by onSubjectInfoSuccess with the id
     * the presenter hands back, and is passed as an extra to every screen started here.
     */
    private String subject_id;
    private Intent intent;
    private TestRecordListAdapter testRecordListAdapter;
    /**
     * Holds the history detail between onTestHistoryDetailSuccess and onExamInfoSuccess, which
     * reads it, so the detail callback must run before the exam one.
     */
    TestHistoryDetailBeen testHisBeen;
    /**
     * Copied from the arguments. A value of 0 means every grid and paper tap only shows the
     * purchase toast.
     */
    public int auth;
    private boolean reRequested = false;//code 21 只重新请求一次
    /**
     * Serializes the answered-question list into a JSON string extra for the result screen.
     */
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiku;
    }


    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        mPresenter = new QuestionSubjectPresenter();
        // Attaching before the first request lets the presenter deliver its callbacks to this
        // view.
        mPresenter.attachView(this);
        // Starts the load chain with the certificate id.
        mPresenter.questionSubject(getArguments().getString("id"));
        // Bundle.getInt returns 0 when the key is missing, so a fragment built without auth starts
        // locked.
        auth = getArguments().getInt("auth");
        svView = view.findViewById(R.id.sv_view);
        //推荐试卷
        rvShijuanList = view.findViewById(R.id.rv_shijuan_list);
        //练习记录
        rvTestRecordsList = view.findViewById(R.id.rv_test_records_list);
        //标题
        tvTitleName = view.findViewById(R.id.tv_title_name);
        //推荐
        tvTuijian = view.findViewById(R.id.tv_tuijian);
        //练习记录
        tvTestRecords = view.findViewById(R.id.tv_test_records);
        //选择科目时弹出窗口的锚点
        ivHeight = view.findViewById(R.id.iv_height);
        //课程列表
        rvCourseList = view.findViewById(R.id.rv_course_list);
        gvInfo = view.findViewById(R.id.gv_info);
        //选择之后的九宫格
        subjectInfoGVAdapter = new SubjectInfoGVAdapter(getActivity(), subjectInfoList);
        gvInfo.setAdapter(subjectInfoGVAdapter);
        gvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When locked, the toast is the only effect and no screen opens.
                if (auth == 0) {
                    Utils.toastMessage(getActivity(), "购买后才能做题");
                } else {
                    // Type 1 opens chapter practice, 2 and 4 both open the paper list with class_
                    // "1" and "3", 3 opens history questions, 5 the wrong-answer index and 6 the
                    // collection. Any other type does nothing.
                    if (subjectInfoList.get(position).getType() == 1) {
                        intent = new Intent(getActivity(), ChapterPracticeActivity.class);
                        intent.putExtra("subject_id", subject_id);
                        startActivity(intent);
                    } else if (subjectInfoList.get(position).getType() == 2) {
                        intent = new Intent(getActivity(), ShiJuanListActivity.class);
                        intent.putExtra("cert_id", getArguments().getString("id"));
                        intent.putExtra("subject_id", subject_id);
                        intent.putExtra("class_", "1");
                        startActivity(intent);
                    } else if (subjectInfoList.get(position).getType() == 3) {
                        intent = new Intent(getActivity(), HistoryQusetionActivity.class);
                        intent.putExtra("cert_id", getArguments().getString("id"));
                        intent.putExtra("subject_id", subject_id);
                        startActivity(intent);
                    } else if (subjectInfoList.get(position).getType() == 4) {
                        intent = new Intent(getActivity(), ShiJuanListActivity.class);
                        intent.putExtra("cert_id", getArguments().getString("id"));
                        intent.putExtra("subject_id", subject_id);
                        intent.putExtra("class_", "3");
                        startActivity(intent);
                    } else if (subjectInfoList.get(position).getType() == 5) {
                        intent = new Intent(getActivity(), WrongIndexActivity.class);
                        intent.putExtra("subject_id", subject_id);
                        startActivity(intent);
                    } else if (subjectInfoList.get(position).getType() == 6) {
                        intent = new Intent(getActivity(), CollecitonActivity.class);
                        intent.putExtra("subject_id", subject_id);
                        startActivity(intent);
                    }
                }
            }
        });
        //初始化弹出窗口
        popup();

        // Each RecyclerView needs its own layout manager, so the records list gets a second one
        // further down.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShijuanList.setItemAnimator(new DefaultItemAnimator());
        rvShijuanList.setLayoutManager(manager);
        // With nested scrolling off, the list scrolls together with the enclosing ScrollView
        // instead of on its own.
        rvShijuanList.setNestedScrollingEnabled(false);
        shijuanListAdapter = new ShijuanListAdapter(getActivity(), mList);
        shijuanListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (auth == 0) {
                    Utils.toastMessage(getActivity(), "购买后才能做题");
                } else {
                    Intent intent = new Intent(getActivity(), ExamInfoActivity.class);
                    // The numeric paper id is sent as a string extra.
                    intent.putExtra("id", mList.get(position).getId() + "");
                    intent.putExtra("subject_id", subject_id + "");
                    startActivity(intent);
                }
            }
        });
        rvShijuanList.setAdapter(shijuanListAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvTestRecordsList.setItemAnimator(new DefaultItemAnimator());
        rvTestRecordsList.setLayoutManager(manager1);
        rvTestRecordsList.setNestedScrollingEnabled(false);
        testRecordListAdapter = new TestRecordListAdapter(getActivity(), mRecordList);
        testRecordListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is passed along so the detail callback can look up the exam_id of
                // the same record.
                mPresenter.historyDetail(mRecordList.get(position).getId(), position);
            }
        });
        rvTestRecordsList.setAdapter(testRecordListAdapter);
    }

    /**
     * Only title, id and auth go into the arguments. id is the certificate id that initView and
     * the paper-list requests read back.
     */
    public static TiKuFragment newInstance(String title, String id, int auth, String group_id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putInt("auth", auth);
        TiKuFragment fragment = new TiKuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        // The shared dialog is shown only when not already visible, so overlapping requests don't
        // stack dialogs.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onQuestionSubjectSuccess(QuestionSubjectBeen bean) {
        // An empty data list leaves the picker and title unchanged and sends no further requests.
        // A non-zero code only shows the message.
        if (bean.getCode() == 0) {
            if (bean.getData().size() != 0) {
                selectList.clear();
                selectList.addAll(bean.getData());
                // A new adapter and layout manager are set on the picker list on every successful
                // response.
                selectSubjectAdapter = new SubjectMaxAdapter(getActivity(), selectList);
                maxHeightRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                maxHeightRv.setItemAnimator(new DefaultItemAnimator());
                maxHeightRv.setAdapter(selectSubjectAdapter);
                selectSubjectAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // setItem marks the tapped row before the window closes.
                        selectSubjectAdapter.setItem(position);
                        popupWindow.dismiss();
                        // Indexes the bean captured from this response, the same list the adapter
                        // shows. Unlike the initial load, a pick requests only subject info, so
                        // the record list is not reloaded here.
                        tvTitleName.setText(bean.getData().get(position).getTitle());
                        subjectInfoId = "" + bean.getData().get(position).getId();
                        mPresenter.subjectInfo(subjectInfoId);
                    }
                });
                // The first subject is selected by default, and its id is used both as subject_id
                // and subjectInfoId.
                tvTitleName.setText(bean.getData().get(0).getTitle());
                subject_id = "" + bean.getData().get(0).getId();
                mPresenter.testRecordList(subject_id);
                subjectInfoId = "" + bean.getData().get(0).getId();
                mPresenter.subjectInfo(subjectInfoId);
                tvTitleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title acts as a toggle: a second tap while open closes the picker.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            // The window height is set on every open to the scroll view's current
                            // height plus 6 dp converted to pixels, so it covers the content under
                            // the anchor.
                            popupWindow.setHeight(svView.getHeight() + DensityUtil.dip2px(getActivity(), 6));
                            popupWindow.showAsDropDown(ivHeight);
                            // Shows the up arrow while the picker is open. The dismiss listener
                            // swaps it back.
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_shang_lv);
                            // setCompoundDrawables draws nothing without bounds, so they are set
                            // from the drawable's intrinsic minimum size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvTitleName.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });
            }
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubjectInfoSuccess(SubjectInfoBeen bean, String subject_id) {
        // The paper list is requested before the code check, so it is reloaded on failure as well.
        // It passes the certificate id, a fixed "1" in the fourth slot and empty strings
        // elsewhere.
        mPresenter.shiJuanList(getArguments().getString("id"), "", "", "1", "", "");
        if (bean.getCode() == 0) {
            // "" + subject_id turns a null argument into the string "null".
            this.subject_id = "" + subject_id;
            subjectInfoList.clear();
            subjectInfoList.addAll(bean.getData());
            subjectInfoGVAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShiJuanListSuccess(ShiJuanListBeen bean) {
        if (bean.getCode() == 0) {
            // Clearing the flag on success allows one retry again for a later code 21.
            reRequested = false;
            mList.clear();
            mList.addAll(bean.getData());
            // The "recommended" header is shown only when at least one paper came back.
            if (mList.size() != 0) {
                tvTuijian.setVisibility(View.VISIBLE);
            } else {
                tvTuijian.setVisibility(View.GONE);
            }
            shijuanListAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 21 && !reRequested) {
            reRequested = true;
            mPresenter.shiJuanList(getArguments().getString("id"), "", "", "1", "", "");
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshFromOutside(TiKuOutRefreshMessage messageEvent) {
        // Message 0 reloads the grid, which in turn reloads the paper list through
        // onSubjectInfoSuccess. Message 1 reloads test records. Other values are ignored. POSTING
        // runs this on the poster's thread.
        if (messageEvent.getMessage() == 0) {
            mPresenter.subjectInfo(subjectInfoId);
        } else if (messageEvent.getMessage() == 1) {
            mPresenter.testRecordList(subject_id);

        }
    }

    @Override
    public void onTestRecordListSuccess(TestRecordListBeen bean) {
        // Same code handling as the paper list, except that code 21 is never retried here.
        if (bean.getCode() == 0) {
            mRecordList.clear();
            mRecordList.addAll(bean.getData());
            if (mRecordList.size() != 0) {
                tvTestRecords.setVisibility(View.VISIBLE);
            } else {
                tvTestRecords.setVisibility(View.GONE);
            }
            testRecordListAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //考试历史详情
    @Override
    public void onTestHistoryDetailSuccess(TestHistoryDetailBeen bean, int position) {
        // The position indexes mRecordList as it is when the response arrives, not when the record
        // was tapped.
        if (bean.getCode() == 0) {
            testHisBeen = bean;
            mPresenter.examInfo(mRecordList.get(position).getExam_id() + "");
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExamInfoSuccess(ExamInfoBeen bean, String shijuan_id) {
        // For each question group of the exam, every detail group with the same type_id is
        // scanned. Answered items whose answer_res equals answer count as correct, other answered
        // items as wrong, and items with an empty answer_res count as neither. For example, a
        // group with "A"/"A", "B"/"C" and ""/"D" gives correctCount 1 and adds 1 to totalWrong.
        int totalCorrect = 0;
        int totalWrong = 0;
        for (int i = 0; i < bean.getData().getQuestions().size(); i++) {
            for (int j = 0; j < testHisBeen.getData().getQuestion().size(); j++) {
                //如果两个类型相同
                if (bean.getData().getQuestions().get(i).getType_id() == testHisBeen.getData().getQuestion().get(j).getType_id()) {
                    int correctCount = 0;
                    for (int k = 0; k < testHisBeen.getData().getQuestion().get(j).getQuestion().size(); k++) {
                        if (!testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer_res().isEmpty()) {
                            if (testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer_res().equals(testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer())) {
                                correctCount++;
                            } else {
                                totalWrong++;
                            }
                        }
                    }
                    // The per-group correct count is written into the exam bean that is sent on.
                    // If several detail groups share a type, the last one's count is stored, while
                    // totalCorrect adds all of them.
                    bean.getData().getQuestions().get(i).setNumber_dui(correctCount);
                    totalCorrect += correctCount;
                }
            }
        }
        Intent intent = new Intent(getActivity(), ShiJuanEndActivity.class);
        //是否列表过来的
        intent.putExtra("is_detail_list", true);
        intent.putExtra("item_id", shijuan_id);
        // The result screen always gets a fixed type_id of "2" from this path.
        intent.putExtra("type_id", "2");
        intent.putExtra("subject_id", subject_id + "");
        intent.putExtra("examInfoBeen", bean);
        // The elapsed time comes from the history detail, not from the exam bean.
        intent.putExtra("total_time", testHisBeen.getData().getTime());
        intent.putExtra("dui", totalCorrect + "");
        // The wrong count is the answered questions whose answer differs from the right one.
        intent.putExtra("cuo", totalWrong + "");
        // Collects every answered question in group order, from all detail groups whether or not
        // their type matched an exam group.
        List mQList = new ArrayList();
        for (TestHistoryDetailBeen.DataBean.QuestionBeanX questionBeanX : testHisBeen.getData().getQuestion()) {
            for (QuestionListBeen.DataBean.QuestionBean questionBean : questionBeanX.getQuestion()) {
                if (!questionBean.getAnswer_res().isEmpty()) {
                    mQList.add(questionBean);
                }
            }
        }
        // The list travels as a JSON string rather than as objects.
        intent.putExtra("mQList", gson.toJson(mQList));
        startActivity(intent);
    }

    /**
     * Runs however the picker closes (title tap, background tap or outside touch) and restores the
     * down arrow.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_xia_lv);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitleName.setCompoundDrawables(null, null, drawable, null);
        }
    };

    /**
     * Builds the picker window once. It must run before onQuestionSubjectSuccess, which sets the
     * adapter on maxHeightRv.
     */
    public void popup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_question_title, null);
        maxHeightRv = contentView.findViewById(R.id.max_height_rv);
        // Tapping the overlay background outside the list closes the picker.
        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The full-screen height here is replaced by the height computed in the title click
        // handler before each show.
        popupWindow = new MPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with outside touch lets outside touches and the back key
        // dismiss the window on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(mDismissListener);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        // The window is closed first so that it does not outlive the fragment's view.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The registration check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }
}
