/*
 * Shows on-stage video tiles whose render views come from the data items. mainView fixes each tile
 * to a 4:3 shape using the parent's size at creation time. onBindViewHolder moves the item's
 * render view into the tile and wires the full-screen icon to the listener set through
 * setOnFullScreenListener.
 */
package cn.mirifen.core.play.live.rtc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.elephant.BR;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.ItemLiveRtcVideoBinding;

import java.util.List;

/**
 * 台上视频列表：4:3 的视频块，SDK 的渲染 view 放进块里；局部刷新（65536 音视频/断线，65538 画笔）也整块重绑。
 */
public class OTOVideoAdapter extends BaseDatabindingAdapter<VideoStatusData> {
    private OnFullScreenListener onFullScreenListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_rtc_video;
    }

    @Override
    protected int getVariableId() {
        return BR.videoData;
    }

    @Override
    protected ViewHolder mainView(ViewGroup parent, int viewType) {
        ViewHolder holder = super.mainView(parent, viewType);
        // Only one side is changed and the other keeps the layout's value: a 1080-wide portrait
        // parent gives height 810, a 600-high landscape parent gives width 800, and integer
        // division truncates.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // 竖排按宽算高，横排按高算宽
        if (parent.getWidth() < parent.getHeight()) lp.height = parent.getWidth() * 3 / 4;
        else lp.width = parent.getHeight() * 4 / 3;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VideoStatusData> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        VideoStatusData data = getItem(position);
        if (data == null) return;
        ItemLiveRtcVideoBinding binding = holder.getBinding();
        View render = data.getRenderView();
        // A view can have only one parent, so the render view is detached from any earlier tile
        // first, and removeAllViews clears whatever render a recycled tile still holds; the check
        // skips re-adding when it is already in place.
        if (render.getParent() != binding.flRender) {
            if (render.getParent() != null) ((ViewGroup) render.getParent()).removeView(render);
            binding.flRender.removeAllViews();
            binding.flRender.addView(render, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The listener is replaced on each bind so it captures this position's data; the icon's
        // selected state picks exit versus enter.
        binding.ivFullScreen.setOnClickListener(v -> {
            if (onFullScreenListener == null) return;
            if (v.isSelected()) onFullScreenListener.onExitFullScreen(data);
            else onFullScreenListener.onFullScreen(data);
        });
    }

    public void setOnFullScreenListener(OnFullScreenListener listener) {
        onFullScreenListener = listener;
    }

    public interface OnFullScreenListener {
        void onExitFullScreen(VideoStatusData data);

        void onFullScreen(VideoStatusData data);
    }
}
