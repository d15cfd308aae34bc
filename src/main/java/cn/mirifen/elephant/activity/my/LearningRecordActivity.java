/*
 * Shows the courses the user is learning in a vertical list. initView attaches
 * LearningRecordPresenter and asks it for the record. onLearningRecordSuccess then either fills
 * the RecyclerView or reveals a hint layout when there is no data. The back button closes the
 * screen.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.MyLearingCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.presenter.LearningRecordPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

/**
 * 我在学的课程
 */
public class LearningRecordActivity extends BaseMvpActivity<LearningRecordPresenter> implements LearningRecordContract.View {


    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    @Override
    public void initView() {
        mPresenter = new LearningRecordPresenter();
        mPresenter.attachView(this);

        // The result arrives in onLearningRecordSuccess, which is where the adapter is installed;
        // until then the list has no adapter.
        mPresenter.learningRecord();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        rvCourseList.setLayoutManager(manager);
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_record;
    }

    @Override
    public void onLearningRecordSuccess(LearningRecordBeen learningRecordBeen) {
        // Only code 0 changes the screen; any other code leaves it as it is, with no message. A
        // null data list shows llHint. A non-null list, even an empty one, gets a new adapter on
        // each call, and the hint keeps whatever visibility the layout gave it.
        if (learningRecordBeen.getCode() == 0) {
            if(learningRecordBeen.getData() != null){
                MyLearingCourseAdapter adapter = new MyLearingCourseAdapter(this, learningRecordBeen.getData());
                rvCourseList.setAdapter(adapter);
            } else {
                llHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only iv_back is bound, so the switch below only ever sees that id.
     */
    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
