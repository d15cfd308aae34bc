/*
 * Lists the chapters on the audition screen. Each row is a title over a nested list of that
 * chapter's course_video_chapter entries, built by CourseNumVideo3Adapter. The course name view
 * and the presenter given at construction are passed to every nested adapter, so all rows share
 * one TextView and one presenter.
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
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import java.util.List;

/**
 * 试听页章节列表，内嵌视频列表 CourseNumVideo3Adapter
 */
public class CourseNumVideo2Adapter extends RecyclerView.Adapter<CourseNumVideo2Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<AuditionVideoListBeen.DataBean> mList;
    /**
     * A view that belongs to the screen, not to any row; this adapter holds it only to pass it
     * down.
     */
    private TextView tvCourseName;
    /**
     * Passed on to each nested video adapter with the course name view.
     */
    private AuditionVideoDetailPresenter mPresenter;

    public CourseNumVideo2Adapter(Context mContext, List<AuditionVideoListBeen.DataBean> list, TextView tvCourseName, AuditionVideoDetailPresenter mPresenter) {
        mList = list;
        this.mContext = mContext;
        this.tvCourseName = tvCourseName;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses CourseNum2Adapter's item_course_num_2 layout, whose tv_name and rv_course_list
        // ids the holder binds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getTitle());
        // A new layout manager and adapter are set each bind, so a recycled row never shows
        // another chapter's videos.
        holder.rvCourseList.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvCourseList.setAdapter(new CourseNumVideo3Adapter(mContext, mList.get(position).getCourse_video_chapter(), tvCourseName, mPresenter));
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read directly.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_course_list)
        RecyclerView rvCourseList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
