/*
 * Edits two linked settings of a forward: an on/off switch and its text. The constructor loads the
 * current state into the check box and the input. Confirm refuses an empty text while the switch
 * is on; otherwise it passes both values to the listener and closes. Cancel closes without calling
 * the listener.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

/**
 * 转发文字 设置框: whether a forward carries a text, and the text.
 */
public class SetForwardWenZiDialog extends BaseDialog implements View.OnClickListener {

    private CheckBox cb_open;
    private EditText et_input;
    /**
     * May be null; confirm then only closes the dialog.
     */
    private OnBtnClickListener myBtnClickListener;

    /**
     * @param enable 1 when the text is on
     * @param value  the current text, shown for editing
     */
    public SetForwardWenZiDialog(Context context, int enable, String value, OnBtnClickListener myBtnClickListener) {
        super(context, R.layout.dialog_set_forward_wenzi);
        this.myBtnClickListener = myBtnClickListener;
        setView(enable, value);
    }

    private void setView(int enable, String value) {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        cb_open = (CheckBox) view.findViewById(R.id.cb_open);
        // Only the value 1 checks the box; 0 or any other number leaves it off.
        cb_open.setChecked(enable == 1);
        et_input = (EditText) view.findViewById(R.id.et_input);
        // A null text shows as an empty field instead of the word null.
        et_input.setText(value == null ? "" : value);
        ((Button) view.findViewById(R.id.btn_cancle)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // The trimmed text is what the listener gets, so leading and trailing spaces are
            // dropped.
            String text = et_input.getText().toString().trim();
            // A text that is switched on must not be empty; the dialog stays open for it.
            if (cb_open.isChecked() && StringUtils.isEmpty(text)) {
                Toaster.showShortToast(ResourceUtils.getString(R.string.forward_please_wenzi));
                return;
            }
            if (myBtnClickListener != null) {
                // The text is passed even when the switch is off, and it may then be empty. The
                // enable value is sent back in the same 1/0 form the constructor takes.
                myBtnClickListener.onConfirm(cb_open.isChecked() ? 1 : 0, text);
            }
            // This dialog closes itself on confirm, unlike SetNiChengDialog.
            dismiss();
        }
    }

    /**
     * Called at most once per confirm. Enable is 1 or 0.
     */
    public interface OnBtnClickListener {
        void onConfirm(int selectEnable, String text);
    }
}
