/*
 * Process-wide loading dialog holding a single ProgressBar, shared through a lazily created
 * singleton.
 */
package cn.mirifen.elephant.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import cn.mirifen.elephant.apps.MyApplication;

//全局加载框
public class ProgressDialog {

    private static ProgressDialog instance;
    public Dialog materialDialog;
    private Context context;

    private ProgressDialog() {
        init(MyApplication.app);
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        materialDialog = new Dialog(context);
        materialDialog.setContentView(new ProgressBar(context));
        materialDialog.setCanceledOnTouchOutside(false);
    }

    public void show(Context context) {
        // Contexts are compared by reference: showing for a different context dismisses the old
        // dialog and builds a fresh one bound to the new context.
        if (this.context != context) {
            dismiss();
            init(context);
        }
        // Repeated show calls with the same context leave a single visible dialog.
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }
}
