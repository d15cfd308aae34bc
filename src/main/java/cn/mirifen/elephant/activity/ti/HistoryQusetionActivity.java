/*
 * Lists past exam papers for the certificate and subject named in the launching intent, ten at a
 * time, and opens ExamInfoActivity for a tapped paper. initView reads the intent, attaches the
 * presenter and requests page 1. The presenter answers through onShiJuanListSuccess or onError,
 * and through the loading, refresh and load-more hooks. The page counter and mList are shared by
 * the first load, pull-to-refresh and load-more: a first-page result clears the list, a non-empty
 * result advances the counter, and the adapter draws mList directly after notifyDataSetChanged.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ShijuanListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.presenter.ShiJuanListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 历史考卷
 */
public class HistoryQusetionActivity extends BaseMvpActivity<ShiJuanListPresenter> implements ShiJuanListContract.View {


    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    /**
     * Read from the intent in initView and sent with every list request.
     */
    private String cert_id;
    /**
     * Fixed query values, sent unchanged with every request.
     */
    private String class_ = "2";
    private String subject_id;
    private String recommend = "0";
    /**
     * Next page to request, starting at 1; advanced only after a non-empty result and reset to 1
     * by pull-to-refresh.
     */
    private int page = 1;
    private int rows = 10;
    private ShijuanListAdapter shijuanListAdapter;
    /**
     * Handed to the adapter as is, so every change here needs a notify call before the list is
     * drawn again.
     */
    private ArrayList<ShiJuanListBeen.DataBean> mList = new ArrayList<>();
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_qusetion;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {

        cert_id = getIntent().getStringExtra("cert_id");
        subject_id = getIntent().getStringExtra("subject_id");
        //初始化P层
        mPresenter = new ShiJuanListPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryQusetionActivity.this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvHistoryList.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        rvHistoryList.setLayoutManager(layoutManager);
        shijuanListAdapter = new ShijuanListAdapter(HistoryQusetionActivity.this, mList);
        shijuanListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HistoryQusetionActivity.this, ExamInfoActivity.class);
                // The tapped position indexes mList, because the adapter shows that same list; the
                // id is sent as text.
                intent.putExtra("id", "" + mList.get(position).getId());
                intent.putExtra("subject_id", "" + subject_id);
                startActivity(intent);
            }
        });
        rvHistoryList.setAdapter(shijuanListAdapter);

        // First load. The three request paths differ only in their first two flags and in the page
        // value.
        mPresenter.shiJuanList(true, true, cert_id, subject_id, class_, recommend, "" + page, "" + rows);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so the success handler clears the old items
                // instead of appending to them.
                page = 1;
                mPresenter.shiJuanList(true, false, cert_id, subject_id, class_, recommend, "" + page, "" + rows);
            }
        });

    }

    @Override
    public void showLoading() {
        // ProgressDialog is one shared instance; checking isShowing avoids showing it twice or
        // dismissing it while hidden.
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

    @Override
    public void onShiJuanListSuccess(ShiJuanListBeen shiJuanListBeen) {
        if (shiJuanListBeen.getCode() == 0) {
            if (page == 1) {
                mList.clear();
                // The load-more listener is set only after a first page succeeds, and set again on
                // each refresh. It reads page when it fires, so it asks for whatever page the
                // counter has reached.
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        mPresenter.shiJuanList(false, false, cert_id, subject_id, class_, recommend, "" + page, "" + rows);
                    }
                });
            }
            // Example: page 1 returns 10 papers, so page becomes 2 and load-more requests page 2.
            // An empty result ends load-more and leaves page unchanged.
            if (shiJuanListBeen.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(shiJuanListBeen.getData());
            // The hint depends on the whole list, so an empty later page does not show it while
            // earlier papers are listed.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            shijuanListAdapter.notifyDataSetChanged();
        } else if (shiJuanListBeen.getCode() == 11 || shiJuanListBeen.getCode() == 12 || shiJuanListBeen.getCode() == 21 || shiJuanListBeen.getCode() == 22 || shiJuanListBeen.getCode() == 23) {//重新登陆
            if (shiJuanListBeen.getCode() == 11) {
                Toast.makeText(HistoryQusetionActivity.this, shiJuanListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(HistoryQusetionActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(HistoryQusetionActivity.this, shiJuanListBeen.getMsg(), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Emptied and released before the base class tears down the activity.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
