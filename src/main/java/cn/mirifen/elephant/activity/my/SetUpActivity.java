/*
 * Settings screen whose clicks reach onclick through its binding. It opens the password change,
 * feedback and about screens, or logs the user out. Logout blanks the in-memory token and the
 * stored login fields, posts a LoginMessage, opens the login screen and finishes this one.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.EditPassWordActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：修改密码、意见反馈、关于我们、退出登录
 */
public class SetUpActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {

    }

    /**
     * The ids listed here must match the cases below. A case whose id is not in this list is never
     * reached.
     */
    @OnClick({R.id.iv_back, R.id.ll_edit_password, R.id.ll_feedback, R.id.ll_about, R.id.tv_logout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_edit_password://修改密码
                startActivity(new Intent(this, EditPassWordActivity.class));
                break;
            case R.id.ll_feedback://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_about://关于我们
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.tv_logout://退出登录：清除token和显示的用户信息
                // Both the static client token and the stored one are blanked, so neither copy
                // keeps the session.
                RetrofitClient.token = "";
                // Each key in the login preferences is overwritten with an empty string rather
                // than removed.
                for (String key : new String[]{"token", "nickname", "truename", "account", "headimg"}) {
                    UtilsData.getPreference(getApplicationContext(), "login").put(key, "");
                }
                // Subscribers learn of the logout through EventBus before the login screen opens.
                EventBus.getDefault().post(new LoginMessage(1));
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing keeps the settings screen out of the back stack behind the login
                // screen.
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
