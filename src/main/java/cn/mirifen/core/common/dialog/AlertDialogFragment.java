/*
 * Dialog fragment whose title, message and two button labels live in its arguments bundle.
 * newInstance writes them under four keys and onCreateDialog reads the same keys back to build an
 * AlertDialog. Only the positive button reaches the listener; the negative button has no handler
 * and just closes the dialog.
 */
package cn.mirifen.core.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 标题 + 内容 + 确定/取消 的提示框
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Held in a plain field rather than in the arguments, so its value is whatever
     * setAlertDialogListener last assigned on this instance.
     */
    private AlertDialogListener listener;

    public interface AlertDialogListener {
        void onConfirm();
    }

    public static AlertDialogFragment newInstance(String title, String msg, String ok, String cancel) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("ok", ok);
        args.putString("cancel", cancel);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAlertDialogListener(AlertDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no bundle was set, so instances must come from newInstance.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("msg"))
                .setPositiveButton(args.getString("ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check lets the dialog be shown without a listener, in which
                        // case confirm only dismisses it.
                        if (listener != null) listener.onConfirm();
                    }
                })
                .setNegativeButton(args.getString("cancel"), null)
                .create();
    }
}
