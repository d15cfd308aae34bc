/*
 * Lists wrong questions for one subject. initView registers on the default EventBus, asks the
 * presenter for the list and sets up the RecyclerView with an adapter that shares mList. A
 * WrongMessage event only sets a flag; the next onResume clears the flag and asks again, so the
 * list reloads when the screen comes back into view. onDestroy unregisters from EventBus.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.QuestionWrongAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.evenbus.WrongMessage;
import cn.mirifen.elephant.presenter.WrongIndexPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题列表
 */
public class WrongIndexActivity extends BaseMvpActivity<WrongIndexPresenter> implements WrongIndexContract.View {

    @BindView(R.id.rv_wrong_list)
    RecyclerView rvWrongList;

    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Shared with the adapter: it is cleared and refilled in place so the adapter keeps reading
     * the same list object.
     */
    private List<WrongIndexBeen.DataBean> mList = new ArrayList<>();

    private QuestionWrongAdapter questionWrongAdapter;
    private String subject_id;
    /**
     * Set by any WrongMessage and cleared in onResume when the reload is issued.
     */
    private boolean isNeedPost = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mPresenter = new WrongIndexPresenter();
        mPresenter.attachView(this);
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter.wrongIndex(subject_id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWrongList.setItemAnimator(new DefaultItemAnimator());
        rvWrongList.setLayoutManager(layoutManager);
        questionWrongAdapter = new QuestionWrongAdapter(this, mList, subject_id);
        rvWrongList.setAdapter(questionWrongAdapter);
    }

    @Override
    public void showLoading() {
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
    public void onError(Throwable error) {


    }

    @Override
    public void onWrongIndexSuccess(WrongIndexBeen data) {
        if (data.getCode() == 0) {
            // A null data leaves the earlier rows in place and shows the hint; an empty non-null
            // list clears the rows and does not show the hint.
            if (data.getData() != null) {
                mList.clear();
                mList.addAll(data.getData());
                questionWrongAdapter.notifyDataSetChanged();
            } else {
                llHint.setVisibility(View.VISIBLE);
            }

        } else {
            Utils.toastCenterMessage(this, data.getMsg());
        }
    }

    @OnClick({R.id.iv_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedPost){
            isNeedPost=false;
            mPresenter.wrongIndex(subject_id);
        }
    }

    /**
     * POSTING runs on the poster's thread, and this method only sets the flag, so it touches no
     * views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadOnResume(WrongMessage messageEvent) {
        isNeedPost = true;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
