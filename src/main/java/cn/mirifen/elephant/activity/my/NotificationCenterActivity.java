/*
 * Lists the notifications that the presenter returns and opens MessageDetailsActivity with a
 * tapped item's title and content. Opened notifications are tracked in a comma-terminated id
 * string. The string is read from preferences at start, extended on each tap, passed to the
 * adapter, and written back on pause. The hint layout appears when the response fails or has no
 * data.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.MessageCenterAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.presenter.MessageCenterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

public class NotificationCenterActivity extends BaseMvpActivity<MessageCenterPresenter> implements MessageCenterContract.View {

    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;

    /**
     * Recreated on each successful response, together with its click listener.
     */
    MessageCenterAdapter messageCenterAdapter;

    /**
     * 暂无消息
     */
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Ids of opened notifications, each followed by a comma, for example "7,9,". It is never null
     * once initView has run.
     */
    String openedIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_center;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new MessageCenterPresenter();
        mPresenter.attachView(this);
        // The list arrives later through onMessageCenterSuccess. The adapter is built there, not
        // here.
        mPresenter.messageCenter();
        openedIds = UtilsData.getPreference(this).getString("notification_center_ids");
        // A stored value may be absent. Without this replacement, concatenation would turn a null
        // into text, giving "null7," after opening 7.
        if (openedIds == null) {
            openedIds = "";
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());
        rvMessageList.setLayoutManager(manager);
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);//显示
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();//取消
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onMessageCenterSuccess(final MessageCenterBeen bean) {
        if (bean.getCode() == 0) {
            // Success with a null data list shows the same empty hint as a failed response.
            if (bean.getData() != null) {
                messageCenterAdapter = new MessageCenterAdapter(this, bean.getData(), openedIds);
                rvMessageList.setAdapter(messageCenterAdapter);

                messageCenterAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The id and a comma are added unless the string already holds this whole
                        // id. For example, "" becomes "7," after opening 7, then "7,9," after
                        // opening 9, and "17," still takes 7.
                        if (!("," + openedIds).contains("," + bean.getData().get(position).getId() + ",")) {
                            openedIds = openedIds + bean.getData().get(position).getId() + ",";
                        }
                        // The updated string is handed to the adapter before the detail screen
                        // opens.
                        messageCenterAdapter.setId(openedIds);
                        Intent intent = new Intent(NotificationCenterActivity.this, MessageDetailsActivity.class);
                        // The detail screen receives the content as "details" and the title as
                        // "title".
                        intent.putExtra("details", bean.getData().get(position).getContent());
                        intent.putExtra("title", bean.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                });
            } else {
                llHint.setVisibility(View.VISIBLE);
            }


        } else {
            llHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Written on every pause, before the "my" tab resumes and reads it, so its dot is current.
        UtilsData.getPreference(this).put("notification_center_ids", openedIds);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        // iv_back is the only id handled here, and it finishes the screen.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

}
