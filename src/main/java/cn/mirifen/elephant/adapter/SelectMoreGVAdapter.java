/*
 * Renders a multiple-choice question from the question-list model as grid rows, highlighting every
 * letter whose isSelect flag is set. After lookAnswer(true), letters found in the answer string
 * get the answer-key ring. Picked letters then get square right or wrong icons instead. Rows
 * number select_num, so the letter list must be at least that long.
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

public class SelectMoreGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZiMuBeen> mList;
    private TextView tv_content;
    private ImageView iv_left;
    private boolean lookAnswer=false;
    private QuestionListBeen.DataBean.QuestionBean questionBean;

    public SelectMoreGVAdapter(Context context, List<ZiMuBeen> mList, QuestionListBeen.DataBean.QuestionBean questionBean) {
        mContext = context;
        this.mList = mList;
        this.questionBean=questionBean;
    }

    public void lookAnswer(boolean lookAnswer){
        this.lookAnswer=lookAnswer;
        // The redraw makes every visible row rerun getView with the new flag.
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

        // Every call builds a fresh row, so styling starts from the picked or unpicked base before
        // any answer marking.
        View itemView = View.inflate(mContext, R.layout.item_select_answer, null);

        tv_content = itemView.findViewById(R.id.tv_content);
        iv_left = itemView.findViewById(R.id.iv_left);

        tv_content.setText(mList.get(i).ziMu);
        if (mList.get(i).isSelect) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
            iv_left.setImageResource(R.drawable.d16b45d_zheng_15);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            iv_left.setImageResource(R.drawable.d666666_zheng_15);
        }
        if(lookAnswer){
            // indexOf not returning -1 means the letter appears anywhere in the answer. For
            // example, "B" is found in "AB" and "C" is not.
            if(questionBean.getAnswer().indexOf(mList.get(i).ziMu)!=-1){
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                iv_left.setImageResource(R.drawable.d16b45d_oval_out_15);
            }
            // Picked rows are checked last so their icon wins. For example, with answer "AB" and
            // picks A and C, A gets icon_ti_dui_fang and C gets icon_ti_cuo_fang. Unpicked B keeps
            // the ring.
            if(mList.get(i).isSelect){
                if(questionBean.getAnswer().indexOf(mList.get(i).ziMu)!=-1){
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_16B45D));
                    iv_left.setImageResource(R.drawable.icon_ti_dui_fang);
                }else{
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.color_F91D1A));
                    iv_left.setImageResource(R.drawable.icon_ti_cuo_fang);
                }
            }
        }
        return itemView;
    }
}
