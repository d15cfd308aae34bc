/*
 * Shows MyCourseListBeen.DataBean entries in the same item_my_course_list layout as
 * MyCourseAdapter, with a Glide-loaded logo, a title and an expiry line. Two things differ: the
 * title comes from the course title rather than the goods title, and a tap opens HomeVideoActivity
 * in promote mode for that entry's id. The adapter starts the activity itself through mContext.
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
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyCoursePromoteAdapter extends RecyclerView.Adapter<MyCoursePromoteAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyCourseListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;

    public MyCoursePromoteAdapter(Context context, List<MyCourseListBeen.DataBean> list) {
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
        // Rounded 10 px corners, a 200 by 200 size and image_defult as placeholder, fallback for a
        // null URL and error image.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        requestOptions.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
        Glide.with(mContext).load(mList.get(position).getGoods_logo()).apply(requestOptions.transform(roundedCorners)).into(holder.ivCourse);
        // Uses getCourse_title, not getGoods_title as MyCourseAdapter does, though both read the
        // same bean type.
        holder.tvCourseName.setText(mList.get(position).getCourse_title());
        holder.tvDaoqiTime.setText("到期时间：" + mList.get(position).getValidity_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeVideoActivity.class);
                // The entry's own id goes out as order_id, turned into a string by appending "",
                // so an id of 8 is sent as "8".
                intent.putExtra("order_id", mList.get(position).getId() + "");
                // Always true here, so HomeVideoActivity opened from this list gets the promote
                // flag set.
                intent.putExtra("is_promote", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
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
