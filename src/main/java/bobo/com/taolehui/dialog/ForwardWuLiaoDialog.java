/*
 * Asks for a custom mark-up ratio as a whole percentage, checks it against the member's maximum
 * and hands it to a listener. setView binds the buttons at construction; cancel closes, while
 * confirm runs checkInput, which rejects non-positive values and values above MemoryData's max add
 * rate scaled to percent before calling OnConfirm and closing.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

/**
 * 物料转发 提示框
 */
public class ForwardWuLiaoDialog extends BaseDialog implements View.OnClickListener {

    private Button btnCancle;
    private Button btnConfirm;
    private EditText et_bili;


    public ForwardWuLiaoDialog(Context context) {
        super(context, R.layout.dialog_forward_wl);
        setView();
    }

    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        et_bili = (EditText) view.findViewById(R.id.et_bili);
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
        } else if (id == R.id.btn_confirm) {// 转发物料
            checkInput();
        }
    }

    private void checkInput() {
        // The parse is given 0 as its fallback, and that value, like any zero or negative entry,
        // fails the next check and shows the prompt toast.
        int val = NumberFormatUtils.strToInt(et_bili.getText().toString(), 0);
        if (val <= 0) {// 比例不合法
            Toaster.showShortToast(ResourceUtils.getString(R.string.forward_please_zqbl));
            return;
        }

        // The stored maximum is a fraction and the entry is a percentage, so 0.05 becomes 5: an
        // entry of 5 passes, 6 is refused.
        float max_rate = MemoryData.getMax_add_rate() * 100;
        if (val > max_rate) {
            Toaster.showShortToast("你的会员等级支持的最大加价比例是" + MemoryData.getMax_add_rate() + "，请重新设置");
            return;
        }

        // With no listener set, a valid ratio is neither reported nor closes the dialog.
        if (mListener != null) {
            mListener.OnConfirm(val);
            dismiss();
        }
    }


    private OnMyBtnClickListener mListener;

    public interface OnMyBtnClickListener {
        void OnConfirm(int bili);
    }

    public OnMyBtnClickListener getListener() {
        return mListener;
    }

    public void setListener(OnMyBtnClickListener listener) {
        this.mListener = listener;
    }
}
