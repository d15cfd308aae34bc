/*
 * Maps the base animator onto the horizontal axis: offsets are translationX, a button's size is
 * its width, and the container is resized by rewriting its layout width.
 */
package cn.mirifen.core.expandableselector.animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * 向右展开
 */
public class RightExpandAnimator extends BaseExpandableSelectorAnimator {

    public RightExpandAnimator(View container, int duration, int expandInterpolatorId,
                               int collapseInterpolatorId, int containerInterpolatorId) {
        super(container, duration, expandInterpolatorId, collapseInterpolatorId, containerInterpolatorId);
    }

    @Override
    protected int getButtonSize(View button) {
        return button.getWidth();
    }

    @Override
    protected float getOffset(View button) {
        return button.getTranslationX();
    }

    @Override
    protected void setOffset(View button, float offset) {
        button.setTranslationX(offset);
    }

    @Override
    protected int getContainerSize() {
        return container.getWidth();
    }

    @Override
    protected void setContainerSize(int size) {
        // The new width takes effect through setLayoutParams, which runs on every animation frame
        // while the row expands or collapses.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = size;
        container.setLayoutParams(params);
    }
}
