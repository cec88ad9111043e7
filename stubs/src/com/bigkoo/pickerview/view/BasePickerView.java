/* Stand-in for Android-PickerView's BasePickerView: shows a picker in a modal dialog with "取消" and "确定" buttons. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {

    protected final Context context;
    private AlertDialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The picker columns shown in the dialog. */
    protected abstract View createContent();

    /** Reports the current selection; called when "确定" is clicked. */
    protected abstract void returnData(View confirmButton);

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setView(createContent())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", null)
                    .create();
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            });
        }
        dialog.show();
        // Replaces the default handler so the confirm button itself is handed to the callback.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
