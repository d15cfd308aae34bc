/*
 * Shows one chat image full screen in a dialog: setImageUrl loads the URL into the image view with
 * Glide, and a tap on the image dismisses the dialog.
 */
package cn.mirifen.core.play.live.rtc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mirifen.elephant.R;

import com.bumptech.glide.Glide;

/**
 * 查看聊天图片，点一下关闭
 */
public class PhotoDialog extends Dialog {
    private final ImageView ivPhoto;

    public PhotoDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.play_core_dialog_photo);
        // Stretches the window to fill the screen both ways, on top of the full-screen theme
        // passed to super.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivPhoto = findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(v -> dismiss());
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(ivPhoto);
    }
}
