/*
 * Redeems a study card number typed by the user. The exchange button trims the input and sends it
 * to the presenter unless it is empty. onExchangeSuccess then acts on the result code: code 0
 * opens MyCourseActivity and closes this page, codes 11, 12, 21, 22 and 23 open LoginActivity, and
 * any other code shows the server message. Loading uses the shared ProgressDialog singleton, which
 * is checked before each show or dismiss.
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
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.presenter.ExchangeCoursePresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

public class ExchangeCourseActivity extends BaseMvpActivity<ExchangeCoursePresenter> implements
    ExchangeCourseContract.View {

  @BindView(R.id.et_id_card) EditText etIdCard;

  @Override public int getLayoutId() {
    return R.layout.activity_exchange_course;
  }

  @Override public void initView() {
    mPresenter = new ExchangeCoursePresenter();
    mPresenter.attachView(this);
  }

  @Override protected boolean isUseFullScreenMode() {
    return true;
  }

  @Override public void showLoading() {
    // The singleton's dialog may already be showing from another screen, so it is only shown when
    // it is hidden.
    if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
      ProgressDialog.getInstance().show(this);
    }
  }

  @Override public void hideLoading() {
    if (ProgressDialog.getInstance().materialDialog.isShowing()) {
      ProgressDialog.getInstance().dismiss();
    }
  }

  @Override public void onExchangeSuccess(ExchangeCourseBeen exchangeCourseBeen) {
    // On success the server message is shown, then the course list opens and this page closes so
    // back does not return to it.
    if (exchangeCourseBeen.getCode() == 0) {
      Toast.makeText(this, exchangeCourseBeen.getMsg(), Toast.LENGTH_SHORT).show();
      startActivity(new Intent(this, MyCourseActivity.class));
      finish();
    } else if (exchangeCourseBeen.getCode() == 11
        || exchangeCourseBeen.getCode() == 12
        || exchangeCourseBeen.getCode() == 21
        || exchangeCourseBeen.getCode() == 22
        || exchangeCourseBeen.getCode() == 23) {
      if (exchangeCourseBeen.getCode() == 11) {
        Toast.makeText(this, exchangeCourseBeen.getMsg(), Toast.LENGTH_SHORT).show();
      }
      // This page is not finished here, so it is still on the stack when the user returns from
      // login.
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      // Any other non-zero code keeps the user on this page with the server message.
      Toast.makeText(this, exchangeCourseBeen.getMsg(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onError(Throwable throwable) {

  }

  @OnClick({ R.id.iv_back, R.id.tv_exchange }) public void onclick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_exchange:
        // The empty check and the value sent both use the trimmed text.
        if (etIdCard.getText().toString().trim().isEmpty()) {
          Utils.toastMessage(this, "请输入学习卡号");
        } else {
          mPresenter.exchange(etIdCard.getText().toString().trim());
        }
        break;
    }
  }
}
