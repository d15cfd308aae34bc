/*
 * Supplies view-cache rendering for DanmakuController: the library asks for holders, binds each
 * danmaku to an inflated item layout and calls releaseResource when an item is finished.
 */
package cn.mirifen.core.common.danmuku;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.ItemDanmuBinding;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

/**
 * Renders each danmaku with the item_danmu layout, filled from the DanmuItem held in the danmaku's
 * tag, or from its text when it has none.
 */
public class DanmuViewStuffer extends ViewCacheStuffer<DanmuViewStuffer.MyViewHolder> {
    /**
     * Set from the application context so the cached layouts do not keep the caller's Activity
     * alive.
     */
    private Context mContext;

    static class MyViewHolder extends ViewCacheStuffer.ViewHolder {
        /**
         * Generated binding for item_danmu, giving direct access to the avatar and text views.
         */
        ItemDanmuBinding mBinding;

        public MyViewHolder(ItemDanmuBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public DanmuViewStuffer(Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override
    public MyViewHolder onCreateViewHolder(int viewType) {
        // viewType is ignored; every holder uses the same layout, inflated with no parent.
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_danmu, null, false));
    }

    @Override
    public void onBindViewHolder(int position, MyViewHolder holder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint textPaint) {
        // Items without a tag, such as those from addDanmaku(String), show their own text.
        DanmuItem item = danmaku.tag == null ? null : (DanmuItem) danmaku.tag;
        if (item == null) {
            holder.mBinding.ivAvatar.setVisibility(View.GONE);
            holder.mBinding.tvContent.setText(danmaku.text);
            return;
        }

        // Visibility is set on every bind because holders are reused, and a view left visible by
        // an earlier item with an avatar would otherwise show a stale image.
        holder.mBinding.ivAvatar.setVisibility(item.getAvatar() == null ? View.GONE : View.VISIBLE);
        if (item.getAvatar() != null){
            holder.mBinding.ivAvatar.setImageBitmap(item.getAvatar());
        }
        holder.mBinding.tvContent.setText(item.getContent());
    }

    @Override
    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (danmaku.isTimeOut()) {
        }
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        // Dropping the tag frees the DanmuItem, and its bitmap, from the finished danmaku.
        danmaku.setTag(null);
    }
}
