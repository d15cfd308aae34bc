/*
 * Screen for changing the signed-in user's password. The submit click checks that the old, new and
 * repeated passwords are all non-blank, then hands the three trimmed strings to the presenter set
 * up in initView. The reply arrives through onEditPassWordSuccess or onError, and showLoading and
 * hideLoading drive the single ProgressDialog instance.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.presenter.EditPassWordPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

//修改密码
public class EditPassWordActivity extends BaseMvpActivity<EditPassWordPresenter> implements EditPassWordContract.View {

    @BindView(R.id.ett_old_password)
    EditText ettOldPassword;//旧密码
    @BindView(R.id.ett_new_password)
    EditText ettNewPassword;//新密码
    @BindView(R.id.ett_again_new_password)
    EditText ettAgainNewPassword;//重复新密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pass_word;
    }

    //标题栏适配
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // OnClick calls mPresenter directly, so it has to be set here before a submit click can be
        // handled.
        mPresenter = new EditPassWordPresenter();
        mPresenter.attachView(this);

    }

    //加载进度条
    @Override
    public void showLoading() {
        // The isShowing check keeps a second show from stacking on a dialog that is already up.
        // hideLoading checks the other way, so dismiss runs only on a visible dialog.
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

    //点击事件
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit://提交
                // Checks run in order and stop at the first blank field, so at most one toast
                // appears. Because of trim, a field holding only spaces counts as blank, and the
                // values sent are trimmed the same way, e.g. " abc " is sent as "abc".
                if (ettOldPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
                } else if (ettNewPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (ettAgainNewPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.editPassWord(ettOldPassword.getText().toString().trim(), ettNewPassword.getText().toString().trim(), ettAgainNewPassword.getText().toString().trim());
                }
                break;
        }

    }

    //修改密码成功
    @Override
    public void onEditPassWordSuccess(EditPassWordBeen bean) {
        // The server message is shown for every reply. Only code 0 closes the screen; any other
        // code leaves the fields filled for another try.
        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 0) {
            finish();
        }
    }

    //联网错误
    @Override
    public void onError(Throwable e) {
        // Every failure shows the same generic network-error text, and the Throwable itself is not
        // shown.
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

}
