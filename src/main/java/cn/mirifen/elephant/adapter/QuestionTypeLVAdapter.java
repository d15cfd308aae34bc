/*
 * Lists an exam's results per question type in a ListView. Each row shows the type name, the
 * correct count against the total, and a score computed on the fly. getView inflates a new row on
 * every call and fills it from the entry at that index.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.ExamInfoBeen;

import java.util.List;

public class QuestionTypeLVAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExamInfoBeen.DataBean.QuestionsBean> mList;
    /**
     * These fields hold the widgets of whichever row getView built last, and each call replaces
     * them.
     */
    private TextView tv_title,tv_fen,tv_dui;

    public QuestionTypeLVAdapter(Context context, List<ExamInfoBeen.DataBean.QuestionsBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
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

        View itemView = View.inflate(mContext, R.layout.item_question_type, null);

        tv_title = itemView.findViewById(R.id.tv_title);
        tv_fen = itemView.findViewById(R.id.tv_fen);
        tv_dui = itemView.findViewById(R.id.tv_dui);

        tv_title.setText(mList.get(i).getType_name());
        tv_dui.setText("答对" + mList.get(i).getNumber_dui() + "题/共" + mList.get(i).getNumber_all() + "题");
        // The score is the per-question score string parsed as a double, times the correct count.
        // For example, "2.5" and 4 give "得分10.0". A score string that is not a number throws
        // NumberFormatException here.
        tv_fen.setText("得分" + Double.parseDouble(mList.get(i).getScore()) * mList.get(i).getNumber_dui());

        return itemView;
    }
}
