/*
 * Shows two lists on one screen: the user's own courses and the promoted courses, each in its own
 * RecyclerView. initView attaches the presenter, builds both adapters and starts both requests.
 * The presenter then calls onMyCourseListSuccess and onMyCoursePromoteListSuccess, and each
 * refills its list in place and notifies its adapter. Only the course-list callback toggles the
 * empty hint and handles login-related response codes by opening the login screen.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyCourseAdapter;
import cn.mirifen.elephant.adapter.MyCoursePromoteAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.presenter.MyCourseListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 + 推荐课程
 */
public class MyCourseActivity extends BaseMvpActivity<MyCourseListPresenter> implements MyCourseListContract.View {

    /**
     * Both lists are handed to their adapters once in initView. After that they are only cleared
     * and refilled in place, each time followed by notifyDataSetChanged.
     */
    private List<MyCourseListBeen.DataBean> mList = new ArrayList<>();
    private List<MyCourseListBeen.DataBean> promoteList = new ArrayList<>();
    private MyCourseAdapter myCourseAdapter;
    private MyCoursePromoteAdapter promoteAdapter;
    private View llHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The presenter is attached before any request, so its callbacks have a view to report to.
        mPresenter = new MyCourseListPresenter();
        mPresenter.attachView(this);
        llHint = findViewById(R.id.ll_hint);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvCourseList = findViewById(R.id.rv_course_list);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        myCourseAdapter = new MyCourseAdapter(this, mList);
        rvCourseList.setAdapter(myCourseAdapter);
        RecyclerView rvPromoteList = findViewById(R.id.rv_promote_list);
        rvPromoteList.setLayoutManager(new LinearLayoutManager(this));
        promoteAdapter = new MyCoursePromoteAdapter(this, promoteList);
        rvPromoteList.setAdapter(promoteAdapter);
        // Both requests start only after the adapters and llHint exist, so either callback can
        // safely update them.
        mPresenter.myCourseList();
        mPresenter.myCoursePromoteList();
    }

    @Override
    public void onMyCourseListSuccess(MyCourseListBeen bean) {
        // Code 0 means success. A null data field is treated as an empty list, which shows the
        // hint.
        if (bean.getCode() == 0) {
            mList.clear();
            if (bean.getData() != null) {
                mList.addAll(bean.getData());
            }
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            myCourseAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    // 登录等提示已由我的课程列表处理
    @Override
    public void onMyCoursePromoteListSuccess(MyCourseListBeen bean) {
        // A failure code or null data leaves the previous promoted list on screen unchanged.
        if (bean.getCode() == 0 && bean.getData() != null) {
            promoteList.clear();
            promoteList.addAll(bean.getData());
            promoteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        // The dialog is a shared singleton, so show and dismiss are guarded by its current state
        // to avoid showing it twice or dismissing a dialog that is already gone.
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
}
