/*
 * Shows MyCourseListBeen.DataBean entries as item_my_course_list rows, each with a Glide-loaded
 * logo, the goods title and an expiry line. Tapping a row opens ClassTypeListActivity directly
 * from this adapter, passing that row's goods id and title. mContext is used both for image
 * loading and for starting that activity.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public MyCourseAdapter(Context context, List<MyCourseListBeen.DataBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Same image setup as the other course rows: 10 px rounded corners, a 200 by 200 decode
        // size, and image_defult while loading, for a null URL and on failure.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        requestOptions.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
        Glide.with(mContext).load(mList.get(position).getGoods_logo()).apply(requestOptions.transform(roundedCorners)).into(holder.ivCourse);
        holder.tvCourseName.setText(mList.get(position).getGoods_title());
        // The expiry value is appended after a fixed label, unformatted.
        holder.tvDaoqiTime.setText("到期时间：" + mList.get(position).getValidity_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ClassTypeListActivity.class);
                // Both extras are sent as strings: appending "" turns a goods id of 12 into "12",
                // and a null title arrives as the string "null".
                intent.putExtra("goods_id", mList.get(position).getGoods_id()+"");
                intent.putExtra("course_title", mList.get(position).getGoods_title()+"");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested until a list is given.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_daoqi_time)
        TextView tvDaoqiTime;
        @BindView(R.id.tv_to_learn)
        TextView tvToLearn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
