/*
 * Lists Q&A questions in a RecyclerView with a circular avatar, nickname, time, content and
 * follow-up count. A tap opens MyQuestionsDetailsActivity with the question's id as a string extra
 * named id. The caller's ArrayList is held by reference, and null shows no rows.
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
import cn.mirifen.elephant.activity.my.MyQuestionsDetailsActivity;
import cn.mirifen.elephant.bean.DaYiListBeen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 答疑列表，点击打开问题详情
 */
public class MyDaYiAdapter extends RecyclerView.Adapter<MyDaYiAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Row data, read on bind and again when a row is tapped.
     */
    private ArrayList<DaYiListBeen.DataBean> mList;

    public MyDaYiAdapter(Context context, ArrayList<DaYiListBeen.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_dayi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // CircleCrop crops the avatar to a circle, and the default avatar icon shows while loading
        // and when the load fails.
        Glide.with(mContext).load(mList.get(position).getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_my_title_image).error(R.drawable.icon_my_title_image))
                .into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getNickname());
        holder.tvTime.setText(mList.get(position).getCreate_at());
        holder.tvContent.setText(mList.get(position).getContent());
        // The reply count comes before the fixed suffix, so a count of 3 shows as 3条追问.
        holder.tvReplyNum.setText(mList.get(position).getReply_num() + "条追问");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyQuestionsDetailsActivity.class);
                // Appending an empty string passes the id as a String extra. The item is fetched
                // from the list at tap time, using the position from bind time.
                intent.putExtra("id", mList.get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply_num)
        TextView tvReplyNum;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
