/*
 * Lists the videos of one chapter inside a row of MyCourseVideoChapter1Adapter and reads the
 * selection state from that parent adapter. The row whose id equals the parent's videoId is drawn
 * in the highlight color, and the others in the normal color. When the parent has no presenter, a
 * tap starts MyVideoActivity with the ids and title as extras. Otherwise the tap makes that video
 * current: videoId and the title view are updated, the presenter loads its detail, and the parent
 * refreshes.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * 章内视频；正在播放的一行标绿
 */
public class MyCourseVideoChapter2Adapter extends RecyclerView.Adapter<MyCourseVideoChapter2Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList;
    /**
     * The parent adapter that holds goodsId, classId, videoId, mPresenter and tvName. It is read
     * on every bind and every tap.
     */
    private MyCourseVideoChapter1Adapter chapterAdapter;

    public MyCourseVideoChapter2Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> list, MyCourseVideoChapter1Adapter chapterAdapter) {
        mList = list;
        this.mContext = mContext;
        this.chapterAdapter = chapterAdapter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video_chapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final MyCourseChapterListBeen.DataBean.CourseVideoChapterBean bean = mList.get(position);
        holder.tvName.setText(bean.getTitle());
        // equals is called on the bean's id, so that id must be non-null. A null videoId in the
        // parent just leaves every row unhighlighted.
        holder.tvName.setTextColor(ContextCompat.getColor(mContext, bean.getId().equals(chapterAdapter.videoId) ? R.color.color_02C557 : R.color.color_333333));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter, the tap opens MyVideoActivity with the goods, class and
                // video ids and the title as extras.
                if (chapterAdapter.mPresenter == null) {
                    Intent intent = new Intent(mContext, MyVideoActivity.class);
                    intent.putExtra("goods_id", chapterAdapter.goodsId);
                    intent.putExtra("class_id", chapterAdapter.classId);
                    intent.putExtra("video_id", bean.getId());
                    intent.putExtra("title", bean.getTitle());
                    mContext.startActivity(intent);
                } else {
                    // videoId is set before notifyDataSetChanged so the rebind highlights the new
                    // row. The parent refresh recreates every nested adapter, so rows in other
                    // chapters update too.
                    chapterAdapter.videoId = bean.getId();
                    chapterAdapter.tvName.setText(bean.getTitle());
                    chapterAdapter.mPresenter.videoDetail(chapterAdapter.goodsId, chapterAdapter.classId, bean.getId());
                    chapterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
