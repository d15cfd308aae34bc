/*
 * Flattens the questions of all type groups into one list for the answer sheet, with a number and
 * plain-text content on each row. getItemCount sums the group sizes, and getQuestion maps a flat
 * position back to its group, so both must walk the groups in the same order. A tap posts a
 * TiKuPositionMessage on the default EventBus carrying the question's own number.
 */
package cn.mirifen.elephant.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡（列表）：所有分组的题目逐行显示，题号颜色同 QuestionType2Adapter。
 */
public class QuestionType3Adapter extends RecyclerView.Adapter<QuestionType3Adapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionListBeen.DataBean> mList;
    private boolean shijuan, is_look_answer;

    public QuestionType3Adapter(Context context, List<QuestionListBeen.DataBean> list, Dialog dialog_again, boolean shijuan, boolean is_look_answer) {
        this.mContext = context;
        this.mList = list;
        this.shijuan = shijuan;
        this.is_look_answer = is_look_answer;
    }

    //第 position 道题（跨分组）
    private QuestionListBeen.DataBean.QuestionBean getQuestion(int position) {
        // Subtracts each group's size until position falls inside a group. With groups of 3 and 4
        // questions, position 5 skips the first group (5-3=2) and returns index 2 of the second.
        for (QuestionListBeen.DataBean b : mList) {
            if (position < b.getQuestion().size()) {
                return b.getQuestion().get(position);
            }
            position -= b.getQuestion().size();
        }
        // Reached only when position is past the last question, which onBindViewHolder never asks
        // for while the count matches mList.
        return null;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_type_3, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final QuestionListBeen.DataBean.QuestionBean q = getQuestion(position);
        int color = R.color.color_999999;//未做
        // An empty answer_res means the question is unanswered, so it keeps the grey color.
        if (!q.getAnswer_res().isEmpty()) {
            // Green when answers are hidden in exam mode, when the type id is above 3, or when
            // answer_res equals answer; otherwise red. For example, a type 1 question answered B
            // whose answer is A is red, but the same question in exam mode without answer viewing
            // is green.
            color = (shijuan && !is_look_answer) || q.getType_id() > 3 || q.getAnswer_res().equals(q.getAnswer()) ? R.color.color_16B45D : R.color.color_F91D1A;
        }
        holder.tvPosition.setTextColor(mContext.getResources().getColor(color));
        holder.tvPosition.setText(q.getPosition() + ".");
        holder.tvContent.setText(Html.fromHtml(q.getContent()).toString().trim());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message carries the question's own number, not the flat position, so
                // listeners find the question by that number.
                EventBus.getDefault().post(new TiKuPositionMessage(q.getPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Recounted on every call by summing group sizes, so no group or question list may be
        // null.
        int count = 0;
        for (QuestionListBeen.DataBean b : mList) {
            count += b.getQuestion().size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
