/*
 * Shows a grid of image paths or URLs, followed by one extra add cell while fewer than selectMax
 * images are held. getItemCount decides whether that cell exists, and onBindViewHolder treats the
 * position equal to the list size as the add cell. Only the add cell reports clicks, through
 * OnItemClickListener.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 已上传图片 + 末尾的添加按钮（未满 selectMax 时显示）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the grid shows only the add cell until setList is called. setList stores
     * the caller's list itself, not a copy.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Cap on images. Once the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the add cell's ImageView, not a position.
         */
        void onItemClick(ImageView v);
    }

    public GridImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Nothing is notified here, so the caller has to refresh the adapter after setting a list.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // A position equal to the list size can only occur when getItemCount added the extra cell.
        if (position == mList.size()) {//添加
            // Clearing the Glide request stops a pending load on this recycled view from
            // overwriting the add icon.
            Glide.with(mContext).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.icon_add_image);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.ivImage);
                    }
                }
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            // Removes a click listener left on this recycled holder by an earlier add-cell bind.
            holder.itemView.setOnClickListener(null);
            Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.image_defult).error(R.drawable.image_defult).into(holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax at 9, three images give four cells and nine images give nine cells with
        // no add cell.
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
