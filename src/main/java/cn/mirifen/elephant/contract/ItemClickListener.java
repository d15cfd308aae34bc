/*
 * Single-method callback that reports a clicked item by its int position.
 */
package cn.mirifen.elephant.contract;

public interface ItemClickListener {
    void onItemClick(int position);
}
