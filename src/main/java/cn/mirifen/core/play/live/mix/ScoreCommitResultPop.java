/*
 * Popup that reports whether a score was committed: setIsSuccess sets the icon's selected state
 * and picks the success or failure text. It returns this, so the show call can be chained.
 */
package cn.mirifen.core.play.live.mix;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mirifen.elephant.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 评分提交结果
 */
public class ScoreCommitResultPop extends BasePopupWindow {

    public ScoreCommitResultPop(Context context) {
        super(context);
        // The content view is set in the constructor, so the views setIsSuccess looks up already
        // exist.
        setContentView(R.layout.play_core_pop_score_result);
    }

    public ScoreCommitResultPop setIsSuccess(boolean isSuccess) {
        ImageView ivResult = findViewById(R.id.iv_result);
        TextView tvResult = findViewById(R.id.tv_result);
        ivResult.setSelected(isSuccess);
        tvResult.setText(isSuccess ? "评分成功，感谢你的评价" : "评分提交失败，请稍后再试");
        return this;
    }
}
