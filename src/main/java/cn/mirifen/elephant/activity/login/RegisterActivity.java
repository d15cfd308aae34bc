/*
 * Drives the sign-up screen. On start it attaches the presenter and asks it for an image captcha,
 * which is drawn from its base64 reply. The SMS-code button needs an 11-character phone number and
 * the typed captcha; it sends both with the captcha's uniqid and starts a 60 s countdown on the
 * button. The countdown is reset if the SMS request fails or the network errors. Submit sends the
 * phone number, SMS code, password and optional redeem field, and closes the screen when the reply
 * code is 0.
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
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.presenter.RegisterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.StatusBarUtil;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View{
    @BindView(R.id.ett_phone)
    EditText ettPhone;
    @BindView(R.id.ett_pass)
    EditText ettPass;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ett_verificationCode)
    EditText ettVerificationCode;
    @BindView(R.id.ett_sms_verificationCode)
    EditText ettSmsVerificationCode;
    @BindView(R.id.ett_dui_huan)
    EditText ettDuiHuan;
    @BindView(R.id.tv_get_verificationCode)
    TextView tvGetVerificationCode;
    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Id of the captcha currently shown, taken from the latest captcha reply; it stays null until
     * the first reply arrives, and a new captcha replaces it.
     */
    private String uniqid;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, false, true);
        // The view must be attached before forgetImage, because the reply comes back through this
        // view's callbacks.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        mPresenter.forgetImage();

        // Counts down 60,000 ms in 1,000 ms steps, drawing the remaining seconds on the SMS
        // button.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000);
    }

    @Override
    public void showLoading() {
        // ProgressDialog is a shared singleton, so showing is skipped while its dialog is already
        // up, and hiding only runs while it is up.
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
    public void onForgetImageSuccess(ForgetImageBeen bean) {
        if (bean.getCode() == 0) {
            // Code 0 means the reply carries a captcha; any other code only shows the server's
            // message and keeps the old image and uniqid.
            ivImage.setImageBitmap(decodeImage(bean.getData().getCaptcha()));
            uniqid = bean.getData().getUniqid();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public Bitmap decodeImage(String imgAddress) {

        // Takes the text after the first comma, so a prefix such as "data:image/png;base64," is
        // dropped before decoding; input with no comma throws ArrayIndexOutOfBoundsException.
        byte[] decode = Base64.decode(imgAddress.split(",")[1], Base64.DEFAULT);
        Bitmap bm = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bm;
    }

    @Override
    public void onVerificationCodeSuccess(VerificationCodeBeen bean) {
        if (bean.getCode() != 0) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            // Nothing was sent: the countdown stops and a new captcha is drawn.
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onFinish();
            mPresenter.forgetImage();
        }
    }

    @Override
    public void onSubmitRegisterSuccess(SubmitForgetBeen bean) {
        // The message is shown for every reply, but the screen closes only on code 0.
        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
        // cancel alone does not run onFinish, so it is called directly to put back the label and
        // make the button clickable again.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they don't write to the button after the activity is gone.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verificationCode, R.id.ll_to_login, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_to_login:
                finish();
                break;
            case R.id.tv_submit:
                // Only the length of the trimmed number is checked, not its digits.
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettPass.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (ettSmsVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The redeem field is not checked and is sent trimmed, possibly empty.
                    mPresenter.submitRegister(ettPhone.getText().toString().trim(), ettSmsVerificationCode.getText().toString().trim(), ettPass.getText().toString().trim(), ettDuiHuan.getText().toString().trim());
                }
                break;
            case R.id.tv_get_verificationCode:
                if (ettPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (ettVerificationCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the uniqid of the captcha on screen, so the typed image code is sent
                    // with the captcha it was read from.
                    mPresenter.verificationCode(ettPhone.getText().toString().trim(), ettVerificationCode.getText().toString().trim(), uniqid);
                    // The countdown starts as soon as the request is sent, before any reply, and
                    // blocks resending until it ends or the request fails.
                    mCountDownTimerUtils.start();
                }
                break;
            default:
                break;
        }
    }

    private class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick blocks clicks and shows whole seconds left; for example, 42,300 ms left
            // shows "42s ".
            mTextView.setClickable(false); //设置不可点击
            mTextView.setText(millisUntilFinished / 1000 + "s "); //设置倒计时时间
        }

        @Override
        public void onFinish() {
            // Also called by hand on failure, which resets the button without waiting for the
            // timer to run out.
            mTextView.setText("重新获取");
            mTextView.setClickable(true);//重新获得点击
        }
    }
}
