/*
 * An image view that starts its drawable's animation when it is attached to a window, if that
 * drawable is Animatable. A drawable set after attaching is not started here.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示动图：可动的图片在显示时开始播放
 */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
