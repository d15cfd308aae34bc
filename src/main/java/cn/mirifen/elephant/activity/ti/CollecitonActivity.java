/*
 * Shows the questions the user has collected for one subject, named by the "subject_id" extra.
 * initView stores that id, asks the presenter for the collection and connects the RecyclerView to
 * an adapter built with the id and the shared mList. onQuestionCollectionSuccess refills that same
 * list in place and notifies the adapter. Unlike the chapter screen, this screen treats every
 * non-zero code the same way: it shows the message as a centred toast and never redirects to
 * login.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.QuestionCollectionAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.presenter.QuestionCollectionPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollecitonActivity extends BaseMvpActivity<QuestionCollectionPresenter> implements QuestionCollectionContract.View {

    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * The adapter is given this exact list object, so the callback must change its contents rather
     * than replace the reference.
     */
    private List<QuestionCollectionBeen.DataBean> mList = new ArrayList<>();
    private QuestionCollectionAdapter questionCollectionAdapter;
    /**
     * Kept as a field so that the request and the adapter both get the same subject id from a
     * single read of the intent.
     */
    private String subject_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_colleciton;
    }

    @Override
    public void initView() {
        mPresenter = new QuestionCollectionPresenter();
        mPresenter.attachView(this);

        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter.questionCollection(subject_id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置manager的形式
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置默认的动画
        rvCollectionList.setItemAnimator(new DefaultItemAnimator());
        rvCollectionList.setLayoutManager(manager);
        questionCollectionAdapter = new QuestionCollectionAdapter(this, mList, subject_id);
        rvCollectionList.setAdapter(questionCollectionAdapter);
    }

    @Override
    public void showLoading() {
        // The shared singleton dialog is shown only when it is not already visible, and
        // hideLoading dismisses it only when it is visible.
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
    public void onQuestionCollectionSuccess(QuestionCollectionBeen bean) {
        // On code 0 the old items are cleared and the new ones added, and the hint is shown only
        // when the result is empty.
        if (bean.getCode() == 0){
            mList.clear();
            mList.addAll(bean.getData());
            if (mList.size() == 0){
                llHint.setVisibility(View.VISIBLE);
            }else {
                llHint.setVisibility(View.GONE);
            }
            questionCollectionAdapter.notifyDataSetChanged();
        }else {
            // Any code other than 0 leaves the current list as it is and shows the server message
            // in the centre of the screen.
            Utils.toastCenterMessage(this,bean.getMsg());
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
