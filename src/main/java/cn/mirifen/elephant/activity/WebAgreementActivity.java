/*
 * Shows an agreement in a WebView and, when not in view-only mode, lets the user sign it. initView
 * reads the intent extras, stores the party names and the date, and sends one of two presenter
 * requests. The matching success callback fills the placeholder tokens in the agreement footer,
 * then loads the server's HTML content followed by that footer. In signing mode the sign button
 * opens a name and ID dialog whose confirm sends the sign request, and a code of 0 from that
 * request returns RESULT_OK to the caller. Codes 11, 12, 21, 22 and 23 from any of the three
 * callbacks open the login screen.
 */
package cn.mirifen.elephant.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.presenter.AgreementPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WebAgreementActivity extends BaseMvpActivity<AgreementPresenter> implements AgreementContract.View {
    @BindView(R.id.wb_view)
    WebView wbView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    EditText ettName;
    EditText ettIdNum;
    TextView tvDetermine;
    private Dialog dialog;
    private Context mContext;
    private boolean is_look = false;
    private String goodId;
    private String jiaName;
    private String name;
    private String time;
    /**
     * HTML footer appended below the agreement body. Its tokens are swapped for the image source
     * returned by the server, the first party's name, the second party's name and the date. Each
     * replace call swaps every occurrence, so both date slots get the same value.
     */
    private String agreement = "<img src=\"换成大象网盟图片\" alt=\"\" style=\"margin-left: 50px;position: absolute;\">\n" +
            "<div style=\"height: 100px\">\n" +
            "    <div style=\"width:40%;float: left;font-size:10.5pt\">甲方（盖章）：换成大象甲方姓名</div>\n" +
            "    <div style=\"width:40%;float: right;font-size:10.5pt\">乙方（签字）：换成大象乙方姓名</div>\n" +
            "</div>\n" +
            "<div style=\"height: 100px\">\n" +
            "    <div style=\"width:40%;float: left;font-size:10.5pt\">签约日期：换成大象签约日期</div>\n" +
            "    <div style=\"width:40%;float: right;font-size:10.5pt\">签约日期：换成大象签约日期</div>\n" +
            "</div>";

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
        mContext = this;
        // goods_id feeds both the content request and the sign request in signing mode.
        goodId = getIntent().getStringExtra("goods_id");
        is_look = getIntent().getBooleanExtra("is_look", false);
        mPresenter = new AgreementPresenter();
        mPresenter.attachView(this);


        // JavaScript is on, and a wide viewport with single-column layout is used so the server
        // HTML fits the screen width. Pinch zoom works while the on-screen zoom buttons stay
        // hidden.
        WebSettings webSettings = wbView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbView.setInitialScale(25);//初始缩放为25%
        webSettings.setDefaultFontSize(16);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // A missing seller name becomes an empty string, because String.replace throws on a null
        // replacement when the footer is filled.
        if (
                UtilsData.getPreference(getApplicationContext(), "login")
                        .getString("seller_name") == null) {
            jiaName = "";
        } else {
            jiaName = UtilsData.getPreference(getApplicationContext(), "login")
                    .getString("seller_name");
        }
        if (is_look) {
            // View-only mode hides the sign button, so the signing dialog is never needed and is
            // not built here.
            tvSign.setVisibility(View.GONE);
            mPresenter.lookAgreementContent(getIntent().getStringExtra("id"));
            name = getIntent().getStringExtra("name");
            time = getIntent().getStringExtra("time");
            // Keeps the first 10 characters, the length of a yyyy-MM-dd date, so the footer shows
            // the same form as in signing mode. A null or shorter time extra makes this throw.
            time = time.substring(0, 10);
            tvTitleName.setText("协议详情");
        } else {
            name = UtilsData.getPreference(getApplicationContext(), "login")
                    .getString("truename");
            // Signing mode dates the agreement with today's local date in yyyy-MM-dd form and
            // takes the second party's name from the stored login profile.
            time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            // The dialog must exist before the sign button can be pressed, since onclick shows it
            // without a null check.
            newDialog();
            mPresenter.agreementContent(goodId);
        }
    }

    /**
     * The empty checks and the submitted values both use the trimmed text.
     */
    private void newDialog() {
        dialog = new Dialog(this, R.style.ExitDialog);
        View dialogView = View.inflate(this, R.layout.dialog_name_num, null);
        ettName = dialogView.findViewById(R.id.ett_name);
        ettIdNum = dialogView.findViewById(R.id.ett_id_num);
        tvDetermine = dialogView.findViewById(R.id.tv_determine);
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked first, so when both fields are empty only the name prompt
                // appears.
                if (ettName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                } else if (ettIdNum.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入真实身份证号", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is closed before the request is sent. The same dialog object is
                    // reused, so a later tap on the sign button shows the fields with the text
                    // already typed.
                    dialog.dismiss();
                    mPresenter.agreementSign(goodId, ettName.getText().toString().trim(), ettIdNum.getText().toString().trim());
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_sign})
    public void onclick(View view) {
        // The tv_sign case can only occur in signing mode, because the button is GONE otherwise,
        // so dialog is already set by then.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign:
                dialog.show();
                break;
        }
    }


    @Override
    public void showLoading() {
        // Both loading methods check the shared progress dialog's state first, so repeated calls
        // do not show it twice or dismiss a dialog that is not showing.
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
        // Every request failure gets the same generic network message.
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAgreementContentSuccess(AgreementContentBeen agreementContentBeen) {
        // On code 0 the footer is filled, appended to the server content and loaded as UTF-8 HTML
        // with no base URL. Codes 11, 12, 21, 22 and 23 open the login screen, with a message only
        // for 11. Any other code only shows the server message.
        if (agreementContentBeen.getCode() == 0) {
            agreement = agreement.replace("换成大象网盟图片", agreementContentBeen.getData().getOfficial());
            agreement = agreement.replace("换成大象甲方姓名", jiaName);
            agreement = agreement.replace("换成大象乙方姓名", name);
            agreement = agreement.replace("换成大象签约日期", time);
            wbView.loadDataWithBaseURL(null, agreementContentBeen.getData().getContent() + agreement, "text/html", "UTF-8", null);
        } else if (agreementContentBeen.getCode() == 11 || agreementContentBeen.getCode() == 12 ||
                agreementContentBeen.getCode() == 21 || agreementContentBeen.getCode() == 22 ||
                agreementContentBeen.getCode() == 23) {
            if (agreementContentBeen.getCode() == 11 ) {
                Toast.makeText(this, agreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(WebAgreementActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, agreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAgreementSignSuccess(AgreementSignBeen agreementSignBeen) {
        // The server message is shown for every code. Code 0 finishes with RESULT_OK and passes
        // the caller's 'from' extra back unchanged. The login codes open the login screen and
        // leave this screen open.
        Toast.makeText(this, agreementSignBeen.getMsg(), Toast.LENGTH_SHORT).show();
        if (agreementSignBeen.getCode() == 0) {
            Intent intent = new Intent();
            intent.putExtra("from", getIntent().getStringExtra("from"));
            setResult(RESULT_OK, intent);
            finish();
        } else if (agreementSignBeen.getCode() == 11 || agreementSignBeen.getCode() == 12 ||
                agreementSignBeen.getCode() == 21 || agreementSignBeen.getCode() == 22 ||
                agreementSignBeen.getCode() == 23) {
            if (agreementSignBeen.getCode() == 11 ) {
                Toast.makeText(this, agreementSignBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(WebAgreementActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onLookAgreementContentSuccess(LookAgreementContentBeen lookAgreementContentBeen) {
        // Same handling as the content callback, but for the view-only request, where the name and
        // date come from the intent.
        if (lookAgreementContentBeen.getCode() == 0) {
            agreement = agreement.replace("换成大象网盟图片", lookAgreementContentBeen.getData().getOfficial());
            agreement = agreement.replace("换成大象甲方姓名", jiaName);
            agreement = agreement.replace("换成大象乙方姓名", name);
            agreement = agreement.replace("换成大象签约日期", time);
            wbView.loadDataWithBaseURL(null, lookAgreementContentBeen.getData().getContent() + agreement, "text/html", "UTF-8", null);
        } else if (lookAgreementContentBeen.getCode() == 11 || lookAgreementContentBeen.getCode() == 12 ||
                lookAgreementContentBeen.getCode() == 21 || lookAgreementContentBeen.getCode() == 22 ||
                lookAgreementContentBeen.getCode() == 23) {
            if (lookAgreementContentBeen.getCode() == 11 ) {
                Toast.makeText(this, lookAgreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(WebAgreementActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, lookAgreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Html.ImageGetter that returns an empty drawable at once and fills it in when the image
     * loader delivers the bitmap. Setting the TextView's own text again makes it lay out anew so
     * the arrived image takes up space.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView t) {
            this.mTextView = t;
        }

        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Draws its bitmap scaled by 1.5 in both directions from the top-left corner. For example, a
     * 100 by 80 bitmap is drawn as 150 by 120. It draws nothing until the bitmap has arrived.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.5f, 1.5f); //长和宽放大缩小的比例
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                canvas.drawBitmap(resizeBmp, 0, 0, getPaint());
            }
        }
    }
}
