/*
 * Shows orders in a RecyclerView, one row per order with a rounded cover, the goods title, the
 * selling price and the order time. Holders are inflated from item_order_manager, and ButterKnife
 * fills their views in the holder constructor. The list is held by reference, so the owner must
 * call a notify method after changing it.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.OrderManagerListBeen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 订单列表
 */
public class OrderManagerListAdapter extends RecyclerView.Adapter<OrderManagerListAdapter.MyViewHolder> {

    private Context mContext;
    private List<OrderManagerListBeen.DataBean> mList;

    public OrderManagerListAdapter(Context context, List<OrderManagerListBeen.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Covers are resized to 200 by 200 with 10-pixel rounded corners, and the default image
        // stands in while loading and on error.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200)
                .placeholder(R.drawable.image_defult).error(R.drawable.image_defult);
        Glide.with(mContext).load(mList.get(position).getGoods_logo()).apply(options).into(holder.ivCourse);
        holder.tvCourseName.setText(mList.get(position).getGoods_title());
        // The price appears after a yuan sign exactly as getPrice_selling returns it; nothing here
        // formats it.
        holder.tvPrice.setText("￥" + mList.get(position).getPrice_selling());
        holder.tvTime.setText("下单时间：" + mList.get(position).getCreate_at());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
