/*
 * Both public methods build the same layout through create. A non-null button text turns it into a
 * one-button dialog by hiding cancel and the divider, while a null text keeps both buttons. The
 * dialog ignores touches outside it. Confirm always dismisses before calling the listener.
 */
package bobo.general.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.general.common.R;

/**
 * Ready-made message dialogs; the caller shows the returned dialog.
 */
public class AutoDialogHelper {

    public interface OnConfirmListener {
        void onClick();
    }

    /** Message with cancel and confirm; confirm closes the dialog and calls listener. */
    public static Dialog showContent(Context context, String message, OnConfirmListener listener) {
        return create(context, message, null, listener);
    }

    /** Message with a single button reading buttonText; it closes the dialog and calls listener. */
    public static Dialog showContentOneBtn(Context context, String message, String buttonText, OnConfirmListener listener) {
        return create(context, message, buttonText, listener);
    }

    private static Dialog create(Context context, String message, String singleButtonText, final OnConfirmListener listener) {
        // An anonymous BaseDialog subclass that overrides nothing, inflating the shared helper
        // layout.
        final BaseDialog dialog = new BaseDialog(context, R.layout.dialog_auto_helper) {
        };
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.view.findViewById(R.id.tv_auto_dialog_content)).setText(message);
        TextView confirm = dialog.view.findViewById(R.id.tv_auto_dialog_confirm);
        View cancel = dialog.view.findViewById(R.id.tv_auto_dialog_cancel);
        // Only the one-button form relabels confirm; the two-button form keeps the layout's own
        // labels.
        if (singleButtonText != null) {
            confirm.setText(singleButtonText);
            cancel.setVisibility(View.GONE);
            dialog.view.findViewById(R.id.v_auto_dialog_divider).setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so callers must pass one; the
                // dialog is already gone when it runs.
                dialog.dismiss();
                listener.onClick();
            }
        });
        return dialog;
    }
}
