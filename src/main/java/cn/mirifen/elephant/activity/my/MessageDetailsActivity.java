/*
 * Shows a message title and an HTML body passed in the launching Intent's "title" and "details"
 * extras. The body is rendered with Html.fromHtml. Each img tag gets a URLDrawable from
 * URLImageParser that starts empty and is filled later by ImageLoader. After that, the text is set
 * again so the image takes up its space.
 */
package cn.mirifen.elephant.activity.my;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    /**
     * Read from the Intent in initView; this screen sets up no presenter.
     */
    String details;
    String title;

    @Override
    public void initView() {
        details = getIntent().getStringExtra("details");
        title = getIntent().getStringExtra("title");

        URLImageParser p = new URLImageParser(tvDetails);


        tvTitleName.setText(title);
        tvDetails.setText(Html.fromHtml(details, p, null));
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

    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The drawable is returned at once, before the image exists. With no bitmap and no
            // bounds set yet, it draws nothing and takes no room in the text.
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The bounds take the size that draw paints, 1.5 times the bitmap's. For
                    // example, a 200x100 image gets 300x150 bounds and is painted at 300x150.
                    urlDrawable.setBounds(0, 0, (int) (loadedImage.getWidth() * 1.5f), (int) (loadedImage.getHeight() * 1.5f));
                    mTextView.invalidate();
                    // invalidate alone only redraws. Setting the same text again makes the
                    // TextView lay it out anew, so the image span picks up the new bounds.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Each draw call makes a fresh copy of the bitmap scaled by 1.5 and paints it at the
            // origin of the span.
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.5f, 1.5f);
                canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), 0, 0, getPaint());
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }
}
