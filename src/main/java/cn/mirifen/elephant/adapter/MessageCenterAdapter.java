/*
 * Binds MessageCenterBeen.DataBean messages into item_message_center rows: title, creation time,
 * content rendered from HTML, and a tvLook marker whose visibility depends on the id string. setId
 * swaps that string and redraws every row. A row click passes its position to the listener from
 * setOnItemClickListener, which must be set before the first click.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * Message rows; tvLook is shown only for rows whose id is not one of the ids in the id string.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MyViewHolder> {

    private Context mContext;
    private List<MessageCenterBeen.DataBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * Read on every bind; a new value reaches the screen through setId, which also notifies the
     * adapter.
     */
    private String id;

    public MessageCenterAdapter(Context context, List<MessageCenterBeen.DataBean> list, String id) {
        this.mList = list;
        this.mContext = context;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvMessageTitle.setText(mList.get(position).getTitle());
        holder.tvMessageTime.setText(mList.get(position).getCreate_at());
        // Content is parsed as HTML, so its tags become styled text instead of being shown
        // literally.
        holder.tvMessageContent.setText(Html.fromHtml(mList.get(position).getContent()));
        // tvLook hides when the row id is one of the comma-terminated ids in id ("7" is not in "17,").
        if (("," + id).contains("," + mList.get(position).getId() + ",")) {
            // The comma added in front of id lets the first id match too: id "5,9," becomes
            // ",5,9," and contains ",5,". A null id becomes ",null", so every row keeps tvLook
            // visible.
            holder.tvLook.setVisibility(View.GONE);
        } else {
            holder.tvLook.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position);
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
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_look)
        TextView tvLook;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
