/*
 * Shows a flat list of question and answer entities, with each answer placed after its question
 * thread, and one placeholder row when the list is empty. The view type of each position picks the
 * layout and binding variable at creation and the extra handling at bind time. appendQuestion and
 * deleteQuestion edit the list and then redraw all rows.
 */
package cn.mirifen.core.play.live.rtc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.elephant.BR;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.PlayCoreItemOtmQuestionQuesBinding;
import cn.mirifen.elephant.databinding.RvEmptyBinding;

import com.talkfun.sdk.module.QuestionEntity;

import java.util.Iterator;
import java.util.List;

public class OTMQuestionAdapter extends BaseDatabindingAdapter<QuestionEntity> {

    private static final int TYPE_QUESTION  = 0;
    private static final int TYPE_ANSWER    = 1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // 4096: empty view type
        if(viewType == 4096){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rv_empty, parent, false);
            return new ViewHolder<>(binding, BR.emptyData);
        }

        // Any type other than the placeholder and question types gets the answer layout.
        int layout = viewType == TYPE_QUESTION ? R.layout.play_core_item_otm_question_ques : R.layout.play_core_item_otm_question_ans;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        return new ViewHolder<>(binding, BR.questionEntity);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<QuestionEntity> holder, int position, @NonNull List<Object> payloads) {
        if(getItemViewType(position) == 4096){
            RvEmptyBinding binding = (RvEmptyBinding) holder.getBinding();
            // The placeholder row has no entity, so only its text is set and the base binding is
            // skipped.
            binding.setEmptyData("当前无问答");
            return;
        }

        super.onBindViewHolder(holder, position, payloads);

        if(getItemViewType(position) == TYPE_QUESTION){
            PlayCoreItemOtmQuestionQuesBinding binding = (PlayCoreItemOtmQuestionQuesBinding) holder.getBinding();
            // The question in the first row hides viewLine, and every later question row shows it.
            binding.viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder; only a null list yields zero rows.
        return dataList == null ? 0 : dataList.isEmpty() ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null && !dataList.isEmpty())
            return dataList.get(position).isAnswer() ? TYPE_ANSWER : TYPE_QUESTION;
        // With an empty list, the single row is the placeholder.
        return 4096;
    }

    public void appendQuestion(QuestionEntity e) {
        if(e.isAnswer()) {//答案跳到问题的后面
            int size = dataList.size();
            String replyId = e.getReplyId();
            // Scans backward for the newest row of the same thread, either the question itself or
            // an earlier answer to it, and inserts just after it. For example, with [q1, answer to
            // q1, q2], a new answer to q1 stops at index 1 and goes in at index 2. With no match,
            // size is unchanged and the answer goes at the end.
            for (int i = size - 1; i >= 0; i--) {
                QuestionEntity item = dataList.get(i);
                if (item.getId().equals(replyId)
                        || (!TextUtils.isEmpty(item.getReplyId()) && item.getReplyId().equals(replyId))) {
                    size = i + 1;
                    break;
                }
            }
            dataList.add(size, e);
        }else{//问题添加在最后一个
            dataList.add(e);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除一条问答数据
     */
    public void deleteQuestion(String qId) {
        if (TextUtils.isEmpty(qId) || dataList == null || dataList.size() == 0) return;
        Iterator<QuestionEntity> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            QuestionEntity item = iterator.next();
            // Removes the row with that id and every answer replying to it, so deleting a question
            // also drops its answers.
            if(qId.equals(item.getId()) || qId.equals(item.getReplyId())){
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }
}
