/*
 * Sign-in screen. The login click checks for a non-blank account and password and passes both,
 * trimmed, to the presenter. On a code-0 reply it stores the token in RetrofitClient.token, saves
 * the account, token and profile fields in the "login" preference store and posts LoginMessage(0)
 * on the default EventBus. It then opens MainActivity and closes itself. Code 23 also has the
 * presenter upload a request id with RetrofitClient.bugInfo3, and every non-zero reply shows its
 * message. onStart refills the fields from the store, and other clicks open registration or
 * password reset, or close the screen.
 */
package cn.mirifen.elephant.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.LoginPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.UtilsData;

import com.aliyun.player.alivcplayerexpand.util.UtilsVideoData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//登录
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.ett_zhanghao)
    EditText ettZhanghao;//账号
    @BindView(R.id.ett_password)
    EditText ettPassword;//密码
    //意图
    Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    //标题栏适配
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, false, true);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // The shared ProgressDialog instance is given this activity here. showLoading and
        // hideLoading later go through the same instance.
        ProgressDialog.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible again, e.g. on return from RegisterActivity or
        // ForgetActivity, so saved values overwrite whatever is in the fields. A key that reads
        // null leaves its field unchanged.
        super.onStart();
        //账号记录
        if (UtilsData.getPreference(getApplicationContext(), "login").getString("zhanghao") != null)
            ettZhanghao.setText(UtilsData.getPreference(getApplicationContext(), "login").getString("zhanghao"));
        //密码记录
        if (UtilsData.getPreference(getApplicationContext(), "login").getString("mima") != null)
            ettPassword.setText(UtilsData.getPreference(getApplicationContext(), "login").getString("mima"));
    }

    //加载进度条
    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().show(this);
    }

    //隐藏进度条
    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    //登录成功
    @Override
    public void onLoginSuccess(LoginBean bean) {
        if (bean.getCode() == 0) {
            //保存token等信息
            RetrofitClient.token = bean.getData().getToken();
            UtilsData.getPreference(getApplicationContext(), "login").put("zhanghao", ettZhanghao.getText().toString().trim());
            //密码不明文保存，清除旧的密码记录
            UtilsData.getPreference(getApplicationContext(), "login").put("mima", null);
            // The same trimmed account is saved under both "zhanghao", which onStart reads back,
            // and "account".
            UtilsData.getPreference(getApplicationContext(), "login").put("account", ettZhanghao.getText().toString().trim());
            UtilsData.getPreference(getApplicationContext(), "login").put("token", bean.getData().getToken());
            // Only member_id goes into UtilsVideoData's "login" store; every other value goes into
            // UtilsData's.
            UtilsVideoData.getPreference(getApplicationContext(), "login").put("member_id", bean.getData().getMember_id());
            UtilsData.getPreference(getApplicationContext(), "login").put("nickname", bean.getData().getNickname());
            UtilsData.getPreference(getApplicationContext(), "login").put("truename", bean.getData().getTruename());
            UtilsData.getPreference(getApplicationContext(), "login").put("headimg", bean.getData().getHeadimg());
            UtilsData.getPreference(getApplicationContext(), "login").put("seller_name", bean.getData().getSeller_name());
            EventBus.getDefault().post(new LoginMessage(0));
            intent = new Intent(this, MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
            // above it are removed rather than a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // For code 23, the reply's data.red_id is sent back as "req_id" together with
            // RetrofitClient.bugInfo3 as "string". Any other non-zero code only shows the message.
            if (bean.getCode() == 23) {//上报签名信息
                Map<String, String> map = new HashMap<>();
                map.put("req_id", bean.getData().red_id);
                map.put("string", RetrofitClient.bugInfo3);
                mPresenter.uploadSignSubmit(map);
            }
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //联网错误
    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    //点击事件
    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.ll_register, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_register://注册
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login://登录
                // Both checks treat spaces-only input as empty, and the values are sent trimmed,
                // so leading or trailing spaces in the password are dropped.
                if (ettZhanghao.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                } else if (ettPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.login(ettZhanghao.getText().toString().trim(), ettPassword.getText().toString().trim());
                }
                break;
            case R.id.tv_forget://忘记密码
                intent = new Intent(this, ForgetActivity.class);
                startActivity(intent);
                break;
        }
    }
}
