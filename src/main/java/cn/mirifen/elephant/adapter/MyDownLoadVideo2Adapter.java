/*
 * Shows a course's chapter videos in a RecyclerView, one row per chapter with its title and a
 * download status label. onBindViewHolder picks the label from the chapter's download flag and
 * progress. Tapping the label of a chapter that is not yet flagged posts a PostVideoIdMessage with
 * its id and title on the default EventBus, so whoever subscribes starts the work.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.PostVideoIdMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDownLoadVideo2Adapter extends RecyclerView.Adapter<MyDownLoadVideo2Adapter.MyViewHolder> {
    /**
     * The chapter list is shared with the caller by reference, so flags or progress the caller
     * changes show up on the next bind.
     */
    private List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList;//数据集
    private ItemClickListener mItemClickListener;
    private Context mContext;


    public MyDownLoadVideo2Adapter(Context context,List<MyCourseChapterListBeen.DataBean.CourseVideoChapterBean> mList) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_my_download_2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // There are three states. A flagged chapter at progress 100 shows "下载完" (finished). A
        // flagged chapter below 100, for example at 57, shows "下载中" (downloading). An unflagged
        // chapter shows "下载". Each branch also sets its own color resource, so a recycled row
        // never keeps the previous row's color.
        if (mList.get(position).isIs_download()) {
            if(mList.get(position).getmProgress()==100){
                holder.tvPlay.setText("下载完");
                holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_02C557));
            }else{
                holder.tvPlay.setText("下载中");
                holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }else{
            holder.tvPlay.setText("下载");
            holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // The title is set on every bind, because a recycled holder still holds the text of the
        // chapter it showed before.
        holder.tvCourseChapterName.setText(mList.get(position).getTitle());

        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chapters already flagged as downloading or downloaded ignore the tap, so the
                // same video is not posted again.
                if(mList.get(position).isIs_download()){
                    return;
                }
                EventBus.getDefault().post(new PostVideoIdMessage(mList.get(position).getId(),mList.get(position).getTitle()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so the caller must notify the adapter
        // after adding or removing chapters.
        return mList.size();
    }

    /**
     * 添加子item的点击事件
     * 外部点击事件接口
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_chapter_name)
        TextView tvCourseChapterName;

        @BindView(R.id.tv_play)
        TextView tvPlay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
