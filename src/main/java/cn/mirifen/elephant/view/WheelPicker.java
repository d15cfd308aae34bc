/*
 * NumberPicker that shows a list of strings, with each string's index as the picker value.
 * setDataList sets the range and the labels. sync re-applies the list when its size no longer
 * matches the labels shown, and it runs on attach and before setCurrentPosition.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

//滚轮选择器
public class WheelPicker extends NumberPicker {

    private List<String> dataList;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views cannot take focus, so the picker's text field does not become focused.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        // The labels are cleared before the range changes, since NumberPicker rejects a displayed
        // array shorter than the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list gives the range 0..0 and no labels.
        setMaxValue(Math.max(dataList.size() - 1, 0));
        if (!dataList.isEmpty()) {
            setDisplayedValues(dataList.toArray(new String[0]));
        }
    }

    //列表在 setDataList 之后才填充时，用到时再读一次
    private void sync() {
        String[] shown = getDisplayedValues();
        // Comparing label count with list size means items added to the same list after
        // setDataList trigger a refresh, and the current value is kept.
        if (dataList != null && (shown == null ? 0 : shown.length) != dataList.size()) {
            int position = getValue();
            setDataList(dataList);
            setValue(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sync();
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setCurrentPosition(int position) {
        // Syncing first makes the range match the list, so a position added after setDataList
        // falls inside it.
        sync();
        setValue(position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        // newVal is the list index, so the listener receives dataList.get(newVal) together with
        // that index.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onWheelSelected(dataList.get(newVal), newVal));
    }

    public interface OnWheelChangeListener {
        void onWheelSelected(Object item, int position);
    }
}
