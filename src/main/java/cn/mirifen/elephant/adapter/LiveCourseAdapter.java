/*
 * Lists live course sessions in a RecyclerView with a title, start time and status label. A tap
 * passes the row's position to the ItemClickListener set through setOnItemClickListener. The data
 * list is held by reference, and a null list shows no rows.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * 直播列表：标题、开始时间、状态（3 回放，其余直播）
 */
public class LiveCourseAdapter extends RecyclerView.Adapter<LiveCourseAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list, read directly on each bind. It may be null, which getItemCount treats as
     * empty.
     */
    private List<LiveCourseListBeen.DataBean> mList;
    /**
     * Read on every row tap, so it needs to be set before the list can be tapped.
     */
    private ItemClickListener mItemClickListener;

    public LiveCourseAdapter(Context context, List<LiveCourseListBeen.DataBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvLiveTitle.setText(mList.get(position).getTitle());
        holder.tvLiveTime.setText(mList.get(position).getStart_at());
        // Status 3 shows the playback string, and every other value, unknown ones included, shows
        // the live string.
        holder.tvLiveStatus.setText(mList.get(position).getStatus() == 3 ? R.string.home_live_playback : R.string.home_live_living);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.tv_live_status)
        TextView tvLiveStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
