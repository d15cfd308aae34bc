/*
 * Lists exam papers in a RecyclerView. Each row holds one ShiJuanListBeen.DataBean and shows its
 * name and a summary line of question count, total score and duration. The adapter only draws
 * rows: a tap hands the row position to the ItemClickListener given through
 * setOnItemClickListener, and the caller maps that position back to its own list.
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
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.ArrayList;

/**
 * 试卷列表：名称、题数、总分、时长。点击交给外部。
 */
public class ShijuanListAdapter extends RecyclerView.Adapter<ShijuanListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    private ItemClickListener mItemClickListener;
    private ArrayList<ShiJuanListBeen.DataBean> mList;

    public ShijuanListAdapter(Context mContext, ArrayList<ShiJuanListBeen.DataBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shijuan_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ShiJuanListBeen.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvInfo.setText("共" + bean.getNumber() + "道题　总分" + bean.getScore_all() + "分　" + bean.getExam_time() + "分钟");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, as an index into mList.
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
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be called after the adapter is attached, because the field is read only when a row is
     * clicked.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
