/*
 * Reports a click in a nested list by its parent and child positions.
 */
package cn.mirifen.elephant.contract;

public interface ItemTwoClickListener {
    void onItemClick(int parentPos, int childPos);
}
