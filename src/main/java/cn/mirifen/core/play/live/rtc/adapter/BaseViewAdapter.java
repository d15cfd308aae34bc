/*
 * Generic RecyclerView adapter that keeps its own copy of the items and inflates one fixed layout
 * for every row, passing the view to a subclass to wrap in its holder.
 */
package cn.mirifen.core.play.live.rtc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description   adapter基类
 */
public abstract class BaseViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected int layoutId;
    protected List<T> dataList = new ArrayList<>();

    public BaseViewAdapter(@LayoutRes int layoutId, @Nullable List<T> list) {
        if (list != null) dataList.addAll(list);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return onCreateViewHolder(view);
    }

    public abstract VH onCreateViewHolder(View view);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<T> dataList) {
        // Cleared in place, so a null argument leaves an empty list, and then every row redraws.
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void insert(T t) {
        dataList.add(t);
        // The new item sits at the last index, e.g. a list that reaches size 4 after adding
        // reports position 3.
        notifyItemInserted(dataList.size() - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
