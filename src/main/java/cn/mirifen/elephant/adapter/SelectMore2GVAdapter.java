/*
 * Renders a multiple-choice question's options in a grid. Each ZiMuBeen's own isSelect flag marks
 * it as picked, so several rows can be highlighted at once. With lookAnswer(true), rows whose
 * letter occurs in the answer string get the answer-key ring, and picked rows are then marked
 * right or wrong against that same string. The grid has select_num rows, so mList must hold at
 * least that many entries.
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

public class SelectMore2GVAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZiMuBeen> mList;
    private TextView tv_content;
    private ImageView iv_left;
    private boolean lookAnswer=false;
    private QuestionList2Been.DataBean questionBean;

    public SelectMore2GVAdapter(Context context, List<ZiMuBeen> mList, QuestionList2Been.DataBean questionBean) {
        mContext = context;
        this.mList = mList;
        this.questionBean=questionBean;
    }

    public void lookAnswer(boolean lookAnswer){
        this.lookAnswer=lookAnswer;
        // Triggers a redraw of all visible rows so the answer key appears or disappears
        // immediately.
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

        View itemView = View.inflate(mContext, R.layout.item_select_answer, null);

        tv_content = itemView.findViewById(R.id.tv_content);
        iv_left = itemView.findViewById(R.id.iv_left);

        tv_content.setText(mList.get(i).ziMu);
        // The picked state is read from the letter entry itself, so whoever toggles isSelect must
        // also call notifyDataSetChanged for it to show.
        if (mList.get(i).isSelect) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_zheng_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_zheng_15);
        }
        if(lookAnswer){
            // This is a substring test. With answer "ACD", the letters "A", "C" and "D" belong to
            // the key and "B" does not.
            if(questionBean.getAnswer().contains(mList.get(i).ziMu)){
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.d16b45d_oval_out_15);
            }
            // This runs after the key marking, so a picked row's right or wrong icon replaces the
            // ring. For example, with answer "ACD" and A and B picked, A gets icon_ti_dui and B
            // gets icon_ti_cuo. Unpicked C and D keep d16b45d_oval_out_15.
            if(mList.get(i).isSelect){
                if(questionBean.getAnswer().contains(mList.get(i).ziMu)){
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    iv_left.setImageResource(R.drawable.icon_ti_dui);
                }else{
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                    iv_left.setImageResource(R.drawable.icon_ti_cuo);
                }
            }
        }
        return itemView;
    }
}
