/*
 * Drives expand and collapse of a row of buttons with one ValueAnimator: each button's offset
 * moves from its current value to a target, and the container size follows. Subclasses map offset
 * and size onto one axis. setButtons must supply the list before expand or collapse. The collapsed
 * flag records the last request, not whether the animation has ended.
 */
package cn.mirifen.core.expandableselector.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开/收起动画：按钮从第一个按钮的位置依次排开，容器随之伸缩
 */
public abstract class BaseExpandableSelectorAnimator {

    public interface Listener {
        void onAnimationFinished();
    }

    /**
     * Subclasses resize this view, and its context loads the interpolators.
     */
    protected final View container;
    private final int duration;
    private final int expandInterpolatorId;
    private final int collapseInterpolatorId;
    private final int containerInterpolatorId;
    private List<View> buttons = new ArrayList<>();
    /**
     * Starts true; initializeButton only zeroes offsets while this is true.
     */
    private boolean collapsed = true;
    private boolean hideFirstItemOnExpand;

    public BaseExpandableSelectorAnimator(View container, int duration, int expandInterpolatorId,
                                          int collapseInterpolatorId, int containerInterpolatorId) {
        this.container = container;
        this.duration = duration;
        this.expandInterpolatorId = expandInterpolatorId;
        this.collapseInterpolatorId = collapseInterpolatorId;
        this.containerInterpolatorId = containerInterpolatorId;
    }

    /** 按钮在展开方向上的尺寸 */
    protected abstract int getButtonSize(View button);

    /** 按钮相对第一个按钮的偏移 */
    protected abstract float getOffset(View button);

    protected abstract void setOffset(View button, float offset);

    protected abstract int getContainerSize();

    protected abstract void setContainerSize(int size);

    public void expand(Listener listener) {
        collapsed = false;
        for (View button : buttons) {
            button.setVisibility(View.VISIBLE);
        }
        // With the flag set, the first button stays invisible and animate leaves it out of the
        // layout, so the next button takes its place at offset 0.
        if (hideFirstItemOnExpand && !buttons.isEmpty()) {
            buttons.get(0).setVisibility(View.INVISIBLE);
        }
        animate(true, listener);
    }

    public void collapse(Listener listener) {
        collapsed = true;
        animate(false, listener);
    }

    private void animate(final boolean expand, final Listener listener) {
        final int count = buttons.size();
        final float[] from = new float[count];
        final float[] to = new float[count];
        // The first button is skipped only when expanding with the flag set; collapse always lays
        // out from index 0.
        int start = expand && hideFirstItemOnExpand ? 1 : 0;
        int size = 0;
        // Targets are running sums of the laid-out button sizes. With widths 40, 50 and 60 and no
        // flag, the targets are 0, 40 and 90 and the container grows to 150; with the flag they
        // are 0, 0 and 50, and the size is 110.
        for (int i = 0; i < count; i++) {
            from[i] = getOffset(buttons.get(i));
            to[i] = expand && i >= start ? size : 0;
            if (i >= start) size += getButtonSize(buttons.get(i));
        }
        // Starts from the current size and offsets, so a new animation that interrupts another
        // continues from where it is instead of jumping.
        final int fromSize = getContainerSize();
        // Collapsed, the container shrinks to the first button's size, or to 0 when there are no
        // buttons.
        final int toSize = expand ? size : (count == 0 ? 0 : getButtonSize(buttons.get(0)));
        final Interpolator itemInterpolator = AnimationUtils.loadInterpolator(container.getContext(),
                expand ? expandInterpolatorId : collapseInterpolatorId);
        final Interpolator containerInterpolator = AnimationUtils.loadInterpolator(container.getContext(), containerInterpolatorId);
        // A single 0 to 1 fraction feeds two interpolators, so the items and the container can
        // follow different curves over the same duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                float itemF = itemInterpolator.getInterpolation(f);
                for (int i = 0; i < count; i++) {
                    setOffset(buttons.get(i), from[i] + (to[i] - from[i]) * itemF);
                }
                // The cast truncates the interpolated size toward zero on every frame.
                setContainerSize((int) (fromSize + (toSize - fromSize) * containerInterpolator.getInterpolation(f)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After a collapse only the first button stays visible; the others are hidden even
                // though their offsets have already reached 0.
                if (!expand) {
                    for (int i = 0; i < count; i++) {
                        buttons.get(i).setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                // Called without a null check, so expand and collapse need a non-null listener.
                listener.onAnimationFinished();
            }
        });
        animator.start();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isExpanded() {
        return !collapsed;
    }

    public void setHideFirstItemOnExpand(boolean hideFirstItemOnExpand) {
        this.hideFirstItemOnExpand = hideFirstItemOnExpand;
    }

    /**
     * Drops the list reference and marks the row collapsed without animating or touching any view.
     */
    public void reset() {
        buttons = new ArrayList<>();
        collapsed = true;
    }

    /** 新按钮从收起位置开始 */
    public void initializeButton(View button) {
        // While expanded, a new button keeps whatever offset it already has.
        if (collapsed) setOffset(button, 0);
    }

    public void setButtons(List<View> buttons) {
        // Stores the caller's list itself, so later changes to it show up in the next animation.
        this.buttons = buttons;
    }
}
