package cn.mirifen.core.expandableselector;

/**
 * Each expand or collapse fires the "-ing" callback when it starts and the "-ed" callback when its
 * animation ends.
 */
public interface ExpandableSelectorListener {

    /**
     * The listener is notified when the FAB enters the expanding state.
     */
    void onExpand();

    /**
     * The listener is notified when the FAB enters the collapsing state.
     */
    void onCollapse();

    /**
     * The listener is notified when the FAB enters the expanded state.
     */
    void onExpanded();

    /**
     * The listener is notified when the FAB enters the collapsed state.
     */
    void onCollapsed();

}
