/*
 * Lists chapter videos with the same free/locked row display as CourseNum3Adapter, using the same
 * row layout. A trial tap stays on the current screen: it writes the chapter title into a TextView
 * owned by the caller and asks the presenter to load that video's details by id. The caller's
 * TextView and presenter, given at construction, must therefore stay valid for as long as rows can
 * be tapped.
 */
package cn.mirifen.elephant.adapter;

import android.annotation.SuppressLint;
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
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import java.util.List;

public class CourseNumVideo3Adapter extends RecyclerView.Adapter<CourseNumVideo3Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<AuditionVideoListBeen.DataBean.CourseVideoChapterBean> mList;
    private AuditionVideoDetailPresenter mPresenter;
    /**
     * A view outside the list, owned by the screen; each trial tap overwrites its text with the
     * tapped chapter's title.
     */
    private TextView tvCourseName;

    /**
     * tvCourseName and mPresenter are both used on every trial tap, so neither may be null.
     */
    public CourseNumVideo3Adapter(Context mContext, List<AuditionVideoListBeen.DataBean.CourseVideoChapterBean> list, TextView tvCourseName, AuditionVideoDetailPresenter mPresenter) {
        mList = list;
        this.mContext = mContext;
        this.tvCourseName = tvCourseName;
        this.mPresenter = mPresenter;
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

        // Exactly 1 marks a free row. Any other value locks the row and hides the trial label, so
        // its listener cannot be reached.
        if (mList.get(position).getIs_free() == 1) {
            holder.ivSuo.setVisibility(View.GONE);
            holder.tvShiting.setVisibility(View.VISIBLE);
            holder.tvFree.setVisibility(View.VISIBLE);
        } else {
            holder.ivSuo.setVisibility(View.VISIBLE);
            holder.tvShiting.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.GONE);
        }

        holder.tvShiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is set before the presenter call, so the label changes at once
                // whatever the request later does.
                tvCourseName.setText(mList.get(position).getTitle());

                // The chapter id goes to the presenter as a String; for example, id 42 becomes
                // "42".
                mPresenter.auditionDetail(mList.get(position).getId() + "");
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
