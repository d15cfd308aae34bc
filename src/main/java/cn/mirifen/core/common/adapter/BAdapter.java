/*
 * Base for list adapters that keeps the context and a growable item list; subclasses supply the
 * count, item and view methods of BaseAdapter.
 */
package cn.mirifen.core.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器基类
 */
public abstract class BAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> itemList = new ArrayList<>();

    public BAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }
}
