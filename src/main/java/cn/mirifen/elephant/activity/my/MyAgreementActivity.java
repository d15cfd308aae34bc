/*
 * Lists the user's agreements and opens one in WebAgreementActivity when it is tapped. initView
 * attaches MyAgreementListPresenter, requests the list, and sets up an adapter over mList.
 * onMyAgreementListSuccess later clears and refills that same list object, so notifyDataSetChanged
 * is all it takes to show new data. The response code decides between filling the list, sending
 * the user to login and showing the server message.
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
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyAgreementListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.presenter.MyAgreementListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的协议
 */
public class MyAgreementActivity extends BaseMvpActivity<MyAgreementListPresenter> implements MyAgreementListContract.View {

    @BindView(R.id.rv_agreement_list)
    RecyclerView rvAgreementList;
    private Context mContext;
    private MyAgreementListAdapter myAgreementListAdapter;
    /**
     * The adapter holds this list by reference, so it must be changed in place; a new list
     * assigned here would not be seen by the adapter.
     */
    private List<MyAgreementBeen.DataBean> mList = new ArrayList<>();

    @Override
    public void initView() {

        mContext = this;

        mPresenter = new MyAgreementListPresenter();
        mPresenter.attachView(this);

        mPresenter.myAgreementList();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAgreementList.setItemAnimator(new DefaultItemAnimator());
        rvAgreementList.setLayoutManager(manager);

        myAgreementListAdapter = new MyAgreementListAdapter(MyAgreementActivity.this, mList);
        myAgreementListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent =
                        new Intent(mContext, WebAgreementActivity.class);
                // The id is turned into a String by concatenation. It travels with is_look set to
                // true and with the name and creation time of the tapped row.
                intent.putExtra("id", mList.get(position).getId() + "");
                intent.putExtra("is_look", true);
                intent.putExtra("name", mList.get(position).getTrue_name());
                intent.putExtra("time", mList.get(position).getCreate_at());

                // position indexes mList directly, which matches the rows on screen because the
                // adapter shows this same list. The screen is opened with request code 101.
                startActivityForResult(intent, 101);
            }
        });
        rvAgreementList.setAdapter(myAgreementListAdapter);
    }

    @Override
    public void showLoading() {
        // The progress dialog is one shared instance, so checking isShowing keeps a second request
        // from showing it twice.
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
        return R.layout.activity_my_agreement;
    }

    @Override
    public void onMyAgreementListSuccess(MyAgreementBeen myAgreementBeen) {
        // Code 0 replaces the whole list with the response data. Codes 11, 12, 21, 22 and 23 open
        // LoginActivity, with a toast only for 11. Any other code shows the message and leaves the
        // list as it was.
        if (myAgreementBeen.getCode() == 0) {
            mList.clear();
            mList.addAll(myAgreementBeen.getData());
            myAgreementListAdapter.notifyDataSetChanged();
        } else if (myAgreementBeen.getCode() == 11 || myAgreementBeen.getCode() == 12 || myAgreementBeen.getCode() == 21 || myAgreementBeen.getCode() == 22 || myAgreementBeen.getCode() == 23) {
            if (myAgreementBeen.getCode() == 11) {
                Toast.makeText(MyAgreementActivity.this, myAgreementBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(MyAgreementActivity.this, myAgreementBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The list is emptied and dropped before the base class teardown runs.
        mList.clear();
        mList = null;
        super.onDestroy();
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
}
