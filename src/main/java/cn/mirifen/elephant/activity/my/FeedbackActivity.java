/*
 * Collects free-text feedback and sends it through FeedBackPresenter, which reports back through
 * the contract view methods. initView creates and attaches the presenter, a submit tap hands the
 * text to it, and onFeedBackSuccess turns the response code into a toast, a close, or a jump to
 * the login screen. The loading dialog is one shared instance, so showLoading and hideLoading
 * check its state before acting.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.contract.FeedBackContract;
import cn.mirifen.elephant.presenter.FeedBackPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.ett_feed)
    EditText ettFeed;

    @Override
    public void initView() {
        // The presenter has to be set and attached here, because the submit tap calls
        // mPresenter.feedBack directly and would otherwise reach a null presenter.
        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);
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
        return R.layout.activity_feedback;
    }

    @Override
    public void onFeedBackSuccess(FeedBackBeen feedBackBeen) {
        // Code 0 shows the server message and closes the screen. Codes 11, 12, 21, 22 and 23 open
        // LoginActivity, with a toast only for 11. Any other code only shows the message and keeps
        // the screen open.
        if (feedBackBeen.getCode() == 0) {
            Toast.makeText(FeedbackActivity.this, feedBackBeen.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else if (feedBackBeen.getCode() == 11 || feedBackBeen.getCode() == 12 || feedBackBeen.getCode() == 21 || feedBackBeen.getCode() == 22 || feedBackBeen.getCode() == 23) {
            if (feedBackBeen.getCode() == 11) {
                Toast.makeText(FeedbackActivity.this, feedBackBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(FeedbackActivity.this, feedBackBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit_feed})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit_feed:
                // An empty field shows a prompt toast and sends nothing. Text made only of spaces
                // is not empty by this check, so it is sent.
                if (ettFeed.getText().toString().isEmpty()) {
                    Utils.toastMessage(this, "请输入意见");
                } else {
                    mPresenter.feedBack(ettFeed.getText().toString());
                }
                break;
            default:
                break;
        }

    }
}
