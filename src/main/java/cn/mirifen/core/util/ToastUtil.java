/*
 * Shows messages through one shared Toast, built from the application context on the first call
 * and reused afterwards, so a new message replaces the text of the toast on screen instead of
 * queueing another. The shorter overloads fill in defaults, and all of them end in the
 * seven-argument show.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtil {
    private static int xOffsetParams;
    // 持有弱引用Activity,GC发生时,会被回收
    private static WeakReference<Context> mContextWeakReference;

    private static Toast toast;

    public static void show(Context context, String msg) {
        mContextWeakReference = new WeakReference<>(context);
        show(mContextWeakReference.get(), msg,0 , 0);
    }

    public static void show(Context context, String msg, int xOffset) {
        mContextWeakReference = new WeakReference<>(context);
        show(mContextWeakReference.get(), msg, xOffset, 0);
    }

    /**
     * Defaults are centred, 50px down, and the given duration, where 0 is Toast.LENGTH_SHORT.
     */
    public static void show(Context context, String msg, int xOffset, int duration) {
        show(context, msg, Gravity.CENTER, xOffset, 50, duration);
    }

    public static void show(Context context, String msg, int gravity, int xOffset, int yOffset, int duration) {
        show(context, msg, -1, gravity, xOffset, yOffset, duration);
    }

    public static void show(Context context, String msg, int bgcolor, int gravity, int xOffset, int yOffset, int duration) {
        if (toast == null) {
            // A context is needed only to build the toast; later calls ignore it.
            if(context==null) return;
            toast = Toast.makeText(context.getApplicationContext(),null,duration);
            if(bgcolor!=-1){
                TextView currentView = toast.getView().findViewById(android.R.id.message);
                if(currentView !=null) {
                    currentView .setBackgroundColor(bgcolor);
                }
            }
            toast.setGravity(gravity, xOffset, yOffset);
            // Gravity is applied again later only when xOffset changes, so a new gravity or
            // yOffset alone has no effect once the toast exists; bgcolor and duration are fixed at
            // creation.
            xOffsetParams = xOffset;
            toast.setText(msg);
        } else {
            if(xOffsetParams!=xOffset){
                toast.setGravity(gravity, xOffset, yOffset);
                xOffsetParams = xOffset;
            }
            toast.setText(msg);
        }
        toast.show();
    }


    public static void cancel() {
        if(toast!=null) {
            toast.cancel();
        }
    }
}
