/*
 * Builds an answer sheet grouped by question type. Each row shows the type name, a redo button and
 * a nested six-column grid of question numbers driven by QuestionType2Adapter. The shijuan and
 * is_look_answer flags are passed unchanged to every grid adapter. All redo buttons share one
 * dialog given by the caller, and tapping any of them shows it.
 */
package cn.mirifen.elephant.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;

import java.util.List;

/**
 * 答题卡（按题型分组）：题型名、重做，以及题号格子 (QuestionType2Adapter)。
 */
public class QuestionType1Adapter extends RecyclerView.Adapter<QuestionType1Adapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionListBeen.DataBean> mList;
    /**
     * Must not be null while redo buttons are visible, since the click handler calls show on it
     * directly.
     */
    private Dialog dialog_again;
    private boolean shijuan, is_look_answer;

    public QuestionType1Adapter(Context context, List<QuestionListBeen.DataBean> list, Dialog dialog_again, boolean shijuan, boolean is_look_answer) {
        this.mContext = context;
        this.mList = list;
        this.dialog_again = dialog_again;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_type_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getType_name());
        // 试卷模式不能重做
        holder.tvAgain.setVisibility(shijuan ? View.INVISIBLE : View.VISIBLE);
        holder.tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.show();
            }
        });
        // A new layout manager and grid adapter are made on every bind, because a recycled holder
        // may still carry another group's questions.
        holder.rvQuestion.setLayoutManager(new GridLayoutManager(mContext, 6));
        // With nested scrolling off, the outer list does the scrolling and the inner grid does not
        // scroll on its own.
        holder.rvQuestion.setNestedScrollingEnabled(false);
        holder.rvQuestion.setAdapter(new QuestionType2Adapter(mContext, mList.get(position).getQuestion(), shijuan, is_look_answer));
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_again)
        TextView tvAgain;
        @BindView(R.id.rv_question)
        RecyclerView rvQuestion;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
