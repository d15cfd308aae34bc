/*
 * Shows one row per course teacher in a RecyclerView: an avatar loaded through Glide, then the
 * name, title and intro text. The list given to the constructor is held by reference and read on
 * every bind and count, so changes to it show once the caller notifies the adapter. Rows are
 * inflated from item_course_teacher, and the holder finds their views through ButterKnife.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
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
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 课程老师：头像、姓名、头衔、简介
 */
public class CourseTeacherAdapter extends RecyclerView.Adapter<CourseTeacherAdapter.MyViewHolder> {

    /**
     * Context that scopes the Glide requests for the avatars.
     */
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<CourseTeacherBeen.DataBean> mList;

    public CourseTeacherAdapter(Context mContext, List<CourseTeacherBeen.DataBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_teacher, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide loads the avatar asynchronously into ivHead, and a new load replaces any earlier
        // request on that recycled view.
        Glide.with(mContext).load(mList.get(position).getAvatar()).into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getName());
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvIntro.setText(mList.get(position).getIntro());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size is the row count.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
