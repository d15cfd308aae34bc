/*
 * Shows the site's "about" text. It reads the site_about string from the "set" preference store
 * and renders it as HTML, and the back icon closes the screen. The loading and error hooks
 * required by the base class do nothing here.
 */
package cn.mirifen.elephant.activity.my;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.util.UtilsData;

public class AboutWeActivity extends BaseMvpActivity {

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The view is only set when the stored text exists, so the layout's default text stays
        // when it is null.
        String site_about = UtilsData.getPreference(this, "set").getString("site_about");
        if (site_about != null) {
            tvAbout.setText(Html.fromHtml(site_about));
        }
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * This screen makes no requests, so the loading and error hooks do nothing.
     */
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
