/*
 * Shows a list of HomeListBeen.DataBean courses as item_home_course rows: a rounded logo loaded by
 * Glide, then title, lesson count, duration, price and cert title. The adapter keeps the caller's
 * list reference, so the caller changes that list and then calls setData to redraw. A row click
 * hands the row's position to the listener given to setOnItemClickListener, which must be set
 * before any row is clicked, since onClick calls it directly.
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
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.util.UtilsData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FineSelectXfdAdapter extends RecyclerView.Adapter<FineSelectXfdAdapter.MyViewHolder> {

    private Context mContext;
    private List<HomeListBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    private int proportion;

    public FineSelectXfdAdapter(Context context, List<HomeListBeen.DataBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Takes no data; it only redraws every row from whatever mList now holds.
     */
    public void setData(){
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Options are rebuilt on each bind: a 10 px corner radius, a 200 by 200 decode size, and
        // image_defult shown while loading, when the logo URL is null and when the load fails.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        requestOptions.placeholder(R.drawable.image_defult)
                .fallback(R.drawable.image_defult)
                .error(R.drawable.image_defult);
        Glide.with(mContext).load(mList.get(position).getLogo()).apply(requestOptions.transform(roundedCorners)).into(holder.ivCourse);
        holder.tvCourseTitle.setText(mList.get(position).getTitle());
        holder.tvCourseKeshi.setText(mList.get(position).getVideo_number()+"课时");
        // Visibility is set in both branches because holders are recycled; a holder bound while
        // the setting was 1 would otherwise keep showing the duration after it changes. GONE also
        // frees the view's space in the row.
        if (UtilsData.getPreference(mContext, "set").getInteger("video_duration_status") == 1) {
            holder.tvCourseShichang.setVisibility(View.VISIBLE);
        } else {
            holder.tvCourseShichang.setVisibility(View.GONE);
        }
        // The text is set even while hidden, so a recycled holder shows the right duration once
        // the setting makes it visible.
        holder.tvCourseShichang.setText(mList.get(position).getVideo_duration()+"小时");
        holder.tvCoursePrice.setText("￥"+mList.get(position).getPrice_selling());
        holder.tvCourseRenNum.setText(mList.get(position).getCert_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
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
}
