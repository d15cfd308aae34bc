/*
 * Lists the sections of one chapter, each with a title and a question count, and opens
 * QuestionListActivity when a row is tapped. The subject id and section id come from
 * ChapterPractice1Adapter and are the same for every row. Only item_id changes from row to row.
 * The section list must be non-null, since its size and items are read directly.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;

import java.util.List;

/**
 * 章下的小节，点击进入该小节的练习。
 */
public class ChapterPractice2Adapter extends RecyclerView.Adapter<ChapterPractice2Adapter.MyViewHolder> {

    private Context mContext;
    private List<ChapterPracticeBeen.DataBean.ChildrenBean> mList;
    /**
     * section_id holds the parent chapter's id as a string, as ChapterPractice1Adapter passes it.
     */
    private String subject_id, section_id;

    public ChapterPractice2Adapter(Context mContext, List<ChapterPracticeBeen.DataBean.ChildrenBean> list, String subject_id, String section_id) {
        mList = list;
        this.mContext = mContext;
        this.subject_id = subject_id;
        this.section_id = section_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_practice_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Uses the same count label as the chapter rows, so 5 becomes 共5题.
        holder.tvNumber.setText("共" + mList.get(position).getNumber() + "题");
        // A new listener is set on each bind, replacing the one left by the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionListActivity.class);
                // shijuan is false for every section row, and type_id is always "1"; the other
                // extras are strings taken from the row and the constructor.
                intent.putExtra("shijuan", false);
                // Concatenating with an empty string turns the numeric id into a string, so an id
                // of 42 is sent as "42".
                intent.putExtra("item_id", mList.get(position).getId() + "");
                intent.putExtra("section_id", section_id);
                intent.putExtra("type_id", "1");
                intent.putExtra("subject_id", subject_id);
                mContext.startActivity(intent);
            }
        });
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTitle and tvNumber through ChapterPractice2Adapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
