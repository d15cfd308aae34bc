/*
 * An edit text that shows a clear icon at its right end while it holds text and empties itself
 * when that icon is tapped. It listens to its own text changes, so every edit re-checks whether
 * the icon should show. A touch release inside the right padding area counts as a tap on the icon.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 有内容时右侧显示清除按钮，点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the drawable's existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        updateClearDrawable();
    }

    private void updateClearDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables from layout and swaps only the right one, so
        // icons set in XML survive.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon width and padding, so any release at or right of
        // width minus that counts. Only ACTION_UP is checked; down and move events go to super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text fires afterTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearDrawable();
    }
}
