/*
 * Lists the user's collected items in a two-column grid. initView creates and attaches the
 * presenter, asks it for the list, then builds the RecyclerView with an adapter that shares mList.
 * The presenter's result arrives in onCollectionListSuccess, which refills mList in place and
 * refreshes the adapter, or opens the login screen for certain result codes. Tapping an item opens
 * CourseDetailActivity with that item's id.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CollectionListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.CollecitionPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 *
 */
public class CollectionListActivity extends BaseMvpActivity<CollecitionPresenter> implements CollectionListContract.View {


    private Context mContext;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll rather than replaced.
     */
    private List<CollectionListBeen.DataBean> mList = new ArrayList<>();
    private CollectionListAdapter collectionListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new CollecitionPresenter();
        mPresenter.attachView(this);
        mPresenter.collectionList();
        mContext = CollectionListActivity.this;
        rvCollectionList.setItemAnimator(new DefaultItemAnimator());
        // A span count of 2 lays the items out two per row.
        GridLayoutManager manager = new GridLayoutManager(CollectionListActivity.this, 2);
        rvCollectionList.setLayoutManager(manager);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(CollectionListActivity.this, R.dimen.item_offset);
        rvCollectionList.addItemDecoration(itemOffsetDecoration);
        rvCollectionList.setNestedScrollingEnabled(false);
        collectionListAdapter = new CollectionListAdapter(mContext, mList);
        collectionListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // The id is turned into a string by appending "", so an id of 42 is sent as "42"
                // under the "good_id" key.
                intent.putExtra("good_id", mList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rvCollectionList.setAdapter(collectionListAdapter);
    }

    @Override
    public void onError(Throwable throwable) {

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
    public void onCollectionListSuccess(CollectionListBeen collectionListBeen) {
        // Code 0 means success; the list is emptied first so the result replaces earlier items
        // instead of adding to them.
        if (collectionListBeen.getCode() == 0) {
            mList.clear();
            mList.addAll(collectionListBeen.getData());
            // An empty result shows the hint panel in place of the list.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            collectionListAdapter.notifyDataSetChanged();
        } else if (collectionListBeen.getCode() == 11 || collectionListBeen.getCode() == 12 || collectionListBeen.getCode() == 21 || collectionListBeen.getCode() == 22 || collectionListBeen.getCode() == 23) {
            if (collectionListBeen.getCode() == 11) {
                Toast.makeText(this, collectionListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // The list is emptied and dropped before super.onDestroy runs.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
