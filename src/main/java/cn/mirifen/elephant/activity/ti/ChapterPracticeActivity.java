/*
 * Shows the chapters of one subject, named by the "subject_id" extra, as a vertical list. initView
 * attaches the presenter, asks it for the chapters and connects the RecyclerView to an adapter
 * that holds the same mList instance. The presenter then reports back through
 * onChapterPracticeSuccess, which refills that list in place and tells the adapter to redraw.
 * Result code 0 fills the list. Codes 11, 12 and 21 to 23 open the login screen, and any other
 * code shows the server message.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ChapterPractice1Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.presenter.ChapterPracticePresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ChapterPracticeActivity extends BaseMvpActivity<ChapterPracticePresenter> implements ChapterPracticeContract.View {

    @BindView(R.id.rv_chapter_list)
    RecyclerView rvChapterList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * The adapter is built with this same list object, and the success callback refills it with
     * clear and addAll instead of assigning a new list, so both always read the same data.
     */
    private List<ChapterPracticeBeen.DataBean> mList = new ArrayList<>();
    private ChapterPractice1Adapter practice1Adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    public void initView() {
        mPresenter = new ChapterPracticePresenter();
        mPresenter.attachView(this);

        // The "subject_id" extra is read again further down and passed to the adapter, so the
        // request and the list rows use the same subject.
        mPresenter.chapterPractice(getIntent().getStringExtra("subject_id"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置manager的形式
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置默认的动画
        rvChapterList.setItemAnimator(new DefaultItemAnimator());
        rvChapterList.setLayoutManager(manager);
        practice1Adapter = new ChapterPractice1Adapter(this, mList, getIntent().getStringExtra("subject_id"));
        rvChapterList.setAdapter(practice1Adapter);
    }

    @Override
    public void showLoading() {
        // The progress dialog is a shared singleton, so its current state is checked and show is
        // called only while it is hidden; dismiss below follows the same rule in reverse.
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

    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onChapterPracticeSuccess(ChapterPracticeBeen bean) {
        // Code 0 means success; the previous rows are dropped before the new data is added, so a
        // repeated response replaces the list rather than appending to it.
        if (bean.getCode() == 0){
            mList.clear();
            mList.addAll(bean.getData());
            // An empty result shows the hint layout in place of the list; any rows hide it again.
            if (mList.size() == 0){
                llHint.setVisibility(View.VISIBLE);
            }else {
                llHint.setVisibility(View.GONE);
            }
            practice1Adapter.notifyDataSetChanged();
        }else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23){
            if (bean.getCode() == 11){
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this,LoginActivity.class));
        }else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returning true tells the base activity to use its full-screen layout mode.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
