/*
 * Shows one row per child class type with its title and turns taps into screen launches. Tapping
 * the row always opens MyCourseChapterActivity for that class. Tapping the learn label opens
 * MyVideoActivity on the item's last video when that video's id is non-zero, and the same chapter
 * screen otherwise. Every launch carries the goods_id given at construction, plus the item's
 * class_id and a title.
 */
package cn.mirifen.elephant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.MyCourseChapterActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

public class ClassType2Adapter extends RecyclerView.Adapter<ClassType2Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<ClassTypeListBeen.DataBean.ChildrenBean> mList;
    /**
     * Shared by every launch from this adapter and passed on unchanged as the goods_id extra.
     */
    private String goods_id;

    /**
     * The list is held by reference, so getItemCount and binding always read the caller's current
     * contents.
     */
    public ClassType2Adapter(Context mContext, List<ClassTypeListBeen.DataBean.ChildrenBean> list, String goods_id) {
        mList = list;
        this.mContext = mContext;
        this.goods_id = goods_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_type_2, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.tvClassTypeName.setText(mList.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MyCourseChapterActivity.class);
                intent.putExtra("goods_id", goods_id);
                // class_id and title are read at tap time from the position captured when the row
                // was bound.
                intent.putExtra("class_id", mList.get(position).getClass_id());
                intent.putExtra("title", mList.get(position).getTitle());
                mContext.startActivity(intent);

            }
        });

        holder.tvLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A last_video id of 0 leads to the chapter list, and any other value, for example
                // 57, plays that video directly. getLast_video() must return non-null here because
                // it is dereferenced.
                if (mList.get(position).getLast_video().getId() != 0) {

                    //如果是那就直接播放
                    Intent intent = new Intent(mContext, MyVideoActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("class_id", mList.get(position).getClass_id());
                    // The extra is the last video's video_id turned into a String by appending it
                    // to "", so it travels as a String extra, not an int.
                    intent.putExtra("video_id", mList.get(position).getLast_video().getVideo_id() + "");
                    intent.putExtra("title", mList.get(position).getLast_video().getTitle());
                    mContext.startActivity(intent);

                } else {
                    //不是直接跳转到课程列表选择
                    Intent intent = new Intent(mContext, MyCourseChapterActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("class_id", mList.get(position).getClass_id());
                    intent.putExtra("title", mList.get(position).getTitle());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return mList.size();
    }

    /**
     * Row holder whose two labels are filled by ClassType2Adapter$MyViewHolder_ViewBinding during
     * ButterKnife.bind, so they are usable as soon as the constructor returns.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_type_name)
        TextView tvClassTypeName;
        @BindView(R.id.tv_learn)
        TextView tvLearn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
