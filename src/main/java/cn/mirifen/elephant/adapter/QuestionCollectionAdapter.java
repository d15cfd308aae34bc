/*
 * Lists collected questions with their type name and plain-text content. Tapping any row joins the
 * ids of all listed questions into a comma-separated string. It then opens QuestionList2Activity
 * with that string, the tapped id as the current question, the subject id and is_wrong set to
 * false. The list is read at tap time, so later changes to it show up in the ids that are sent.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.mirifen.elephant.activity.ti.QuestionList2Activity;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;

import java.util.List;

/**
 * 收藏的试题，点击后从该题开始练习全部收藏。
 */
public class QuestionCollectionAdapter extends RecyclerView.Adapter<QuestionCollectionAdapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionCollectionBeen.DataBean> mList;
    /**
     * Passed through unchanged to the activity that is started.
     */
    private String subject_id;

    public QuestionCollectionAdapter(Context mContext, List<QuestionCollectionBeen.DataBean> list, String subject_id) {
        mList = list;
        this.mContext = mContext;
        this.subject_id = subject_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_wrong, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvTypeName.setText(mList.get(position).getType_name());
        // Html.fromHtml turns the stored markup into text. toString drops the styling, and trim
        // removes leading and trailing whitespace such as line breaks from block tags.
        holder.tvContent.setText(Html.fromHtml(mList.get(position).getContent()).toString().trim());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = "";
                for (QuestionCollectionBeen.DataBean bean : mList) {
                    // A comma goes before each id except the first, so ids 5, 8 and 13 give
                    // 5,8,13.
                    question += (question.isEmpty() ? "" : ",") + bean.getId();
                }
                Intent intent = new Intent(mContext, QuestionList2Activity.class);
                intent.putExtra("question", question);
                intent.putExtra("current", mList.get(position).getId());
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("is_wrong", false);
                // No new-task flag is set, so mContext is expected to be an Activity context.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
