/*
 * Draws a question set's answer sheet as numbered cells, one per question, each colored by whether
 * it was answered and, in some modes, whether the answer was right. The two constructor flags fix
 * the mode for the adapter's lifetime. With shijuan on and is_look_answer off, correctness stays
 * hidden. Otherwise correctness is shown for types 3 and below. Tapping a cell posts a
 * TiKuPositionMessage with that question's position on the default EventBus so another screen can
 * jump to it.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionType2Adapter extends RecyclerView.Adapter<QuestionType2Adapter.MyViewHolder> {
    private List<QuestionListBeen.DataBean.QuestionBean> mList;//数据集
    private ItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Set only through the constructor. Only shijuan true together with is_look_answer false
     * suppresses right/wrong coloring.
     */
    private boolean shijuan=false;
    private boolean is_look_answer=false;

    public QuestionType2Adapter(Context context, List<QuestionListBeen.DataBean.QuestionBean> list, boolean shijuan,boolean is_look_answer) {
        this.mList = list;
        this.mContext = context;
        this.shijuan=shijuan;
        this.is_look_answer=is_look_answer;
    }

    @Override
    public QuestionType2Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_question_type_2, parent, false);
        return new QuestionType2Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuestionType2Adapter.MyViewHolder holder, final int position) {
        // In this mode a cell shows only answered or unanswered, so nothing on the sheet reveals
        // whether an answer is correct.
        if(shijuan&&!is_look_answer){
            if (mList.get(position).getAnswer_res().isEmpty()) {//未做
                holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
            } else {
                holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                holder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
            }
        }else {
            // Types above 3, for example type_id 4, get no correctness check and show only
            // answered versus unanswered. A type_id of 3 or lower falls through to the comparison
            // below.
            if (mList.get(position).getType_id() > 3) {//只区分已做与未做
                if (mList.get(position).getAnswer_res().isEmpty()) {//未做
                    holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    holder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
                } else {
                    holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    holder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
                }
            } else {
                if (mList.get(position).getAnswer_res().isEmpty()) {//未做
                    holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    holder.tvPosition.setBackgroundResource(R.drawable.d999999_out_r5_1dp);
                } else {
                    //是否做对
                    if (mList.get(position).getAnswer_res().equals(mList.get(position).getAnswer())) {
                        holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                        holder.tvPosition.setBackgroundResource(R.drawable.d16b45d_out_r5_1dp);
                    } else {
                        holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                        holder.tvPosition.setBackgroundResource(R.drawable.df91d1a_out_r5_1dp);
                    }
                }
            }
        }
        // Prepending an empty string turns the number into text, so setText receives a
        // CharSequence instead of an int, which TextView would read as a string resource id.
        holder.tvPosition.setText(""+mList.get(position).getPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message carries the question's own position field, not the adapter index, so
                // the receiver finds the question by that value.
                EventBus.getDefault().post(new TiKuPositionMessage(mList.get(position).getPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The sheet has one cell per question in the shared list.
        return mList.size();
    }

    /**
     * 添加子item的点击事件
     * 外部点击事件接口
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
