/*
 * Edits a nickname. The current name is put in the input with the cursor at its end. Confirm trims
 * the input and refuses an empty one; otherwise it gives the name to the listener. The caller must
 * close the dialog itself on confirm, while cancel closes it here.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

/**
 * 设置昵称: edits the current name. Confirm hands the name to the listener and leaves the dialog
 * open; the caller dismisses it once the server has taken the name.
 */
public class SetNiChengDialog extends BaseDialog implements View.OnClickListener {

    private EditText et_input;
    private OnBtnClickListener myBtnClickListener;

    public SetNiChengDialog(Context context, String name, OnBtnClickListener myBtnClickListener) {
        super(context, R.layout.dialog_set_nicheng);
        this.myBtnClickListener = myBtnClickListener;
        setView(name);
    }

    private void setView(String name) {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        et_input = (EditText) view.findViewById(R.id.et_input);
        et_input.setText(name);
        // The cursor goes after the last character so typing appends. This needs the text set
        // first, or the length would be 0.
        et_input.setSelection(et_input.getText().length());
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            this.dismiss();
        } else if (id == R.id.btn_confirm) {
            // A name of only spaces trims to empty and is refused with a toast.
            String name = et_input.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                Toaster.showShortToast(ResourceUtils.getString(R.string.please_input_nicheng));
                return;
            }
            // With no listener, confirm does nothing after the check, and the dialog stays open.
            if (myBtnClickListener != null) {
                myBtnClickListener.onConfirm(name);
            }
        }
    }

    /**
     * Gets the trimmed, non-empty name; the dialog is still showing when this runs.
     */
    public interface OnBtnClickListener {
        void onConfirm(String name);
    }
}
