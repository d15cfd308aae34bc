/*
 * Lists past practice records in a RecyclerView, showing the paper name, submission time and score
 * for each TestRecordListBeen.DataBean. The time is converted from seconds to milliseconds before
 * it is formatted in the device's default time zone. As in the other list adapters, a tap only
 * reports the row position to the ItemClickListener set by setOnItemClickListener.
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
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 练习记录：试卷名、交卷时间、得分。点击交给外部。
 */
public class TestRecordListAdapter extends RecyclerView.Adapter<TestRecordListAdapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private ArrayList<TestRecordListBeen.DataBean> mList;

    public TestRecordListAdapter(Context mContext, ArrayList<TestRecordListBeen.DataBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        TestRecordListBeen.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // end_time 为秒
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.getEnd_time() * 1000)));
        // Appends the 分 suffix, so a score of 85 shows as "85分".
        holder.tvScore.setText(bean.getScore() + "分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener set before the first tap, because it is called without a null
                // check.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
