/*
 * Middle level of the course tree. For one course, each row shows a chapter title over a nested
 * list of that chapter's course_video_chapter entries, built by CourseNum3Adapter. It receives
 * good_id, dayTime, videoTitle and collect from CourseNum1Adapter and passes all four to every
 * nested adapter. The values therefore reach the video rows unchanged.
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
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * 课程目录第二级：章节，内嵌视频列表 CourseNum3Adapter
 */
public class CourseNum2Adapter extends RecyclerView.Adapter<CourseNum2Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<CourseNumBeen.DataBean.CourseCateBean> mList;
    private String good_id;
    private String dayTime;
    private String videoTitle;
    /**
     * Zero unless setCollect is called; CourseNum1Adapter calls it right after construction and
     * before setting this adapter on a list.
     */
    private int collect;

    public CourseNum2Adapter(Context mContext, List<CourseNumBeen.DataBean.CourseCateBean> list, String good_id, String dayTime, String videoTitle) {
        mList = list;
        this.mContext = mContext;
        this.good_id = good_id;
        this.dayTime = dayTime;
        this.videoTitle = videoTitle;
    }

    /**
     * Only rows bound after this call pass the new value on to their nested adapters.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_course_num_2, whose tv_name and rv_course_list the holder binds;
        // CourseNumVideo2Adapter uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_num_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getTitle());
        holder.rvCourseList.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter on every bind keeps a recycled row from showing another chapter's
        // videos.
        CourseNum3Adapter adapter = new CourseNum3Adapter(mContext, mList.get(position).getCourse_video_chapter(), good_id, dayTime, videoTitle);
        // collect is set before setAdapter, so the video adapter holds it before any of its rows
        // bind.
        adapter.setCollect(collect);
        holder.rvCourseList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The list passed in must be non-null, because its size is read without a check.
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
