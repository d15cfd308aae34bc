/*
 * Feeds a ListView from a plain String array, one phone number per row. Each row's root view is
 * itself a TextView, and a recycled row is reused instead of being inflated again.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mirifen.elephant.R;

/**
 * 客服电话列表，一行一个号码
 */
public class SelectPhoneLVAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mList;

    public SelectPhoneLVAdapter(Context context, String[] list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the number string itself, while getItemId simply uses the index as the id.
        return mList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The cast needs the root of item_select_phone to be a TextView. A recycled view is reused
        // as it is and only its text is replaced.
        TextView tvPhone = (TextView) (view == null ? View.inflate(mContext, R.layout.item_select_phone, null) : view);
        tvPhone.setText(mList[i]);
        return tvPhone;
    }
}
