/*
 * A TextView the user can drag inside its parent, which slides to the left or right edge when
 * released. onTouchEvent tracks raw screen coordinates across down, move and up events. Each move
 * shifts the view by the delta since the previous event and clamps it inside the parent size read
 * at ACTION_DOWN. On release the view animates over 500 ms to the right edge if the raw touch X is
 * at least half the parent width, otherwise to the left edge. isNotDrag decides whether an event
 * falls through to normal TextView handling, so plain taps still behave as clicks.
 */
package cn.mirifen.core.play.live.normal.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class DragFloatActionText extends AppCompatTextView {

    /**
     * Raw screen coordinates of the previous event; each move's offset is measured from these.
     */
    private int lastX, lastY;//上次坐标
    private int parentWidth;//父容器宽度
    private int parentHeight;//父容器高度

    /**
     * True after a move that ran with a known parent size; cleared at each down and by
     * zero-distance moves.
     */
    private boolean  isDrag;

    public DragFloatActionText(Context context) {
        this(context, null);
    }

    public DragFloatActionText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {    //获取事件类型
            case MotionEvent.ACTION_DOWN:
                //记录初始位置
                isDrag = false;
                // Keeps ancestors from intercepting the gesture so later move events still reach
                // this view.
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }

                break;
            case MotionEvent.ACTION_MOVE: {
                // With no measured parent size there are no bounds to clamp against, so the move
                // is ignored and not counted as a drag.
                if (parentHeight<=0||parentWidth==0){
                    isDrag = false;
                    break;
                }

                isDrag = true;

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                //计算移动的距离
                int offX = x - lastX;
                int offY = y - lastY;

                int disX = (int) Math.sqrt(offX * offX + offY * offY);

                //计算滑动距离，过滤误操作
                if (disX == 0) {
                    isDrag = false;
                } else {
                    // Example: a view at x=50 moved by offX=-80 gives tempX=-30, which is clamped
                    // to 0.
                    float tempX = getX() + offX;
                    float tempY = getY() + offY;
                    if (tempX < 0) {
                        //左边距离小于0时，设置距离左边边界为0
                        tempX = 0;
                    } else if (tempX > parentWidth - getWidth()) {
                        //超出右边界时，距离左边为父容器宽度减去控件自身的宽度
                        tempX = parentWidth - getWidth();
                    }

                    //是否越界顶部
                    if (tempY < 0) {
                        tempY = 0;
                    } else if (tempY + getHeight() > parentHeight) {
                        //越界底部时贴住底部
                        tempY = parentHeight - getHeight();
                    }

                    setX(tempX);
                    setY(tempY);
                    // Saved only after a real shift, so the next delta is measured from where the
                    // view now is.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (!isNotDrag()) {
                    // Example: with parentWidth=1000, a release at raw X 500 or more snaps right,
                    // anything below snaps left.
                    if ((int) event.getRawX() >= parentWidth / 2) {
                        //靠右吸附
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        //靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
                break;
        }

        // A drag consumes the event here; otherwise the TextView's own handling runs, letting taps
        // register.
        return isNotDrag() ? super.onTouchEvent(event) : true;
    }


    /*判断是否够不拖动的条件*/
    private boolean isNotDrag(){
        // Not a drag only when no move happened and the view already sits flush against the left
        // or right edge.
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
