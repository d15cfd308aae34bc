/*
 * Lists chapters, each row holding a title and a nested RecyclerView whose
 * MyCourseVideoChapter2Adapter lists that chapter's videos. This adapter is the shared state for
 * all the nested adapters. They read goodsId, classId, videoId, mPresenter and tvName from it, and
 * they write videoId back when a video is chosen. After such a write the whole chapter list is
 * notified, so every nested list is rebuilt and recolored.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;

import java.util.List;

/**
 * 班级的章，章内视频由 MyCourseVideoChapter2Adapter 列出；videoId 为正在播放的视频。
 * mPresenter 为空时（章节列表页）点视频打开播放页。
 */
public class MyCourseVideoChapter1Adapter extends RecyclerView.Adapter<MyCourseVideoChapter1Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<MyCourseChapterListBeen.DataBean> mList;
    /**
     * Package-visible so MyCourseVideoChapter2Adapter can read them. videoId is the highlighted
     * video and changes when one is selected.
     */
    String goodsId, classId, videoId;
    /**
     * If null, a video tap opens MyVideoActivity. If set, a tap reloads the video in place through
     * videoDetail.
     */
    VideoDetailPresenter mPresenter;
    /**
     * A title view outside the list, set to the chosen video's title on a tap. It is used only
     * when mPresenter is set.
     */
    TextView tvName;

    public MyCourseVideoChapter1Adapter(Context mContext, List<MyCourseChapterListBeen.DataBean> list, String goodsId, String classId, VideoDetailPresenter mPresenter, String videoId, TextView tvName) {
        mList = list;
        this.mContext = mContext;
        this.goodsId = goodsId;
        this.classId = classId;
        this.mPresenter = mPresenter;
        this.videoId = videoId;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvGroupTitle.setText(mList.get(position).getTitle());
        holder.rvGroupList.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is made on every bind, and it gets this adapter so the videos share
        // its ids and selection.
        holder.rvGroupList.setAdapter(new MyCourseVideoChapter2Adapter(mContext, mList.get(position).getCourse_video_chapter(), this));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.rv_group_list)
        RecyclerView rvGroupList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
