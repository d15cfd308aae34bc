/*
 * Lists the user's signed agreements in a RecyclerView, showing the goods title, the signer and
 * the signing time, each behind a fixed Chinese label. A tap on a row passes its position to the
 * ItemClickListener from setOnItemClickListener. The caller's list is held by reference, and null
 * means no rows.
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
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * 我的协议列表
 */
public class MyAgreementListAdapter extends RecyclerView.Adapter<MyAgreementListAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyAgreementBeen.DataBean> mList;
    /**
     * Invoked on every row tap, so it has to be set before rows can be tapped.
     */
    private ItemClickListener mItemClickListener;

    public MyAgreementListAdapter(Context context, List<MyAgreementBeen.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_agreement, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvAgreementTitle.setText(mList.get(position).getGoods_title());
        // String concatenation turns a null name into the text null after the label.
        holder.tvName.setText("签署人：" + mList.get(position).getTrue_name());
        holder.tvTime.setText("签署时间：" + mList.get(position).getCreate_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the position from bind time, not the item itself.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_agreement_title)
        TextView tvAgreementTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
