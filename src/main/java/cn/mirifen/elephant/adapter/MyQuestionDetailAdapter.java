/*
 * Lists follow-up posts, each with a circular avatar, nickname, time, text and an optional grid of
 * images. On bind, a post that has images gets a new ImageGVAdapter on its grid and a click
 * handler. An image tap goes to the listener set through setOnItemClickListener as the row
 * position and the image index, so a tap on the third image of row 2 reports (2, 2). With no
 * listener set, taps are ignored.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.ItemTwoClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 追问列表，点击图片回调 (行, 图片序号)
 */
public class MyQuestionDetailAdapter extends RecyclerView.Adapter<MyQuestionDetailAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<QuestionsDetailsBeen.DataBean.QuestionDataBean> mList;
    /**
     * This stays null until setOnItemClickListener is called. It may be set after rows are bound,
     * because the click handler reads the field only when an image is tapped.
     */
    private ItemTwoClickListener mItemClickListener;

    public MyQuestionDetailAdapter(Context context, ArrayList<QuestionsDetailsBeen.DataBean.QuestionDataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_question_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        QuestionsDetailsBeen.DataBean.QuestionDataBean bean = mList.get(position);
        // CircleCrop makes the avatar round, and the profile icon shows while loading or if the
        // load fails.
        Glide.with(mContext).load(bean.getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_my_title_image).error(R.drawable.icon_my_title_image))
                .into(holder.ivHead);
        holder.tvName.setText(bean.getNickname());
        holder.tvTime.setText(bean.getCreate_at());
        holder.tvContent.setText(bean.getContent());
        // A null image list and an empty one both hide the grid with GONE, so it takes no space.
        // The else branch must set VISIBLE again, because a recycled holder may have been hidden
        // by an earlier row.
        if (bean.getImage() == null || bean.getImage().size() == 0) {
            holder.gvImage.setVisibility(View.GONE);
        } else {
            holder.gvImage.setVisibility(View.VISIBLE);
            holder.gvImage.setAdapter(new ImageGVAdapter(mContext, bean.getImage()));
            holder.gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    if (mItemClickListener != null) {
                        // position is the value captured when this row was bound, not one looked
                        // up at tap time.
                        mItemClickListener.onItemClick(position, i);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemTwoClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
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
        @BindView(R.id.gv_image)
        GridView gvImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
