// Stand-in for the Aliyun short-video common module (not served by any registry): a list dialog that reports the chosen item.
package com.aliyun.svideo.common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class AlivcListSelectorDialogFragment extends DialogFragment {

    public interface OnListItemSelectedListener {
        void onClick(String position);
    }

    private FragmentManager manager;
    private ArrayList<String> items = new ArrayList<>();
    private int gravity = Gravity.CENTER, itemColor, unItemColor, animationRes;
    private boolean cancelableOutside;
    private OnListItemSelectedListener listener;
    private String selected;
    private ArrayAdapter<String> adapter;

    public AlivcListSelectorDialogFragment show() {
        show(manager, "AlivcListSelectorDialogFragment");
        return this;
    }

    // 选中名称为 item 的一项
    public void setPosition(String item) {
        selected = item;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(items.get(position).equals(selected) ? itemColor : unItemColor);
                return tv;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setPosition(items.get(position));
            listener.onClick(items.get(position));
            dismiss();
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        Window window = getDialog().getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(animationRes);
    }

    public static class Builder {
        private final AlivcListSelectorDialogFragment f = new AlivcListSelectorDialogFragment();

        public Builder(FragmentManager manager) { f.manager = manager; }
        public Builder setGravity(int gravity) { f.gravity = gravity; return this; }
        public Builder setCancelableOutside(boolean cancelable) { f.cancelableOutside = cancelable; return this; }
        public Builder setItemColor(int color) { f.itemColor = color; return this; }
        public Builder setUnItemColor(int color) { f.unItemColor = color; return this; }
        public Builder setNewData(ArrayList<String> data) { f.items = data; return this; }
        public Builder setDialogAnimationRes(int res) { f.animationRes = res; return this; }
        public Builder setOnListItemSelectedListener(OnListItemSelectedListener l) { f.listener = l; return this; }

        public AlivcListSelectorDialogFragment create() {
            f.setStyle(STYLE_NO_TITLE, 0);
            return f;
        }
    }
}
