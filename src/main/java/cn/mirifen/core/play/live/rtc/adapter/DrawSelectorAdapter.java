/*
 * Backs a panel of square selector cells that each show a label or a coloured dot, where every
 * item is an index into the label or colour arrays. select moves the chosen index to the front and
 * refreshes, so the current choice is always the first cell, and the returned index tells the
 * caller which label or colour was picked.
 */
package cn.mirifen.core.play.live.rtc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.mirifen.core.common.adapter.BAdapter;
import cn.mirifen.elephant.R;

import com.talkfun.common.utils.DensityUtils;

/**
 * 画笔面板选择器的按钮：文字或色块，项是 labels/colors 的下标，选中的排在第一个
 */
public class DrawSelectorAdapter extends BAdapter<Integer> {
    private final String[] labels;
    private final int[] colors;

    public DrawSelectorAdapter(Context context, String[] labels, int[] colors) {
        super(context);
        this.labels = labels;
        this.colors = colors;
        // Item count follows labels when given, otherwise colors; when both are given, colors is
        // read with the same indexes and must be at least as long.
        for (int i = 0; i < (labels != null ? labels.length : colors.length); i++) itemList.add(i);
    }

    // 选中项换到第一个，返回它的下标
    public int select(int position) {
        // The int argument picks List.remove(int index), so this removes by position and returns
        // the stored index: for [0,1,2,3], select(2) gives [2,0,1,3] and returns 2.
        int index = itemList.remove(position);
        itemList.add(0, index);
        notifyDataSetChanged();
        return index;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            // Size, gravity and background are applied only to new cells, while text and colour
            // are reset on every bind below.
            int size = (int) DensityUtils.dip2px(context, 36);
            tv = new TextView(context);
            tv.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.color.live_bar_bg);
            tv.setTextColor(context.getResources().getColor(R.color.live_text));
        }
        int index = itemList.get(position);
        tv.setText(labels != null ? labels[index] : "●");
        if (colors != null) tv.setTextColor(colors[index]);
        return tv;
    }
}
