/*
 * Shows the user's questions in a list that pages through the server, with pull-to-refresh and
 * load-more. The page counter and mList are shared by the refresh and load-more callbacks and by
 * onDaYiListSuccess, which appends each page and advances page. finishRefresh and finishLoadMore
 * end the layout's refresh and load-more animations and report success.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyDaYiAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.presenter.DaYiListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的答疑
 */
public class MyAnsweringQuestionsActivity extends BaseMvpActivity<DaYiListPresenter> implements DaYiListContract.View {

    @BindView(R.id.rv_dayi_list)
    RecyclerView rvDayiList;
    /**
     * Found with findViewById in initView rather than bound, so it is null until initView runs.
     */
    SmartRefreshLayout mRefreshLayout;
    private MyDaYiAdapter myDaYiAdapter;
    /**
     * page is the next page to request and starts at 1; limit is the page size. Both are sent to
     * the presenter as strings.
     */
    private int page = 1, limit = 10;
    private Context mContext;
    private ArrayList<DaYiListBeen.DataBean> mList = new ArrayList<>();

    @Override
    public void initView() {

        mContext = this;

        mPresenter = new DaYiListPresenter();
        mPresenter.attachView(this);

        mRefreshLayout = findViewById(R.id.refreshLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDayiList.setItemAnimator(new DefaultItemAnimator());
        rvDayiList.setLayoutManager(manager);

        myDaYiAdapter = new MyDaYiAdapter(MyAnsweringQuestionsActivity.this, mList);
        rvDayiList.setAdapter(myDaYiAdapter);

        // The adapter is already set over mList, so the first page shows as soon as
        // onDaYiListSuccess appends it.
        mPresenter.myDaYiList(false, true, page + "", limit + "");

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the next successful response clear mList before
                // adding, so a refresh replaces the list instead of appending to it.
                page = 1;
                mPresenter.myDaYiList(true, false, page + "", limit + "");
            }
        });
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
    public void onError(Throwable e) {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_answering_questions;
    }

    @Override
    public void onDaYiListSuccess(DaYiListBeen daYiListBeen) {
        if (daYiListBeen.getCode() == 0) {
            // A page-1 response clears the old rows, resets the no-more-data state left by an
            // earlier end of the list, and installs the load-more listener. So load more only
            // works after a first page has arrived successfully.
            if (page == 1) {
                mList.clear();
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        mPresenter.myDaYiList(false, false, page + "", limit + "");
                    }
                });
            }

            // An empty page marks the end and leaves page unchanged; otherwise page moves on. With
            // limit 10: page 1 returns 10 rows, page becomes 2 and the list holds 10. Page 2
            // returns 4 rows, page becomes 3 and the list holds 14. Page 3 returns none, so the
            // footer shows no more data and page stays 3.
            if (daYiListBeen.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(daYiListBeen.getData());
            myDaYiAdapter.notifyDataSetChanged();
        } else if (daYiListBeen.getCode() == 11 || daYiListBeen.getCode() == 12 || daYiListBeen.getCode() == 21 || daYiListBeen.getCode() == 22 || daYiListBeen.getCode() == 23) {
            if (daYiListBeen.getCode() == 11) {
                Toast.makeText(MyAnsweringQuestionsActivity.this, daYiListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(MyAnsweringQuestionsActivity.this, daYiListBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen) {

    }
}
