/*
 * Shows a centred rating popup that builds one row per score item, gathers every row's score plus
 * the typed message into one map and sends it through the HtSdk singleton. setScoreItemMap must be
 * called after construction, because it fills the layout bound in initPop and gives every row the
 * same label width. Commit sends the map, and the SDK callback dismisses this popup on either
 * outcome and then opens a ScoreCommitResultPop marked as success or failure. Cancel only
 * dismisses.
 */
package cn.mirifen.core.play.live.mix;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mirifen.core.play.live.normal.view.ScoreItemViewHolder;
import cn.mirifen.core.util.ClearEditText;
import cn.mirifen.elephant.R;

import com.talkfun.common.utils.DensityUtils;
import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.module.ScoreItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScorePop extends PopupWindow {
    @BindView(R.id.edt_content)
    ClearEditText edtContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Rows in the order they were added. sendScore reads each row's key and score from here, so
     * only rows appended by setScoreItemMap are sent.
     */
    List<ScoreItemViewHolder> scoreItemViewHolderList = new ArrayList<>();

    private Context mContext;

    public ScorePop(Context context){
        super(context);
        mContext = context;
        setWidth((int) DensityUtils.dip2px(context, 326));
        setHeight((int) DensityUtils.dip2px(context, 260));
        initPop();
    }

    private void initPop() {
        View pop_score = View.inflate(mContext, R.layout.play_core_pop_score, null);
        // Binding must come before any use of the annotated views, because setScoreItemMap and
        // sendScore both rely on llContent and edtContent being set here.
        ButterKnife.bind(this, pop_score);
        setWidth((int) DensityUtils.dip2px(mContext, 326));
        setHeight((int) DensityUtils.dip2px(mContext, 260));
        setFocusable(true);
        // Calls the override below, which installs the touch interceptor. Focusable is set first
        // because the interceptor's return value reads it.
        setOutsideTouchable(false);
        setContentView(pop_score);
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        // 外部不可点击时，把触摸事件交给内容视图处理并拦截
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While outside touches are off, each intercepted event is passed to the content
                // view, so its own widgets still react.
                if (!isOutsideTouchable()) {
                    View contentView = getContentView();
                    if (contentView != null) {
                        contentView.dispatchTouchEvent(event);
                    }
                }
                // Returning true consumes the event and the window's own touch handling does not
                // run. When the popup is not focusable, or outside touch is on, this returns false
                // and the window handles the event as usual.
                return isFocusable() && !isOutsideTouchable();
            }
        });
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.tv_commit, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_commit:
                sendScore();
                break;
        }
    }

    private void sendScore() {
        String content = edtContent.getText().toString();

        Map<String,Object> map = new HashMap<>();

        for(ScoreItemViewHolder holder : scoreItemViewHolderList){
            map.put(holder.getScoreKey(), holder.getScore());
        }

        // "msg" is put after the score entries, so a score key equal to "msg" would be replaced by
        // the typed text.
        map.put("msg", content);

        // Both outcomes dismiss this popup first, so only the result popup stays on screen.
        HtSdk.getInstance().sendScore(map, new Callback() {
            @Override
            public void success(Object o) {
                dismiss();

                new ScoreCommitResultPop(mContext).setIsSuccess(true).showPopupWindow();
            }

            @Override
            public void failed(String errmsg) {
                dismiss();

                new ScoreCommitResultPop(mContext).setIsSuccess(false).showPopupWindow();
            }
        });
    }

    public void setScoreItemMap(Map<String, ScoreItem> scoreItemMap) {
        // Measured once before the loop, so every row gets the same label width.
        int labelMaxLength = measureTextWidth(scoreItemMap);

        // Each call appends rows and keeps the earlier ones in both the list and the layout. Rows
        // follow the map's iteration order.
        for(Map.Entry<String,ScoreItem> entry : scoreItemMap.entrySet()){
            ScoreItemViewHolder scoreItemViewHolder = new ScoreItemViewHolder(mContext, null);

            ScoreItem scoreItem = entry.getValue();
            scoreItemViewHolder.setScoreLabel(scoreItem.getName())
                    .setScoreRate(scoreItem.getRate())
                    .setScoreKey(entry.getKey())
                    .setScoreLabelWidth(labelMaxLength);

            scoreItemViewHolderList.add(scoreItemViewHolder);

            llContent.addView(scoreItemViewHolder.getView());
        }
    }

    /**
     *
     * 测量文字宽度
     */
    private int measureTextWidth(Map<String, ScoreItem> scoreItemMap) {

        String longStr = null;

        int longStrLength = 0;

        for (Map.Entry<String, ScoreItem> entry : scoreItemMap.entrySet()) { // 找出最长的名称
            ScoreItem scoreItem = entry.getValue();
            // The comparison is strictly greater, so the first of several equally long names is
            // kept. Length counts characters, not rendered width.
            if (scoreItem.getName().length() > longStrLength) {
                longStr = scoreItem.getName();
                longStrLength = scoreItem.getName().length();
            }
        }

        // The full-width colon is measured too, so the width covers the name plus its colon.
        longStr += "：";

        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics()));

        // The width is the measured text at 14sp plus 10dp, rounded, plus 1 px. For example, text
        // of 84.3 px with 10dp = 30 px at density 3 gives round(114.3) + 1 = 115.
        return Math.round(
                paint.measureText(longStr)
                        + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics())) + 1;
    }
}
