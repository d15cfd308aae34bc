/*
 * Data-binding adapter that builds Glide request options from optional layout attributes and loads
 * the URL into the image view.
 */
package cn.mirifen.core.play.live.rtc.base.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：circle 圆形；placeholder 占位图(0 无)；radius 圆角像素(0 无)；size 最大边长像素(0 原图)
 */
public class ImageViewBindingAdapter {

    /**
     * With requireAll false, omitted attributes arrive as false or 0, so each option is simply
     * skipped.
     */
    @BindingAdapter(value = {"imageUrl", "circle", "placeholder", "radius", "size"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, boolean circle, int placeholder, int radius, int size) {
        RequestOptions options = new RequestOptions();
        // circle wins over radius: circle true with radius 8 gives only a circular crop.
        if (circle) options = options.circleCrop();
        else if (radius > 0) options = options.transform(new RoundedCorners(radius));
        if (placeholder != 0) options = options.placeholder(placeholder);
        if (size > 0) options = options.override(size);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
