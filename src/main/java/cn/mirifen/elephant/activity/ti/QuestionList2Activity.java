/*
 * Shows a set of questions as swipeable pages, one QuestionList2Fragment per question, with a
 * current/total counter. initView registers for EventBus events and attaches the presenter. If the
 * question types are already cached in preferences, it requests the question list directly;
 * otherwise onIndexTypeSuccess caches the types first and then requests the list.
 * onQuestionList2Success copies type settings onto each question, numbers the questions from 1,
 * builds the pages and jumps to the question named by the current extra. EventBus handlers later
 * move to a page or remove one, and onDestroy unregisters.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.QuestionVPAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.evenbus.WrongMessage;
import cn.mirifen.elephant.fragment.tiku.QuestionList2Fragment;
import cn.mirifen.elephant.presenter.QuestionList2Presenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionList2Activity extends BaseMvpActivity<QuestionList2Presenter> implements QuestionList2Contract.View {
    @BindView(R.id.tv_num)
    TextView tvNum;
    private Context mContext;
    @BindView(R.id.vp_ti_list)
    ViewPager vpTiList;
    private List<QuestionList2Been.DataBean> mList = new ArrayList<>();
    /**
     * One fragment per entry of mList, in the same order, so page i shows mList.get(i).
     */
    private List<QuestionList2Fragment> mFragments;
    /**
     * Sent with every ResetMessage when the page changes.
     */
    private boolean is_look_answer = false;
    private boolean is_wrong = false;
    QuestionVPAdapter questionVPAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list2;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Registered before any request so that jump and remove events can reach this screen;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        //初始化P层
        mPresenter = new QuestionList2Presenter();
        mPresenter.attachView(this);
        // Passed on to every fragment built in onQuestionList2Success.
        is_wrong = getIntent().getBooleanExtra("is_wrong", false);
        // A stored question_type value means the type list is already cached. In that case the
        // list is requested at once; otherwise the types are fetched first.
        if (UtilsData.getPreference(this, "question").getString("question_type") != null) {
            mPresenter.questionList2(getIntent().getStringExtra("question"), getIntent().getStringExtra("current"));

        } else {
            mPresenter.indexType();
        }
        mFragments = new ArrayList<>();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void jumpToQuestion(JumpMessage messageEvent) {

        // The message is a zero-based page index. Values outside the current list are ignored
        // rather than passed to the pager.
        if (messageEvent.getMessage() >= 0 && messageEvent.getMessage() < mList.size()) {
            vpTiList.setCurrentItem(messageEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeWrongQuestion(WrongMessage messageEvent) {
        // The last entry whose trimmed id matches the message is the one removed.
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId().trim().equals(messageEvent.getMessage().trim())) {
                index = i;
            }
        }
        mList.remove(index);
        // 重新编号，上一题/下一题和 ResetMessage 按 1 起的位置找页
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setPosition(i + 1);
        }
        // The adapter's pages and mList must shrink at the same index so page i still matches
        // entry i. Example: removing index 2 of 5 renumbers the rest 1 to 4, and the counter shows
        // current/4.
        questionVPAdapter.delPage(index);
        tvNum.setText("" + (vpTiList.getCurrentItem() + 1) + "/" + mList.size());
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance()
                    .show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_num})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回按钮

                finish();
                break;
            // Tapping the counter also closes the screen.
            case R.id.tv_num:
                finish();
                break;

        }
    }

    @Override
    public void onQuestionList2Success(QuestionList2Been questionList2Been) {
        if (questionList2Been.getCode() == 0) {
            mList.clear();
            // Reads the cached type list that onIndexTypeSuccess wrote: a JSON array of
            // IndexTypeBeen.DataBean.
            String json = UtilsData.getPreference(mContext,"question").getString("question_type");
            List<IndexTypeBeen.DataBean> data = new ArrayList<>();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : array) {
                //使用GSON，直接转成Bean对象
                IndexTypeBeen.DataBean dataBean = gson.fromJson(element, IndexTypeBeen.DataBean.class);
                data.add(dataBean);
            }
            int position = 0;
            // Each question takes sort and choice from the type with the same type_id, and the
            // last match wins if several match. It also gets a 1-based position in server order,
            // the numbering that ResetMessage uses.
            for (QuestionList2Been.DataBean dataBean:questionList2Been.getData()){
                for (IndexTypeBeen.DataBean dataBean1:data){
                    if(dataBean.getType_id() == dataBean1.getType_id()){
                        dataBean.setSort(dataBean1.getSort());
                        dataBean.setChoice(dataBean1.getChoice());
                    }
                }
                position++;
                dataBean.setPosition(position);
                mList.add(dataBean);
            }

            for (int i = 0; i < mList.size(); i++) {

                mFragments.add(QuestionList2Fragment.newInstance(mList.get(i), mList.size(), getIntent().getStringExtra("subject_id"), false,is_wrong));
            }
            questionVPAdapter = new QuestionVPAdapter(getSupportFragmentManager(), mFragments);
            vpTiList.setAdapter(questionVPAdapter);
            // Set before the jump below, because selecting the page the pager already shows (page
            // 0 here) does not call onPageSelected.
            tvNum.setText("1/" + mList.size());
            vpTiList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvNum.setText("" + (position + 1) + "/" + mList.size());
                    // Tells the question fragments which 1-based position is now on screen.
                    EventBus.getDefault().post(new ResetMessage(position + 1, is_look_answer));

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The listener is added first, so moving to the question named by the current extra
            // updates the counter and posts a ResetMessage.
            for (int i = 0; i < mList.size(); i++) {

                if (getIntent().getStringExtra("current").trim().equals(mList.get(i).getId().trim())) {
                    vpTiList.setCurrentItem(i);
                }
            }

        } else if (questionList2Been.getCode() == 11 || questionList2Been.getCode() == 12 || questionList2Been.getCode() == 21 || questionList2Been.getCode() == 22 || questionList2Been.getCode() == 23) {//重新登陆
            if (questionList2Been.getCode() == 11) {
                Toast.makeText(this, questionList2Been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(QuestionList2Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, questionList2Been.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onIndexTypeSuccess(IndexTypeBeen indexTypeBeen) {
        if (indexTypeBeen.getCode() == 0) {
            Gson gson = new Gson();
            // Caches the types as JSON so that onQuestionList2Success can read them and later
            // openings of this screen skip this request.
            UtilsData.getPreference(mContext, "question").put("question_type", "" + gson.toJson(indexTypeBeen.getData()));
            mPresenter.questionList2(getIntent().getStringExtra("question"), getIntent().getStringExtra("current"));
        } else if (indexTypeBeen.getCode() == 11 || indexTypeBeen.getCode() == 12 || indexTypeBeen.getCode() == 21 || indexTypeBeen.getCode() == 22 || indexTypeBeen.getCode() == 23) {//重新登陆
            if (indexTypeBeen.getCode() == 11) {
                Toast.makeText(this, indexTypeBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(QuestionList2Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, indexTypeBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        mList.clear();
        // Checked so that unregistering does not fail when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
