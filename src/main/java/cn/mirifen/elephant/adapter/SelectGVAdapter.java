/*
 * Shows a single-choice question's options as grid rows for the question-list model and highlights
 * the row at the question's select_position. Once lookAnswer(true) is set, the row whose letter
 * equals the answer switches to the correct icon. The chosen row, if different, switches to the
 * wrong icon. getCount returns select_num, not mList's size, so the letter list must hold at least
 * select_num entries.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.ZiMuBeen;

import java.util.List;

public class SelectGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZiMuBeen> mList;
    private TextView tv_content;
    private ImageView iv_left;
    private boolean lookAnswer=false;
    private QuestionListBeen.DataBean.QuestionBean questionBean;

    public SelectGVAdapter(Context context, List<ZiMuBeen> mList,QuestionListBeen.DataBean.QuestionBean questionBean) {
        mContext = context;
        this.mList = mList;
        this.questionBean=questionBean;
    }

    /**
     * The flag stays until set again, and notifyDataSetChanged redraws every visible row with it.
     */
    public void lookAnswer(boolean lookAnswer){
        this.lookAnswer=lookAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questionBean.getSelect_num();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Each call inflates a fresh row and ignores the recycled view passed in, so the base
        // styling below is always applied from scratch.
        View itemView = View.inflate(mContext, R.layout.item_select_answer, null);

        tv_content = itemView.findViewById(R.id.tv_content);
        iv_left = itemView.findViewById(R.id.iv_left);

        tv_content.setText(mList.get(i).ziMu);
        // Selection is matched by index, not by letter, so select_position must index into the
        // same order as mList.
        if (i == questionBean.getSelect_position()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_oval_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_oval_out_15);
        }
        if(lookAnswer){
            // Only an exact letter match counts as correct. For example, with letters A to D,
            // answer "D" and select_position 0, row 3 gets icon_ti_dui and row 0 gets icon_ti_cuo.
            // If the pick is right, that row shows only icon_ti_dui.
            if(mList.get(i).ziMu.equals(questionBean.getAnswer())){
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.icon_ti_dui);
            }else{
                if (i == questionBean.getSelect_position()) {
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                    iv_left.setImageResource(R.drawable.icon_ti_cuo);
                }
            }
        }
        return itemView;
    }
}
