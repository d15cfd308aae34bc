/*
 * A square countdown view draws a filled background circle, a full ring under it and an arc that
 * shrinks from the top as seconds run out, with the remaining time as mm:ss in the centre. Callers
 * set totalTime and duration in seconds, then call start. A CountDownTimer then writes remainTime
 * each second and invalidates, and onDraw reads remainTime and status to choose what to draw.
 * pause stores the seconds left in duration so a later start resumes from there. Colours, sizes
 * and the two status texts come from XML attributes.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.mirifen.elephant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimerView extends View {

    /**
     * status moves from IDLE to START on start and from START to PAUSE on pause. It becomes
     * COMPLETE when the timer finishes or complete is called, and stop sets it back to IDLE.
     */
    private static final int STATE_IDLE = 0;// 闲置状态
    private static final int STATE_START = 1;// 开始状态
    private static final int STATE_PAUSE = 2;// 暂停状态
    private static final int STATE_COMPLETE = 3;// 完成状态

    private Paint bgPaint;
    private int bgColor = Color.parseColor("#FFFFFF");

    private int completedCicleColor = Color.parseColor("#BDC0BA");

    private int unCompletedCircleColor = Color.parseColor("#4285f4");

    private int timeTextColor = Color.parseColor("#333333");
    private int pauseTextColor = Color.parseColor("#333333");
    private int completeTextColor = Color.parseColor("#333333");
    private int circleStokeWidth = 10;
    private int timeTextSize;
    private int pauseTextSize;
    private int completeTextSize;
    private float pauseOffset = 5;

    private int status = STATE_IDLE;

    private Paint unCompletedCirclePaint;
    private Paint timeTextPaint;
    private Paint pauseTextPaint;
    private Paint completedCiclePaint;
    private Paint completeTextPaint;
    private RectF rectF;


    private String pauseText;
    private String completeText;

    private int duration;// 用于暂停时记录上次时间
    private int remainTime;// 当前剩余时间
    /**
     * This is the denominator for the ring's progress; while it is 0 no shrinking arc is drawn.
     */
    private int totalTime;
    private CountDownTimer countDownTimer;

    private int centerX;
    private int centerY;

    private int radius;

    private boolean isDraw = false;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Both sides take the smaller measured size, so the view is square and the circle fits;
        // for example, 300×200 available gives 200×200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Attribute values override the field defaults, and the array is recycled in finally even
        // if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TimerView, defStyleAttr, 0);
        try {
            bgColor = array.getColor(R.styleable.TimerView_bgColor, bgColor);
            completedCicleColor = array.getColor(R.styleable.TimerView_completedCicleColor, completedCicleColor);
            unCompletedCircleColor = array.getColor(R.styleable.TimerView_unCompletedCircleColor, unCompletedCircleColor);
            timeTextColor = array.getColor(R.styleable.TimerView_timeTextColor, timeTextColor);
            pauseTextColor = array.getColor(R.styleable.TimerView_pauseTextColor, pauseTextColor);
            completeTextColor = array.getColor(R.styleable.TimerView_completeTextColor, completeTextColor);

            // Sizes fall back to a 3dp stroke, 14sp time text, 12sp pause text, 14sp complete text
            // and a 14sp pause gap, converted to pixels for this display.
            circleStokeWidth = array.getDimensionPixelOffset(R.styleable.TimerView_circleStokeWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
            timeTextSize = array.getDimensionPixelOffset(R.styleable.TimerView_timeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
            pauseTextSize = array.getDimensionPixelOffset(R.styleable.TimerView_pauseTextSize,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
            completeTextSize = array.getDimensionPixelOffset(R.styleable.TimerView_completeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
            pauseOffset = array.getDimensionPixelOffset(R.styleable.TimerView_pauseOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

            pauseText = array.getString(R.styleable.TimerView_pauseText);
            completeText = array.getString(R.styleable.TimerView_completeText);
        } finally {
            array.recycle();
        }

        rectF = new RectF();

        // 外部背景
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);

        // 外围未完成圆圈
        unCompletedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unCompletedCirclePaint.setColor(unCompletedCircleColor);
        unCompletedCirclePaint.setStyle(Paint.Style.STROKE);
        unCompletedCirclePaint.setStrokeWidth(circleStokeWidth);

        // 完成圆圈
        completedCiclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completedCiclePaint.setColor(completedCicleColor);
        completedCiclePaint.setStyle(Paint.Style.STROKE);
        completedCiclePaint.setStrokeWidth(circleStokeWidth);

        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setStyle(Paint.Style.FILL);
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setTextSize(timeTextSize);
        timeTextPaint.setColor(timeTextColor);

        // Copying the time paint carries over anti-aliasing, fill style and centre alignment, so
        // only size and colour change.
        pauseTextPaint = new Paint(timeTextPaint);
        pauseTextPaint.setTextSize(pauseTextSize);
        pauseTextPaint.setColor(pauseTextColor);

        completeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completeTextPaint.setStyle(Paint.Style.FILL);
        completeTextPaint.setTextAlign(Paint.Align.CENTER);
        completeTextPaint.setTextSize(completeTextSize);
        completeTextPaint.setColor(completeTextColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc rectangle is inset by half the stroke width because strokes are centred on the
        // path; with a 10px stroke on a 200px view the rect runs from 5 to 195, so the ring is not
        // clipped.
        final int percent = circleStokeWidth / 2;

        centerX = w / 2;
        centerY = h / 2;

        rectF.set(percent, percent, w - percent, h - percent);

        // The background circle uses the full half-size, so it reaches the view edge under the
        // ring.
        radius = Math.min(w, h) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted back to front: background, full ring, then the remaining arc and time
        // over them; once complete, only the background, full ring and completion text remain.
        super.onDraw(canvas);
        // 外部背景
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        // 已完成弧形
        drawCompleteArc(canvas);

        // 未完成弧形
        if (status != STATE_COMPLETE) {
            // 未完成弧形
            drawUnCompleteArc(canvas);
            // 文字部分
            drawTime(canvas);
        }
        // 文字状态
        if(status == STATE_PAUSE) {
            // The pause text is drawn below the time, which still shows.
            drawPauseText(canvas);
        } else if (status == STATE_COMPLETE) {
            drawCompleteText(canvas);
        }
    }

    private void drawUnCompleteArc(Canvas canvas) {
        // Drawing is skipped when no total is set, since progress would otherwise divide by zero.
        if (totalTime == 0) {
            return;
        }
        // Example: 30 seconds left of 120 gives 0.25, a 90° sweep from 12 o'clock (-90°) clockwise
        // to 3 o'clock.
        float progress = (float) remainTime / (float) totalTime;
        float sweepAngle = 360 * progress;
        canvas.drawArc(rectF, -90, sweepAngle, false, unCompletedCirclePaint);
    }

    private void drawCompleteArc(Canvas canvas) {
        // A full 360° ring in the completed colour is always drawn, so the part the shrinking arc
        // no longer covers shows as done.
        canvas.drawArc(rectF, 0, 360, false, completedCiclePaint);
    }

    public void setTotalTime(int totalTime) {
        // 秒为单位
        this.totalTime = totalTime;
    }

    // 应当以秒为单位传入 剩余时间
    public void setDuration(int duration) {
        this.remainTime = duration;
        this.duration = duration;
    }

    public void start() {
        // Nothing starts until setDuration or pause has left a positive number of seconds.
        if (duration <= 0) {
            return;
        }
        // Cancelling any running timer first keeps two timers from both writing remainTime.
        stop();
        initCountDownTimer();
        countDownTimer.start();
        status = STATE_START;
    }

    private void initCountDownTimer() {
        // The extra 500 ms keeps integer division on the first tick from losing a second: with 10
        // seconds, the first tick at about 10500 ms left shows 10, and the next, at about 9500,
        // shows 9.
        countDownTimer = new CountDownTimer((duration * 1000) + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime = (int) (millisUntilFinished / 1000);
                invalidate();
            }

            @Override
            public void onFinish() {
                status = STATE_COMPLETE;
                invalidate();
            }
        };
    }

    // 暂停会将时间记录，以便在显示的时候继续
    public void pause() {
        if (countDownTimer == null) {
            return;
        }
        status = STATE_PAUSE;
        // Saving remainTime into duration lets the next start resume, and cancel stops further
        // ticks so the shown time stays frozen.
        duration = remainTime;
        countDownTimer.cancel();
        invalidate();
    }

    private void stop() {
        if (countDownTimer == null) {
            return;
        }
        status = STATE_IDLE;
        countDownTimer.cancel();
    }

    private void drawTime(Canvas canvas) {
        // At zero seconds no time is drawn, leaving the ring bare until onFinish marks completion.
        if (remainTime == 0) {
            return;
        }
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        timeTextPaint.getFontMetrics(fontMetrics);
        // ascent is negative, so this is the offset from baseline to the text's vertical middle;
        // subtracting it from centerY centres the digits on the circle.
        float metricsOffset = (fontMetrics.descent + fontMetrics.ascent) / 2;

        String timeText = displayDuration(remainTime);

        canvas.drawText(timeText, centerX, centerY - metricsOffset, timeTextPaint);
    }

    private void drawPauseText(Canvas canvas) {
        if (TextUtils.isEmpty(pauseText)) {
            return;
        }
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        pauseTextPaint.getFontMetrics(fontMetrics);
        float metricsOffset = (fontMetrics.descent + fontMetrics.ascent) / 2;

        Paint.FontMetrics timeMetrics = new Paint.FontMetrics();
        timeTextPaint.getFontMetrics(timeMetrics);
        // Half the time text's height plus pauseOffset pushes the pause text below the digits.
        float timeMetricsOffset = (timeMetrics.descent - timeMetrics.ascent) / 2;
        float offset = centerY - metricsOffset + timeMetricsOffset + pauseOffset;

        canvas.drawText(pauseText, centerX, offset, pauseTextPaint);
    }

    private void drawCompleteText(Canvas canvas) {
        if (TextUtils.isEmpty(completeText)) {
            return;
        }
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        completeTextPaint.getFontMetrics(fontMetrics);
        float metricsOffset = (fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.drawText(completeText, centerX, centerY - metricsOffset, completeTextPaint);
    }

    public void complete() {
        status = STATE_COMPLETE;
        invalidate();
    }

    private String displayDuration(long duration) {
        if (duration < 0) {
            return "";
        }
        // Example: 125 seconds becomes a Date 125000 ms after the epoch, formatted as 02:05.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // a duration, not a wall-clock time: keep the local zone offset out
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(1000 * duration));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from invalidating a view that is gone; with the timer
        // null, pause and stop do nothing until start builds a new one.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;
    }
}
