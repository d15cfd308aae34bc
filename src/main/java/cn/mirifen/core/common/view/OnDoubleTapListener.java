/*
 * Touch listener that feeds every event to a GestureDetector and turns its callbacks into three
 * abstract hooks for single tap, double tap and long press. onTouch records the touched view
 * before passing the event on, so the double-tap hook can receive that view.
 */
package cn.mirifen.core.common.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区分单击、双击和长按的触摸监听
 */
public abstract class OnDoubleTapListener implements View.OnTouchListener {
    /**
     * The view from the most recent onTouch; the detector callbacks read it.
     */
    private View view;
    private final GestureDetector detector;

    public OnDoubleTapListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouch claim the gesture; without it the view
                // would stop sending the later events and no tap would be recognised.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                OnDoubleTapListener.this.onDoubleTap(view, e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Uses the confirmed callback, which fires only after the double-tap timeout
                // passes, so a double tap never also fires the single-tap hook.
                OnDoubleTapListener.this.onSingleTapUp();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                OnDoubleTapListener.this.onLongPress(e);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        return detector.onTouchEvent(event);
    }

    public abstract void onDoubleTap(View v, MotionEvent event);

    public abstract void onSingleTapUp();

    public abstract void onLongPress(MotionEvent e);
}
