/*
 * Shows one row per chapter, with its title, a question count and a nested vertical list of its
 * sections. Each bind builds a new ChapterPractice2Adapter from that chapter's children. It passes
 * on the subject id given at construction and uses the chapter's own id, as a string, as the
 * section id. A tap on a section therefore carries both ids.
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
import cn.mirifen.elephant.bean.ChapterPracticeBeen;

import java.util.List;

/**
 * 章节列表，每章下列出小节 (ChapterPractice2Adapter)。
 */
public class ChapterPractice1Adapter extends RecyclerView.Adapter<ChapterPractice1Adapter.MyViewHolder> {

    private Context mContext;
    private List<ChapterPracticeBeen.DataBean> mList;
    /**
     * Passed unchanged to every nested section adapter.
     */
    private String subject_id;

    public ChapterPractice1Adapter(Context mContext, List<ChapterPracticeBeen.DataBean> list, String subject_id) {
        mList = list;
        this.mContext = mContext;
        this.subject_id = subject_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_practice_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The chapter list must be non-null and the position in range, since both are read without
        // checks.
        ChapterPracticeBeen.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The count label wraps the number in 共 and 题, so a number of 12 reads 共12题.
        holder.tvNumber.setText("共" + bean.getNumber() + "题");
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous chapter's sections.
        holder.rvSection.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // list.
        holder.rvSection.setNestedScrollingEnabled(false);
        // 小节的 section_id 为本章 id
        holder.rvSection.setAdapter(new ChapterPractice2Adapter(mContext, bean.getChildren(), subject_id, bean.getId() + ""));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rv_section)
        RecyclerView rvSection;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTitle, tvNumber and rvSection through
            // ChapterPractice1Adapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
