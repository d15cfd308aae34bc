/*
 * Shows a right-side question panel in a popup that is 335dp wide, as tall as its parent, and sits
 * on a semi-transparent black background. An OTMQuestionAdapter holds the questions.
 * appendQuestion and deleteQuestion change that adapter and then scroll to its last row. The
 * "launch question" row does nothing itself; it only forwards the tap to a listener registered
 * through setLanchQuestionListener.
 */
package cn.mirifen.core.play.live.rtc.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.play.live.rtc.adapter.OTMQuestionAdapter;
import cn.mirifen.elephant.R;

import com.talkfun.common.utils.DensityUtils;
import com.talkfun.sdk.module.QuestionEntity;

public class QuestionPop extends PopupWindow {
    private RecyclerView rvQuestion;
    private OTMQuestionAdapter adapter;
    private LanchQuestionListener mLanchQuestionListener;

    public QuestionPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.play_core_pop_quesiton, null);
        this.setContentView(view);
        // The width is converted from dp to pixels so the panel has the same physical size on
        // every screen density.
        this.setWidth((int) DensityUtils.dip2px(context, 335));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rvQuestion = view.findViewById(R.id.rv_question);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // panel can close it.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#8f000000")));
        rvQuestion.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OTMQuestionAdapter();
        rvQuestion.setAdapter(adapter);
        view.findViewById(R.id.ll_lanch_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are ignored.
                if (mLanchQuestionListener != null) {
                    mLanchQuestionListener.onLanchQuestion();
                }
            }
        });
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setLanchQuestionListener(LanchQuestionListener lanchQuestionListener) {
        this.mLanchQuestionListener = lanchQuestionListener;
    }

    public interface LanchQuestionListener {
        void onLanchQuestion();
    }

    /**
     * After the adapter adds the question, the list jumps to its last row so the newest question
     * is visible.
     */
    public void appendQuestion(QuestionEntity questionEntity) {
        adapter.appendQuestion(questionEntity);
        rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * The view scrolls to the end again, because the removed row may have been the one shown.
     */
    public void deleteQuestion(String qid) {
        adapter.deleteQuestion(qid);
        rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
    }
}
