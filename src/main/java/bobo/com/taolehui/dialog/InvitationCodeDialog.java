/*
 * Collects an invitation code and passes it to the listener given at construction. setView wires
 * the input and both buttons; cancel just closes, while confirm refuses an empty entry with a long
 * toast and keeps the dialog open, and otherwise hands the raw text to onConfirm and closes.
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

public class InvitationCodeDialog extends BaseDialog implements View.OnClickListener {

    private EditText et_input;
    private Button btnCancle;
    private Button btnConfirm;
    /**
     * Set only by the constructor; it may be null, in which case confirm still closes and the code
     * is dropped.
     */
    private OnBtnClickListener myBtnClickListener;


    public InvitationCodeDialog(Context context, OnBtnClickListener myBtnClickListener) {
        super(context, R.layout.dialog_invitation_code);
        this.myBtnClickListener = myBtnClickListener;
        setView();
    }


    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        et_input = (EditText) view.findViewById(R.id.et_input);
        btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            this.dismiss();
        } else if (id == R.id.btn_confirm) {
            // Only emptiness is tested; the text is not trimmed, so an entry of spaces passes and
            // is read again from the field for the callback.
            if (StringUtils.isEmpty(et_input.getText().toString())) {// 邀请码输入为空
                Toaster.showLongToast(ResourceUtils.getString(R.string.invitation_code_input_hinit));
                return;
            }
            if (myBtnClickListener != null) {
                myBtnClickListener.onConfirm(et_input.getText().toString());
            }
            // Closing happens whether or not a listener received the code.
            this.dismiss();
        }
    }


    public interface OnBtnClickListener {
        void onConfirm(String code);
    }
}
