/*
 * The typed value lives in one EditText; afterTextChanged mirrors its length onto six boxes and,
 * when it reaches LENGTH, closes the dialog and passes the text on. The close and forget buttons
 * both dismiss, and forget then calls the OnBtnClickListener. Both listeners are optional and
 * checked for null, so a dialog without them just closes.
 */
package bobo.general.common.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bobo.general.common.R;

/**
 * Bottom dialog for the 6-digit pay password: the digits show as dots in six boxes, and the sixth
 * digit closes the dialog and hands the password to the ConfirmListener.
 */
public class PayPasswordDialog extends BaseDialog {
    /**
     * Must equal the number of ids in BOX_IDS, because the constructor and the watcher index both
     * arrays up to LENGTH.
     */
    private static final int LENGTH = 6;
    /**
     * Box i shows a dot while the text has more than i characters, so this order is the
     * left-to-right fill order.
     */
    private static final int[] BOX_IDS = {R.id.tv_pay_pwd_1, R.id.tv_pay_pwd_2, R.id.tv_pay_pwd_3,
            R.id.tv_pay_pwd_4, R.id.tv_pay_pwd_5, R.id.tv_pay_pwd_6};

    public interface ConfirmListener {
        void onConfirm(String pwd);
    }

    public interface OnBtnClickListener {
        void OnForgetPwdClick();
    }

    private ConfirmListener mConfirmListener;
    private OnBtnClickListener mBtnClickListener;
    private final TextView[] mBoxes = new TextView[LENGTH];

    public PayPasswordDialog(Context context) {
        super(context, R.layout.dialog_pay_password);
        setShowBottom();
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = view.findViewById(BOX_IDS[i]);
        }
        final EditText input = view.findViewById(R.id.et_pay_pwd);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // With three characters typed, boxes 0 to 2 show a dot and boxes 3 to 5 are
                    // cleared; deleting a character clears its box again.
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires only when the length becomes exactly LENGTH; the dialog is dismissed
                // before the listener receives the text.
                if (s.length() == LENGTH) {
                    dismiss();
                    if (mConfirmListener != null) {
                        mConfirmListener.onConfirm(s.toString());
                    }
                }
            }
        });
        view.findViewById(R.id.iv_pay_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_pay_pwd_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mBtnClickListener != null) {
                    mBtnClickListener.OnForgetPwdClick();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public PayPasswordDialog setConfirmListener(ConfirmListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public void setListener(OnBtnClickListener listener) {
        mBtnClickListener = listener;
    }
}
