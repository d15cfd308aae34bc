/*
 * Renders a single-choice question's options in a grid, one lettered row per option, and marks the
 * option whose index equals the question's select_position. After lookAnswer(true), the rows are
 * redrawn against the answer key. The letter equal to the answer gets the correct icon, and a
 * wrongly chosen row gets the wrong icon. The row count comes from select_num, so mList needs at
 * least that many letters or get(i) throws IndexOutOfBoundsException.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.ZiMuBeen;

import java.util.List;

public class Select2GVAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZiMuBeen> mList;
    private TextView tv_content;
    private ImageView iv_left;
    private boolean lookAnswer=false;
    private QuestionList2Been.DataBean questionBean;

    public Select2GVAdapter(Context context, List<ZiMuBeen> mList, QuestionList2Been.DataBean questionBean) {
        mContext = context;
        this.mList = mList;
        this.questionBean=questionBean;
    }

    /**
     * notifyDataSetChanged makes the grid call getView again for the visible rows, so the new flag
     * takes effect at once.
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

        // A new row is inflated on each call instead of reusing the passed-in view, so no styling
        // carries over from another option.
        View itemView = View.inflate(mContext, R.layout.item_select_answer, null);

        tv_content = itemView.findViewById(R.id.tv_content);
        iv_left = itemView.findViewById(R.id.iv_left);

        tv_content.setText(mList.get(i).ziMu);
        if (i == questionBean.getSelect_position()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_oval_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_oval_out_15);
        }
        // Base styling is applied first and overridden here. For example, with letters A, B, C,
        // answer "B" and select_position 2, row 1 gets icon_ti_dui and row 2 gets icon_ti_cuo. Row
        // 0 keeps its base look.
        if(lookAnswer){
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
