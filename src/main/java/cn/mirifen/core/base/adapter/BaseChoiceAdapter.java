/*
 * Adapter base that records which adapter positions are selected as rows are tapped, in
 * single-choice or multi-choice mode, and redraws every row after each change.
 */
package cn.mirifen.core.base.adapter;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChoiceAdapter<T> extends BaseDatabindingAdapter<T> {

    protected List<Integer> selectedList = new ArrayList<>();

    protected boolean multiChoice;

    /**
     * 再次点击已选中项时是否取消选中
     */
    protected boolean isSelectcancle = true;
    //再点一次取消
    public void setSelectCancel(boolean cancel){
        isSelectcancle = cancel;
    }

    public List<Integer> getSelectedList() {
        return selectedList;
    }

    public void clearSelectedList(){
        selectedList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void itemClick(ViewDataBinding mBinding, T data, int position) {
        super.itemClick(mBinding, data, position);
        // Example, single-choice with cancel on: selected [2], tapping 5 gives [5], and tapping 5
        // again gives []. remove(Integer.valueOf) removes the value 5, not the element at index 5.
        // In multi-choice with cancel off, tapping a selected row appends its position again.
        if (isSelectcancle && selectedList.contains(position)){
            selectedList.remove(Integer.valueOf(position));
        }
        else{
            if (!multiChoice){
                selectedList.clear();
            }
            selectedList.add(position);
        }
        notifyDataSetChanged();
    }
}
