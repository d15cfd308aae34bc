/*
 * Shows a quiz-responder panel by swapping one of three inflated layouts into this LinearLayout:
 * start() shows the buzz layout and starts a Timer that counts elapsed seconds, end() shows the
 * no-result layout, and setResult() shows the outcome. Timer ticks run off the UI thread, so
 * TickTask only posts a message and the handler updates the count and its label. Clicks from every
 * layout go through onClick to the one ResOnClickListener given to setOnClick.
 */
package cn.mirifen.core.play.live.rtc.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mirifen.elephant.R;

import com.talkfun.common.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Talkfun 抢答相关布局
 */
public class ResponderView extends LinearLayout implements View.OnClickListener {

    private View ivResponder;
    /**
     * Elapsed seconds shown on the buzz layout; start() seeds it and each tick raises it by one.
     */
    private int time = 0;
    private TextView tvTime;

    public interface ResOnClickListener {
        void onResonder();

        void onDismiss();
    }

    public ResponderView(Context context) {
        super(context);

    }

    public int getTime() {
        return time;
    }


    /**
     * Replaces whatever layout is shown with the buzz layout; rtc_time is in milliseconds and sets
     * the starting count.
     */
    public void start(long rtc_time) {
        removeAllViews();
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.activity_rtc_action_responder, null);

        ivResponder = baseView.findViewById(R.id.iv_responder);
        baseView.findViewById(R.id.cancel).setOnClickListener(this);

        ivResponder.setOnClickListener(this);

        tvTime = baseView.findViewById(R.id.tv_time);
        startTime(rtc_time);
        addView(baseView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void end() {
        removeAllViews();
        stopTime();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_rtc_action_responder_no_result, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void startTime(long rtc_time) {
        time = 0;
        if (rtc_time > 0) {
            // Milliseconds are truncated to whole seconds: 2500 gives 2, and the first tick, 500
            // ms later, makes it 3.
            time = (int) (rtc_time / 1000);
        }

        // A new round replaces the timer of the one before.
        stopTime();
        timer = new Timer();
        timer.schedule(new TickTask(), 500, 1000);
    }

    private class TickTask extends TimerTask {
        @Override
        public void run() {
            // The task only posts a message, because tvTime must be updated on the UI thread and
            // not on the Timer's thread.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    private void stopTime() {
        if (timer == null) {
            return;
        }
        // The cancelled Timer stays referenced, but startTime always creates a new one, so a
        // cancelled Timer is never scheduled again.
        timer.cancel();
    }

    // Advances the elapsed seconds once per timer tick and shows them
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                time = time + 1;
                if (time > 0) {
                    tvTime.setText(TimeUtils.displayHHMMSS(time));
                }
            }
            super.handleMessage(msg);
        }
    };
    private Timer timer;

    private ResOnClickListener mResOnClickListener;

    @Override
    public void onClick(View v) {
        // Without a listener, clicks on any of the layouts are ignored.
        if (mResOnClickListener == null)
            return;
        int id = v.getId();
        if (id == R.id.iv_responder) {
            mResOnClickListener.onResonder();
        } else if (id == R.id.cancel) {
            mResOnClickListener.onDismiss();
        }
    }

    /**
     * The time parameter hides the field, so the success text shows the caller's value and not the
     * running count.
     */
    public void setResult(boolean result, String nickName, int time) {
        stopTime();
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_rtc_action_responder_result, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        ImageView mIvIcon = view.findViewById(R.id.iv_icon);
        TextView mTvResult = view.findViewById(R.id.tv_responder_result);
        TextView mTvData = view.findViewById(R.id.tv_responder_people);
        mIvIcon.setSelected(result);
        mTvResult.setText(result ? "抢答成功" : "抢答失败");

        String s;
        if (result) {
            s = String.format("花了 %sS 抢到", time);

        } else {
            s = String.format("学员 %s 抢中", nickName);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4D9AFF"));
        // Colours everything except the first two and last two characters, which is the number or
        // nickname together with its spaces. In "花了 5S 抢到" (8 characters), indices 2 to 6 cover "
        // 5S ".
        builder.setSpan(foregroundColorSpan, 2, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvData.setText(builder);

        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnClick(ResOnClickListener onClick) {
        mResOnClickListener = onClick;
    }

    /**
     * Cancels the ticking timer and clears the layout that is shown.
     */
    public void destory() {
        stopTime();
        removeAllViews();
    }

}
