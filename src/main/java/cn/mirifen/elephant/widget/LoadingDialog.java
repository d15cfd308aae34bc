/*
 * Dialog whose only content is a default ProgressBar and which the user cannot cancel, so the
 * caller must dismiss it.
 */
package cn.mirifen.elephant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

//加载中对话框
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }
}
