/*
 * Lists subjects in a RecyclerView and marks the selected row by its text color. The selected
 * index lives in the item field, which starts at 0, so the first row is highlighted before
 * anything is chosen. A tap does not change the selection itself. It only reports the position to
 * the ItemClickListener, and the caller must call setItem to move the highlight.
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
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.ArrayList;

/**
 * 科目选择弹窗的列表，选中的一行为绿色。
 */
public class SubjectMaxAdapter extends RecyclerView.Adapter<SubjectMaxAdapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private ArrayList<QuestionSubjectBeen.DataBean> mList;
    /**
     * Index of the highlighted row. It is not checked against the list size, so a value outside
     * the list highlights no row.
     */
    private int item = 0;

    public SubjectMaxAdapter(Context mContext, ArrayList<QuestionSubjectBeen.DataBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    public void setItem(int item) {
        this.item = item;
        // notifyDataSetChanged rebinds every row, so the old row loses its color and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_max, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Picks R.color.color_16B45D for the selected row and R.color.color_171717 for all others.
        // Setting a color in both cases matters because holders are recycled and would otherwise
        // keep an earlier row's color.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(position == item ? R.color.color_16B45D : R.color.color_171717));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called first, since there is no
                // null check.
                mItemClickListener.onItemClick(position);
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
