/*
 * Shows adapter-supplied views stacked in a FrameLayout, which expands from the first item into
 * the full set of items, animated by a RightExpandAnimator configured from XML attributes.
 * setAdapter registers a DataSetObserver, so each data change re-runs updateViews. In updateViews,
 * renderExpandableItems first brings the children and the parallel buttons list in line with the
 * adapter, then hookListeners rewires the clicks. expand and collapse notify the state listener
 * when they start and again when the animation finishes. Both also refresh the background when
 * hiding it while collapsed is enabled.
 */
package cn.mirifen.core.expandableselector;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import cn.mirifen.core.expandableselector.animation.BaseExpandableSelectorAnimator;
import cn.mirifen.core.expandableselector.animation.RightExpandAnimator;
import cn.mirifen.elephant.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableSelector extends FrameLayout {
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private BaseAdapter mAdapter;
    /**
     * Kept in the same order as the children. Index i here must be child i, because
     * renderExpandableItems removes from both lists by the same index.
     */
    private List<View> buttons = new ArrayList<>();
    private OnExpandableItemClickListener clickListener;
    private BaseExpandableSelectorAnimator expandableSelectorAnimator;
    /**
     * When true, the background is swapped for transparent whenever the selector is not expanded.
     */
    private boolean hideBackgroundIfCollapsed;
    private ExpandableSelectorListener listener;
    /**
     * The background from XML, captured during initialization so that expanding can restore it.
     */
    private Drawable expandedBackground;

    /**
     * Registered only on the current adapter. Any change or invalidation re-renders the items and
     * rewires their clicks.
     */
    DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateViews();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateViews();
        }
    };

    public ExpandableSelector(Context context) {
        this(context, null);
    }

    public ExpandableSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(attrs);
    }

    @TargetApi(21)
    public ExpandableSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(attrs);
    }


    /**
     * Needs an adapter to be set, because rendering starts by reading the adapter's count.
     */
    public void updateViews(){
        renderExpandableItems();
        hookListeners();
    }

    /**
     * Unregisters from the old adapter first so that adapter stops driving this view. A null
     * adapter clears the items; any other adapter is rendered at once and only then observed.
     */
    public void setAdapter(BaseAdapter adapter) {
        if(mAdapter != null){
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        if(mAdapter == null){
            reset();
        }else{
            updateViews();
            mAdapter.registerDataSetObserver(observer);
        }
    }

    /**
     * The start notification and the background refresh run right after the animator starts, using
     * its state at that point. notifyExpanded waits for the animation to end.
     */
    public void expand() {
        expandableSelectorAnimator.expand(new BaseExpandableSelectorAnimator.Listener() {
            @Override
            public void onAnimationFinished() {
                notifyExpanded();
            }
        });
        notifyExpand();
        updateBackground();
    }

    public void collapse() {
        expandableSelectorAnimator.collapse(new BaseExpandableSelectorAnimator.Listener() {
            @Override
            public void onAnimationFinished() {
                // On collapse, the background is cleared only after the animation ends, so it
                // stays visible while the items move back.
                updateBackground();
                notifyCollapsed();
            }
        });
        notifyCollapse();
    }

    public boolean isCollapsed() {
        return expandableSelectorAnimator.isCollapsed();
    }

    public boolean isExpanded() {
        return expandableSelectorAnimator.isExpanded();
    }

    public void setExpandableSelectorListener(ExpandableSelectorListener listener){
        this.listener = listener;
    }

    public void setOnExpandableItemClickListener(OnExpandableItemClickListener listener){
        clickListener = listener;
    }

    private void initializeView(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.expandable_selector);

        // This has to run first because it creates the animator. The hide-first-item step always
        // calls into the animator, and the background step calls isExpanded when hiding is
        // enabled, so either would hit a null animator otherwise.
        initializeAnimationDuration(attributes);
        initializeHideBackgroundIfCollapsed(attributes);
        initializeHideFirstItemOnExpand(attributes);

        // Returns the TypedArray to the framework; no attribute may be read after this.
        attributes.recycle();
    }

    private void initializeHideBackgroundIfCollapsed(TypedArray attributes) {
        hideBackgroundIfCollapsed = attributes.getBoolean(R.styleable.expandable_selector_expandable_selector_hide_background_if_collapsed, false);
        // Captures the XML background, then updateBackground may replace it with transparent
        // straight away when the flag is set.
        expandedBackground = getBackground();
        updateBackground();
    }

    private void initializeAnimationDuration(TypedArray attributes) {
        // The defaults are 300 for the duration, the accelerate interpolator for expanding and the
        // decelerate interpolator for collapsing and for the container.
        int duration = attributes.getInteger(R.styleable.expandable_selector_expandable_selector_animation_duration, DEFAULT_ANIMATION_DURATION);

        int expandAnimationResId = attributes.getResourceId(R.styleable.expandable_selector_expandable_selector_expand_interpolator, android.R.anim.accelerate_interpolator);
        int collapseAnimationResId = attributes.getResourceId(R.styleable.expandable_selector_expandable_selector_collapse_interpolator, android.R.anim.decelerate_interpolator);
        int expandableItemAnimationResId = attributes.getResourceId(R.styleable.expandable_selector_expandable_selector_container_interpolator, android.R.anim.decelerate_interpolator);

        expandableSelectorAnimator = new RightExpandAnimator(
                this,
                duration,
                expandAnimationResId,
                collapseAnimationResId,
                expandableItemAnimationResId);
    }

    private void initializeHideFirstItemOnExpand(TypedArray attributes){
        boolean hideFirstItemOnExpand = attributes.getBoolean(R.styleable.expandable_selector_expandable_selector_hide_first_item_on_expand, false);
        expandableSelectorAnimator.setHideFirstItemOnExpand(hideFirstItemOnExpand);
    }

    /**
     * With the flag off, this method never touches the background.
     */
    private void updateBackground() {
        if (!hideBackgroundIfCollapsed) {
            return;
        }

        if (isExpanded()) {
            setBackgroundDrawable(expandedBackground);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Removes only the views recorded in buttons and leaves any other children in place. When
     * buttons is empty it returns early, so the animator is not reset.
     */
    private void reset(){
        if(buttons.size() == 0){
            return;
        }

        // remove all views
        for(View v : buttons){
            removeView(v);
        }

        // wipe list
        buttons = new ArrayList<>();
        expandableSelectorAnimator.reset();
    }

    private void renderExpandableItems(){
        int count = mAdapter.getCount();

        // no valid items
        if(count <= 0) {
            // With zero items, every child is removed and the buttons with them.
            removeAllViews();
            buttons.clear();
            return;
        }

        // remove the additional items
        int childCount = getChildCount();
        // Example: with 5 children and a count of 3, removeViews(3, 2) drops children 3 and 4, and
        // the loop removes buttons 4 and then 3. This assumes every child is a button.
        if(childCount > count){
            removeViews(count, childCount - count);

            // Removing from the end keeps the lower indices valid during the loop.
            for(int i = childCount - 1; i >= count; i --){
                buttons.remove(i);
            }
        }

        // make sure existing items are up to date & create new buttons
        // when needed
        for(int i = 0; i < count; i ++){
            // The existing child is passed as convertView so the adapter can reuse it. A view that
            // is not the current child at this position takes that child's place.
            View w = mAdapter.getView(i, getChildAt(i), this);

            // add the children to the layout if it doesn't exist already
            if(getChildAt(i) != w){
                // A different view at position i replaces the child already there, keeping buttons
                // aligned with the children. Past the last child, it is simply added at i.
                if(i < getChildCount()){
                    removeViewAt(i);
                    buttons.remove(i);
                }
                addView(w, i);
                buttons.add(i, w);
            }


            // only the first item stays visible while collapsed
            int visibility = (i != 0 && !isExpanded()) ? INVISIBLE : VISIBLE;
            // isExpanded is read at render time, so items added while the selector is expanded
            // appear visible.
            w.setVisibility(visibility);

            // Every item, new or reused, is handed to the animator on each render.
            expandableSelectorAnimator.initializeButton(w);
        }

        // update the button list for the animator
        expandableSelectorAnimator.setButtons(buttons);
    }

    private void hookListeners(){
        // With a single item, no click listener is set on it here.
        boolean hasSecondButton = buttons.size() > 1;

        if(hasSecondButton){
            // While collapsed, the first item expands the selector instead of reporting a click;
            // once expanded, it reports position 0.
            buttons.get(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isCollapsed()){
                        expand();
                    }else{
                        notifyButtonClicked(0, view);
                    }
                }
            });
        }

        for(int i = 1; i < buttons.size(); i++) {

            // Copied into a final local so each listener keeps its own position.
            final int buttonPosition = i;
            buttons.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyButtonClicked(buttonPosition, view);
                }
            });
        }
    }

    /**
     * Positions are indices into buttons, which match adapter positions and start at 0.
     */
    private void notifyButtonClicked(int position, View button){
        if(clickListener != null){
            clickListener.onExpandableItemClickListener(position, button);
        }
    }

    /**
     * This method and the three like it below do nothing when no state listener is set.
     */
    private void notifyExpand(){
        if(hasListenerConfigured()){
            listener.onExpand();
        }
    }

    private void notifyCollapse(){
        if(hasListenerConfigured()){
            listener.onCollapse();
        }
    }

    private void notifyExpanded(){
        if(hasListenerConfigured()){
            listener.onExpanded();
        }
    }

    private void notifyCollapsed(){
        if(hasListenerConfigured()){
            listener.onCollapsed();
        }
    }

    private boolean hasListenerConfigured(){
        return listener != null;
    }

}
