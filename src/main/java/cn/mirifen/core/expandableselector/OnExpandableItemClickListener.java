/*
 * A callback that reports which selector item was clicked, along with its view.
 */
package cn.mirifen.core.expandableselector;

import android.view.View;

public interface OnExpandableItemClickListener {

    /**
     * @api {描述} 从0开始
     */
    void onExpandableItemClickListener(int position, View view);
}
