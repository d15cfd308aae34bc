/*
 * Shows a two-column grid of items fetched page by page for the cert_id and group_id passed in the
 * launching Intent, titled with its "name" extra. initView attaches the presenter, sets up the
 * grid and requests page 1; the presenter reports back through onHomeListSuccess, finishRefresh
 * and finishLoadMore. The page counter is shared by refresh, load-more and the success handler:
 * pull-to-refresh resets it to 1, and it advances only when a page arrives with items. Tapping an
 * item opens CourseDetailActivity with that item's id and the same group id.
 */
package cn.mirifen.elephant.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.HomeListPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.ProgressDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 精品推荐查看更多
 */
public class GoodListActivity extends BaseMvpActivity<HomeListPresenter> implements HomeListContract.View {

    private Context mContext;
    /**
     * Next page number to request; when it is 1, the next successful response replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Page size, sent as a string with every request.
     */
    private int limit = 10;
    private String cert_id;
    private String group_id;
    private TextView tvTitleName;
    RecyclerView rvCourseList;
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified, so
     * the adapter must keep this same instance.
     */
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();

    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Sent as the recommend argument of every request on this screen and never changed here.
     */
    private String recommend = "0";
    @Override
    public void initView() {
        mContext = this;
        mPresenter = new HomeListPresenter();
        // The presenter must be attached before the first homeList call below, since its results
        // come back to this view.
        mPresenter.attachView(this);
        tvTitleName = findViewById(R.id.tv_title_name);
        rvCourseList = findViewById(R.id.rv_course_list);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        cert_id = getIntent().getStringExtra("cert_id");
        group_id = getIntent().getStringExtra("group_id");

        tvTitleName.setText(getIntent().getStringExtra("name"));

        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvCourseList.setLayoutManager(manager);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(mContext, R.dimen.item_offset);
        rvCourseList.addItemDecoration(decoration);
        rvCourseList.setNestedScrollingEnabled(false);

        fineSelectXfdAdapter = new FineSelectXfdAdapter(mContext, mList);
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // position indexes mList directly, which holds as long as the adapter shows mList
                // in order.
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("group_id",group_id);
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);

        // Initial load of page 1; refresh and load-more pass different flags, (true, false) and
        // (false, false).
        mPresenter.homeList(false, true, cert_id, group_id, "", recommend, page + "", limit + "");

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onHomeListSuccess clear the old items instead of appending
                // the refreshed page.
                page = 1;
                mPresenter.homeList(true, false, cert_id, group_id, "", recommend, page + "", limit + "");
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
    public void onHomeListSuccess(HomeListBeen bean) {
        if (bean.getCode() == 0) {
            // A page-1 response replaces the list, and the load-more listener is installed only
            // here, so reaching the end does nothing until the first page has arrived.
            if (page == 1) {
                mList.clear();
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // page was already advanced by the previous successful response, so this
                        // asks for the next one: after page 1 returns 10 items page is 2 and the
                        // request sends "2".
                        mPresenter.homeList(false, false, cert_id, group_id, "", recommend, page + "", limit + "");
                    }
                });
            }
            // An empty page marks the end and leaves page unchanged, so a later load-more asks for
            // the same page again.
            if (bean.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(bean.getData());
            // The hint appears only when the whole accumulated list is empty, not when just a
            // later page is empty.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            }else {
                llHint.setVisibility(View.GONE);
            }
            fineSelectXfdAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            // These codes send the user to the login screen; only code 11 shows the server message
            // first.
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Any other code shows the server message and leaves the list as it was.
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLiveCourseListSuccess(LiveCourseListBeen bean) {

    }

    @Override
    public void onLiveInfoSuccess(LiveDetailsBeen bean, int position) {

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
        // Empties the shared list before the base class tears down.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        // iv_back closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    @Override
    public void onError(Throwable throwable) {

    }

}
