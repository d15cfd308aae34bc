/*
 * Draws one line of text and scrolls it horizontally across the view in an endless loop. XML
 * attributes set the color, size, direction, speed and text, and onMeasure sizes the view to the
 * text unless the parent fixes the size. onSizeChanged works out the content box and baseline,
 * then rebuilds a ValueAnimator whose integer value becomes currentX; each update invalidates so
 * onDraw paints the text at that x. The isRunning flag, shared by start, stop, onSizeChanged and
 * onAttachedToWindow, decides whether a rebuilt or reattached animator runs.
 */
package cn.mirifen.core.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.mirifen.elephant.R;

public class MarqueeTextView extends View {

    /**
     * These values match the integer read from marquee_direction; initAnimator tests only for
     * DIRECTION_LEFT, so any other value scrolls right.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;


    private float mTextSize = 24f;
    private int mTextColor = Color.BLACK;
    private boolean mIsRepeat;
    private int mDirection;
    /**
     * Divides the distance in initAnimator, so init clamps it to 1..10 and it is never zero.
     */
    private int mSpeed = 5;

    private String mText;
    private TextPaint mTextPaint;


    // 文本的宽度
    private int textWidth;
    /**
     * Full font height, bottom minus top of the font metrics, used when the height is not exact.
     */
    private int textHeight;
    /**
     * View size minus padding, set in onSizeChanged; contentWidth is where scrolling starts or
     * ends.
     */
    int contentWidth;
    int contentHeight;


    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView, defStyleAttr, 0);

        mTextColor = typedArray.getColor(R.styleable.MarqueeTextView_marquee_textColor, Color.BLACK);
        mTextSize = typedArray.getDimensionPixelSize(
                R.styleable.MarqueeTextView_marquee_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())
        );


        mDirection = typedArray.getInt(R.styleable.MarqueeTextView_marquee_direction, DIRECTION_LEFT);
        mSpeed = typedArray.getInt(R.styleable.MarqueeTextView_marquee_speed, 5);
        // For example, a speed of 0 becomes 1 and 15 becomes 10.
        if (mSpeed <= 0) {
            mSpeed = 1;
        } else if (mSpeed > 10) {
            mSpeed = 10;
        }

        mText = typedArray.getString(R.styleable.MarqueeTextView_marquee_text);

        typedArray.recycle();

        initPaint();

    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureText();
        int measuredWidth = getMeasureSize(textWidth, widthMeasureSpec);
        int measuredHeight = getMeasureSize(textHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the font height minus the descent; adding it to the vertical middle centers the
        // glyphs. With ascent -18 and descent 6: (24 / 2) - 6 = 6, so a contentHeight of 40 gives
        // a baseline of 26.
        float textOffset = (mTextPaint.descent() - mTextPaint.ascent()) / 2 - mTextPaint.descent();

        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseLineY = contentHeight / 2 + (int) textOffset;

        // The old animator is cancelled and unhooked before being replaced, so it cannot keep
        // writing currentX.
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.removeAllUpdateListeners();
        }
        // With no text, no new animator is built and the cancelled one stays in the field.
        if (TextUtils.isEmpty(mText)) return;

        initAnimator();

        // A view stopped with stop() keeps its new animator idle.
        if (isRunning) animator.start();

    }

    /**
     * 宽高的度量不是由我们控制的，由父布局决定（wrap_content、match_parent），这里我们只要获取到 textHeight、textWidth 即可完工
     */
    private int getMeasureSize(int size, int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int maxSize = MeasureSpec.getSize(measureSpec);
        // AT_MOST and UNSPECIFIED both return the text size, even when it exceeds the AT_MOST
        // limit.
        return mode == MeasureSpec.EXACTLY ? maxSize : size;
    }

    private void measureText() {
        // Empty text is given a width of 20 px.
        textWidth = TextUtils.isEmpty(mText) ? 20 : (int) mTextPaint.measureText(mText);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
    }

    public void setText(String text) {
        mText = text;
        measureText();
        requestLayout();
        // A fixed size does not change with the text, so the animator is rebuilt here as well.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    /**
     * Before the first animator update, the text is drawn far off screen.
     */
    private int currentX = Integer.MIN_VALUE;

    boolean isRunning = true;

    public void start() {
        // With empty text, start returns without changing isRunning.
        if (TextUtils.isEmpty(mText)) return;
        isRunning = true;
        if (animator != null) {
            animator.start();
        }
    }

    public void stop() {
        isRunning = false;

        if (animator != null) {
            animator.cancel();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolling cancelled on detach starts again when the view is shown again.
        if (isRunning && animator != null) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    ValueAnimator animator;
    int baseLineY = 0;

    private void initAnimator() {
        // Leftward, the text enters at the right edge and ends fully past the left edge. For a
        // contentWidth of 300 and a textWidth of 120, it runs from 300 to -120: a distance of 420
        // and 420 * 24 / 5 = 2016 ms at speed 5.
        int start = mDirection == DIRECTION_LEFT ? contentWidth : -textWidth;
        int endX = mDirection == DIRECTION_LEFT ? -textWidth : contentWidth;

        animator = ValueAnimator.ofInt(start, endX);
        animator.setInterpolator(new LinearInterpolator());

        int distance = Math.abs(endX - start);
        float dur = distance * 24.0f / mSpeed;
        animator.setDuration((int) dur);
        // -1 equals ValueAnimator.INFINITE, so each cycle restarts from the start value.
        animator.setRepeatCount(-1);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt yields Integer values, so the cast holds.
                currentX = (Integer) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) return;
        if (canvas != null) {
            canvas.drawText(mText, currentX, baseLineY, mTextPaint);
        }
    }
}
