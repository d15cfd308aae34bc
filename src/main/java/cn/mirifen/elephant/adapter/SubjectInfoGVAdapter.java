/*
 * Backs a GridView of subject function tiles, each showing the title of one
 * SubjectInfoBeen.DataBean. It only draws tiles. getItem returns the DataBean at a position, so
 * the grid's own click handler can read the tapped entry.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.SubjectInfoBeen;

import java.util.ArrayList;

/**
 * 科目功能格（章节练习、模拟试卷……），点击由 gv_info 处理。
 */
public class SubjectInfoGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SubjectInfoBeen.DataBean> mList;

    public SubjectInfoGVAdapter(Context context, ArrayList<SubjectInfoBeen.DataBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh tile on every call and ignores the recycled view argument, so every
        // redraw builds a new tile.
        View itemView = View.inflate(mContext, R.layout.item_subject_info, null);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        tv_title.setText(mList.get(i).getTitle());
        return itemView;
    }
}
