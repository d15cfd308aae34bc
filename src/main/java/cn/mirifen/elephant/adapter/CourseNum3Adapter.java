/*
 * Lists the chapter videos of a course and marks each as free or locked. Rows with is_free equal
 * to 1 hide the lock and show the trial and free labels; all others show only the lock, so only
 * free rows offer a trial tap. A trial tap opens HomeVideoActivity for a result with request code
 * 101. It passes the video id, the goods id, title and day time given at construction, and the
 * collect value last set through setCollect.
 */
package cn.mirifen.elephant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class CourseNum3Adapter extends RecyclerView.Adapter<CourseNum3Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<CourseNumBeen.DataBean.CourseCateBean.CourseVideoChapterBean> mList;
    private String good_id;
    private String dayTime;
    private String videoTitle;
    /**
     * Stays 0 until setCollect is called. It is read at tap time, so a later setCollect also
     * reaches rows that are already bound.
     */
    private int collect;

    /**
     * mContext must be an Activity, because trial taps cast it to start an activity for a result.
     */
    public CourseNum3Adapter(Context mContext, List<CourseNumBeen.DataBean.CourseCateBean.CourseVideoChapterBean> list, String good_id, String dayTime, String videoTitle) {
        mList = list;
        this.mContext = mContext;
        this.good_id = good_id;
        this.dayTime = dayTime;
        this.videoTitle = videoTitle;
    }

    /**
     * Stores the value for later trial taps only; nothing displayed depends on it, so no rebind is
     * triggered.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_3, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Only exactly 1 counts as free, so 0 or 2 both show the lock. Both branches set all three
        // views, because a recycled holder keeps the previous row's visibility.
        if (mList.get(position).getIs_free() == 1) {
            holder.ivSuo.setVisibility(View.GONE);
            holder.tvShiting.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.VISIBLE);
        } else {
            holder.ivSuo.setVisibility(View.VISIBLE);
            holder.tvShiting.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.GONE);
        }

        // The listener is attached on every row, but the label is GONE on locked rows, so it can
        // be tapped only on free ones.
        holder.tvShiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Launched for a result with request code 101, which the hosting Activity can
                // match when the video screen returns.
                Intent intent = new Intent(mContext, HomeVideoActivity.class);

                // The id is sent as a String, while collect goes as an int extra.
                intent.putExtra("video_id", mList.get(position).getId() + "");
                intent.putExtra("goods_id", good_id);
                intent.putExtra("title_name", videoTitle);
                intent.putExtra("day_time", dayTime);
                intent.putExtra("collect", collect);

                ((Activity) mContext).startActivityForResult(intent, 101);
            }
        });

        holder.tvName.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_suo)
        ImageView ivSuo;
        @BindView(R.id.tv_shiting)
        TextView tvShiting;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
