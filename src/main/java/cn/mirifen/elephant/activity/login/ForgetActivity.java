/*
 * Resets a password by phone. On open it asks the presenter for an image captcha, decodes it from
 * Base64 for display and keeps its uniqid. Requesting an SMS code sends the phone, the typed
 * captcha and that uniqid, and at once starts a 60-second countdown on the request button. A
 * refused request or a network error cancels and resets the countdown, and a refused request also
 * loads a fresh captcha. Submitting sends the phone, the SMS code and both new passwords, and a
 * reply with code 0 closes the screen.
 */
package cn.mirifen.elephant.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.ForgetContract;
import cn.mirifen.elephant.presenter.ForgetPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.StatusBarUtil;

//忘记密码
public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetContract.View {
    @BindView(R.id.iv_image)
    ImageView ivImage;//验证码图片
    @BindView(R.id.tv_get_verificationCode)
    TextView tvGetVerificationCode;//获取验证码
    @BindView(R.id.ett_phone)
    EditText ettPhone;//手机号
    @BindView(R.id.ett_verificationCode)
    EditText ettVerificationCode;//图形验证码
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交
    @BindView(R.id.ett_sms_verificationCode)
    EditText ettSmsVerificationCode;//短信验证码
    @BindView(R.id.ett_new_password)
    EditText ettNewPassword;//新密码
    @BindView(R.id.ett_again_new_password)
    EditText ettAgainNewPassword;//再次输入新密码
    /**
     * Id that comes with the current captcha image. It is replaced on each successful captcha
     * reply and sent with the SMS request, and it is null until the first reply.
     */
    private String uniqid;
    /**
     * One countdown on tvGetVerificationCode is created in initView and reused: start is called on
     * each SMS request, and cancel followed by onFinish resets it.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    //标题栏适配
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, false, true);
        mPresenter = new ForgetPresenter();
        mPresenter.attachView(this);
        //获取图形验证码
        mPresenter.forgetImage();
        //初始化获取验证码倒计时
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000);
    }

    //加载进度条
    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    //隐藏进度条
    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    //获取图片验证码成功
    @Override
    public void onForgetImageSuccess(ForgetImageBeen bean) {
        if (bean.getCode() == 0) {
            // Only a code-0 reply is read for image data. decodeImage shows the part of the
            // captcha string after the comma.
            ivImage.setImageBitmap(decodeImage(bean.getData().getCaptcha()));
            uniqid = bean.getData().getUniqid();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //获取短信验证码成功
    @Override
    public void onVerificationCodeSuccess(VerificationCodeBeen bean) {
        // A zero code means the SMS request was accepted, so the countdown that OnClick already
        // started keeps running untouched.
        if (bean.getCode() != 0) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            //未发出短信：停止倒计时，换一张图形验证码
            mCountDownTimerUtils.cancel();
            // cancel alone stops the ticks but leaves the last "Ns " text and an unclickable
            // button. Calling onFinish by hand restores "重新获取" and re-enables the button.
            mCountDownTimerUtils.onFinish();
            // Fetching a new image here means the next request uses a fresh captcha and uniqid.
            mPresenter.forgetImage();
        }
    }

    //提交成功
    @Override
    public void onSubmitForgetSuccess(SubmitForgetBeen bean) {
        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 0) {
            finish();
        }
    }

    //联网错误
    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
        // The countdown is reset on any failed call, including a failed captcha or submit request,
        // so the request button becomes usable again.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
    }

    //离开页面时停止倒计时
    @Override
    protected void onDestroy() {
        // Cancelling here stops later onTick calls from writing to the TextView after the screen
        // is destroyed.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    //点击事件
    @OnClick({R.id.tv_get_verificationCode, R.id.tv_submit, R.id.tv_to_login, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.tv_get_verificationCode://获取验证码
                // A valid phone here means exactly 11 characters after trim, and the digits are
                // not checked further; e.g. "1380013800" (10 characters) is refused.
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.verificationCode(ettPhone.getText().toString().trim(), ettVerificationCode.getText().toString().trim(), uniqid);
                    // The countdown starts when the request is sent, not when the reply arrives.
                    // onVerificationCodeSuccess and onError undo it if the request fails.
                    mCountDownTimerUtils.start();
                }
                break;
            case R.id.tv_submit://提交
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettSmsVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else if (ettNewPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入新的密码", Toast.LENGTH_SHORT).show();
                } else if (ettAgainNewPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Checks run in order and stop at the first failure; the four values are sent
                    // trimmed.
                    mPresenter.submitForget(ettPhone.getText().toString().trim(), ettSmsVerificationCode.getText().toString().trim(), ettNewPassword.getText().toString().trim(), ettAgainNewPassword.getText().toString().trim());
                }
                break;
        }
    }

    //Base64图片编码转化
    public Bitmap decodeImage(String picString) {
        // The string is split on commas and the second piece is decoded, so the input needs at
        // least one comma or base64[1] throws ArrayIndexOutOfBoundsException. Base64.decode throws
        // IllegalArgumentException on bad data, and decodeByteArray returns null for bytes that
        // are not an image, which leaves the ImageView empty.
        String[] base64 = picString.split(",");
        byte[] imageBytes = Base64.decode(base64[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        return bitmap;
    }

    //计时器
    private class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling clicks on every tick blocks a new request while the countdown runs. Only
            // onFinish enables clicks again.
            mTextView.setClickable(false);
            // Whole seconds come from integer division, e.g. 45300 ms left shows "45s ".
            mTextView.setText(millisUntilFinished / 1000 + "s ");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重新获取");
            mTextView.setClickable(true);
        }
    }

}
