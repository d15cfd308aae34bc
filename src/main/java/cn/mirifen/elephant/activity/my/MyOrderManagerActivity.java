/*
 * Lists the user's orders. initView attaches an OrderManagerPresenter, requests the list and sets
 * up a vertical RecyclerView whose adapter is given mList. When the response arrives, mList's
 * contents are replaced in place and the adapter is notified. A hint layout is shown when the list
 * is empty. Non-zero codes either open LoginActivity or show the server message.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.OrderManagerListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.contract.OrderManagerListContract;
import cn.mirifen.elephant.presenter.OrderManagerPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderManagerActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManagerListContract.View {

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Passed to the adapter at creation. Each response refills it with clear and addAll rather
     * than reassigning it.
     */
    private List<OrderManagerListBeen.DataBean> mList = new ArrayList<>();
    private OrderManagerListAdapter orderManagerListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_manage;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new OrderManagerPresenter();
        mPresenter.attachView(this);
        // The request starts before the RecyclerView and adapter are set up below, and the success
        // handler uses that adapter.
        mPresenter.orderManagerList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //  设置动画
        rvOrderList.setItemAnimator(new DefaultItemAnimator());

        rvOrderList.setLayoutManager(linearLayoutManager);
        orderManagerListAdapter = new OrderManagerListAdapter(MyOrderManagerActivity.this, mList);
        rvOrderList.setAdapter(orderManagerListAdapter);
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().show(this);

    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onOrderManagerListSuccess(OrderManagerListBeen bean) {
        if (bean.getCode()==0){
            mList.clear();
            mList.addAll(bean.getData());
            // An empty result shows llHint, and any other size hides it, so a hint left from an
            // earlier empty load goes away.
            if (mList.size()==0){
                llHint.setVisibility(View.VISIBLE);
            }else {
                llHint.setVisibility(View.GONE);
            }
            orderManagerListAdapter.notifyDataSetChanged();
        }else if (bean.getCode()==11 || bean.getCode()==12 || bean.getCode()==21 || bean.getCode()==22 || bean.getCode()==23){
            if (bean.getCode()==11)
                Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // Empties the shared list as the activity is destroyed.
        mList.clear();
        mList=null;
        super.onDestroy();
    }


    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        // Only the back button is bound, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
