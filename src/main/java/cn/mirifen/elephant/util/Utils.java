/*
 * Small UI helpers: short toasts, one of them centered, and a confirm dialog built from a given
 * layout.
 */
package cn.mirifen.elephant.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import cn.mirifen.elephant.R;

public class Utils {

    public static void toastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastCenterMessage(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Overrides the default toast position so the toast appears at the center of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //确认对话框, 取消关闭, 确认交给调用方
    public static Dialog addDialog(Context context, @LayoutRes int layout, @StringRes int msg, @StringRes int confirm, View.OnClickListener onConfirm) {
        // The layout must contain tv_dialog_msg, tv_dialog_confirm and tv_dialog_cancel, because
        // the lookups below use those ids.
        Dialog dialog = new Dialog(context, R.style.ExitDialog);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(msg);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setText(confirm);
        // The confirm listener does not dismiss the dialog on its own; the caller decides that.
        tvConfirm.setOnClickListener(onConfirm);
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        // Returned without being shown, so the caller chooses when to call show.
        return dialog;
    }
}
