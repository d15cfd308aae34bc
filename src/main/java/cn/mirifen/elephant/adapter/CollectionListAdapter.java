/*
 * Shows course cards in a list. Each row loads the course logo with Glide into a rounded image
 * requested at 200×200. It also fills the title, lesson count, hours, price and sales count. Row
 * taps are not handled here; the position is handed to the ItemClickListener set through
 * setOnItemClickListener. setData only asks the RecyclerView to rebind, so the caller changes the
 * shared list in place first.
 */
package cn.mirifen.elephant.adapter;

import android.annotation.SuppressLint;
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
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.MyViewHolder> {

    private Context mContext;
    private int proportion;
    private ItemClickListener mItemClickListener;
    private List<CollectionListBeen.DataBean> mList;

    public CollectionListAdapter(Context mContext, List<CollectionListBeen.DataBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    /**
     * Takes no arguments: the caller edits the list it passed to the constructor and then calls
     * this to redraw every row.
     */
    public void setData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_course, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Glide's RoundedCorners radius is in pixels, so 10 here is 10 pixels of rounding on the
        // loaded bitmap.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        // One default drawable covers three cases: while loading, when the logo URL is null
        // (fallback), and when the load fails.
        options.placeholder(R.drawable.image_defult)//加载成功之前占位图
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);//加载错误之后的错误图

        // Glide ties the request to mContext's lifecycle. Loading into a recycled ImageView
        // replaces any earlier request for that view, so a fast scroll does not show the previous
        // row's logo.
        Glide.with(mContext).load(mList.get(position).getLogo()).apply(options.transform(roundedCorners)).into(holder.ivCourse);

        holder.tvCourseTitle.setText(mList.get(position).getTitle());
        // Numbers are joined with fixed unit suffixes, for example a video count of 12 shows as
        // "12课时". SetTextI18n is suppressed for these concatenations.
        holder.tvCourseKeshi.setText(mList.get(position).getVideo_number() + "课时");
        holder.tvCourseShichang.setText(mList.get(position).getVideo_duration() + "小时");
        // The price is prefixed with the full-width yuan sign and shown exactly as returned, with
        // no rounding or formatting.
        holder.tvCoursePrice.setText("￥" + mList.get(position).getPrice_selling());
        holder.tvCourseRenNum.setText(mList.get(position).getNumber_sales() + "人已购");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bound position to the listener, so setOnItemClickListener must have
                // been called before any row is tapped.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_keshi)
        TextView tvCourseKeshi;
        @BindView(R.id.tv_course_shichang)
        TextView tvCourseShichang;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_course_ren_num)
        TextView tvCourseRenNum;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
