/*
 * Pages through exam papers of one kind for a certificate and a subject. initView reads the kind,
 * certificate and subject from the intent, titles the screen and asks the presenter for page 1;
 * pull-to-refresh resets page to 1 and asks again. onShiJuanListSuccess appends each page to
 * mList, advances page only when a page has rows, and installs the load-more listener whenever
 * page 1 arrives. Item clicks open ExamInfoActivity with the paper id, and certain result codes
 * send the user to LoginActivity.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
 * 试卷列表
 */
public class ShiJuanListActivity extends BaseMvpActivity<ShiJuanListPresenter> implements ShiJuanListContract.View {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_shijuan_list)
    RecyclerView rvShijuanList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * initView replaces this default with the intent extra, so a missing extra leaves it null and
     * the equals check there throws. "1" titles the screen as mock papers, "3" as secret papers,
     * and any other value keeps the layout's title.
     */
    private String class_ = "1";
    private String recommend = "0";
    /**
     * page is the next page to request, starting at 1, with rows items asked for per page.
     */
    private int page = 1, rows = 10;
    private String subject_id, cert_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_juan_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    private ArrayList<ShiJuanListBeen.DataBean> mList = new ArrayList<>();
    private ShijuanListAdapter shijuanListAdapter;

    @Override
    public void initView() {
        class_ = getIntent().getStringExtra("class_");
        cert_id = getIntent().getStringExtra("cert_id");
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter = new ShiJuanListPresenter();
        mPresenter.attachView(this);
        if (class_.equals("1"))
            tvTitleName.setText("模拟试卷");
        else if (class_.equals("3"))
            tvTitleName.setText("通关密卷");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvShijuanList.setItemAnimator(new DefaultItemAnimator());
        rvShijuanList.setLayoutManager(layoutManager);
        shijuanListAdapter = new ShijuanListAdapter(this, mList);
        shijuanListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ShiJuanListActivity.this, ExamInfoActivity.class);
                intent.putExtra("id", mList.get(position).getId() + "");
                intent.putExtra("subject_id", subject_id + "");
                startActivity(intent);
            }
        });
        rvShijuanList.setAdapter(shijuanListAdapter);
        // The first load passes (true, true) as the two leading flags, refresh passes (true,
        // false) and load-more passes (false, false); the presenter receives them as given.
        mPresenter.shiJuanList(true, true, cert_id, subject_id, class_, recommend, page + "", rows + "");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the success handler clear the list before the fresh
                // first page is added.
                page = 1;
                mPresenter.shiJuanList(true, false, cert_id, subject_id, class_, recommend, page + "", rows + "");
            }
        });
    }


    @Override
    public void showLoading() {
        // The shared dialog is shown only if it is not already up, so a second showLoading while
        // it is visible does nothing.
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
    public void onShiJuanListSuccess(ShiJuanListBeen data) {
        if (data.getCode() == 0) {
            // Page 1 means a first load or a refresh: old rows are dropped and the load-more
            // listener is set again, replacing the earlier one. Load-more then asks for the
            // current page, which is always the next one not yet received.
            if (page == 1) {
                mList.clear();
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        mPresenter.shiJuanList(false, false, cert_id, subject_id, class_, recommend, page + "", rows + "");
                    }
                });
            }
            // An empty page marks the end of data and leaves page unchanged; otherwise page moves
            // on, so after page 1 comes back with rows, the next load-more asks for page 2.
            if (data.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(data.getData());
            // The hint shows only when no rows have been gathered across all pages.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            shijuanListAdapter.notifyDataSetChanged();
        } else if (data.getCode() == 11 || data.getCode() == 12 || data.getCode() == 21 || data.getCode() == 22 || data.getCode() == 23) {
            if (data.getCode() == 11)
                Toast.makeText(this, data.getMsg(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, data.getMsg(), Toast.LENGTH_SHORT).show();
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
    public void onDestroy() {
        // The adapter reads this same list, so it is emptied before the base teardown runs.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
