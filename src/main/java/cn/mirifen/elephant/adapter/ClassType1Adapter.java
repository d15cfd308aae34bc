/*
 * Shows class-type groups, each a title over a nested vertical list. That list is built by
 * ClassType2Adapter from the group's children. The goods id given at construction goes unchanged
 * to every nested adapter. A listener can be stored with setOnItemClickListener.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;

import java.util.List;

/**
 * 班型分组，组内班级由 ClassType2Adapter 列出
 */
public class ClassType1Adapter extends RecyclerView.Adapter<ClassType1Adapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<ClassTypeListBeen.DataBean> mList;
    /**
     * Handed down unchanged to each nested ClassType2Adapter.
     */
    private String goods_id;

    public ClassType1Adapter(Context mContext, List<ClassTypeListBeen.DataBean> list, String goods_id) {
        mList = list;
        this.mContext = mContext;
        this.goods_id = goods_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvGroupTitle.setText(mList.get(position).getTitle());
        // A new layout manager and adapter on each bind keep a recycled row from showing another
        // group's classes.
        holder.rvGroupList.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvGroupList.setAdapter(new ClassType2Adapter(mContext, mList.get(position).getChildren(), goods_id));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows and does not fail if it is
        // built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.rv_group_list)
        RecyclerView rvGroupList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any listener stored earlier; only the latest one is kept.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
