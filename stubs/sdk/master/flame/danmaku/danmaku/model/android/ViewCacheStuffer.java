// Stand-in for DanmakuFlameMaster (master.flame.danmaku; not served by any registry): draws each item with a view the subclass makes and binds.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder> {
    private VH holder;

    public static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract VH onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(int position, VH viewHolder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint paint);

    // 条目加入时调用
    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    // 条目移除时调用
    public void releaseResource(BaseDanmaku danmaku) {
    }

    // 绑定并量好条目视图（一个视图轮流用于所有条目），供 DanmakuView 绘制
    public View bindView(BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig config, TextPaint paint) {
        if (holder == null) {
            // Only view type 0 is ever made here, so every item shares this one holder, where the
            // library asks getItemViewType for each item and keeps a holder for each type.
            holder = onCreateViewHolder(0);
            // 视图不挂在父布局上，自带 wrap_content 参数（TextView 重排需要）
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        onBindViewHolder(0, holder, danmaku, config, paint);
        View view = holder.itemView;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
