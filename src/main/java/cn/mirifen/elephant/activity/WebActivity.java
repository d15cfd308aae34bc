/*
 * Shows either a remote page or a bundled agreement in a WebView, chosen from intent extras in
 * initView. JavaScript and DOM storage are turned on for both cases, and the back button simply
 * finishes the activity.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;

/**
 * 网页: 有 videoUrl 时打开该地址 (直播), 标题 videoTitle;
 * 否则显示本地的协议文本, user 为 true 时为用户协议, 否则为隐私政策.
 */
public class WebActivity extends BaseMvpActivity {

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        WebView wbView = findViewById(R.id.wb_view);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        // The sign label in the shared title bar is hidden on this screen.
        findViewById(R.id.tv_sign).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        wbView.getSettings().setJavaScriptEnabled(true);
        wbView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        wbView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("videoUrl");
        // The presence of videoUrl alone selects the remote path, and its title comes from
        // videoTitle, which may be absent.
        if (url != null) {
            tvTitleName.setText(getIntent().getStringExtra("videoTitle"));
            wbView.loadUrl(url);
        } else {
            boolean user = getIntent().getBooleanExtra("user", false);
            tvTitleName.setText(user ? R.string.common_user_agreement : R.string.common_privacy_agreement);
            // The agreement HTML comes from a string resource and is loaded as UTF-8 text/html,
            // with a null base URL and a null history URL.
            wbView.loadDataWithBaseURL(null, getString(user ? R.string.common_user_agreement_text : R.string.common_privacy_agreement_text),
                    "text/html", "utf-8", null);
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
