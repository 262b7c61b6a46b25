/*
 * Asks for a count and accepts it only between 1 and 100 inclusive, passing the accepted number to
 * the listener before closing. Cancel closes without reporting anything.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

public class ForwardPiLiangDialog extends BaseDialog implements View.OnClickListener {

    private Button btnConfirm;
    private Button btnCancle;
    private OnMyBtnClickListener mListener;
    private EditText et_jianshu;

    public ForwardPiLiangDialog(Context context) {
        super(context,R.layout.dialog_forward_pl);

        setView();
    }
    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        // et_jianshu is the only input, and its text is read on each confirm tap rather than as it
        // changes.
        et_jianshu = (EditText) view.findViewById(R.id.et_jianshu);

        btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_confirm:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // The 0 passed as a fallback lies below the allowed range, so whenever strToInt returns it
        // the input is rejected.
        int jiage = NumberFormatUtils.strToInt(et_jianshu.getText().toString(),0);
        // For example, 150 or 0 shows the toast and keeps the dialog open, while 20 calls
        // OnConfirm(20).
        if (jiage <1 ||jiage >100){
            Toaster.showShortToast(ResourceUtils.getString(R.string.forward_please_shuzi));
        }else {
            // Without a listener, a valid number is accepted silently and the dialog stays open.
            if (mListener != null) {
                mListener.OnConfirm(jiage);
                dismiss();
            }
        }
    }

    public OnMyBtnClickListener getListener() {
        return mListener;
    }

    public void setListener(OnMyBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnMyBtnClickListener {
        public void OnConfirm(int num);
    }


}
