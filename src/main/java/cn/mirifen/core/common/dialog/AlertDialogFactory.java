/*
 * Builds the two-button dialog from four strings, attaches the confirm listener and shows it on
 * the given manager under one fixed tag, so every dialog from here shares that tag.
 */
package cn.mirifen.core.common.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * 提示框的创建入口
 */
public class AlertDialogFactory {

    public static void showAlertDialog(FragmentManager manager, String title, String msg, String ok, String cancel, AlertDialogFragment.AlertDialogListener listener) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, msg, ok, cancel);
        dialog.setAlertDialogListener(listener);
        dialog.show(manager, "AlertDialogFragment");
    }
}
