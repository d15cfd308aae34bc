/*
 * Feeds a list of image paths or URLs to an AdapterView such as a GridView, one ImageView cell
 * each. Glide loads each image and shows a default image while loading and on error.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mirifen.elephant.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 问题图片九宫格
 */
public class ImageGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public ImageGVAdapter(Context context, List<String> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a cell.
        return mList == null ? 0 : mList.size();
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
        // Recycled cells skip inflation, but the image is still reloaded for the new position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_image_gv, viewGroup, false);
        }
        ImageView ivImage = view.findViewById(R.id.iv_image);
        Glide.with(mContext).load(mList.get(i)).placeholder(R.drawable.image_defult).error(R.drawable.image_defult).into(ivImage);
        return view;
    }
}
