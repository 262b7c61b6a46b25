/*
 * A confirm dialog whose title, message and confirm label change with a share type from 1 to 4,
 * and which reports confirmation to a single listener. Cancel only closes the dialog, while
 * confirm calls the listener and then closes it. Callers set the type and the listener after
 * construction, once setView has found the views.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.dialog.BaseDialog;

public class DuoTuDialog extends BaseDialog implements View.OnClickListener {

    private TextView btn_right_confirm;
    private TextView btn_left_confirm;
    private OnMyBtnClickListener mListener;
    private TextView tv_title;
    private TextView tv_ms;
    private int  shareType;

    public DuoTuDialog(Context context) {
        super(context, R.layout.dialog_duo_tu);

        setView();
    }

    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_ms = (TextView) view.findViewById(R.id.tv_ms);

        btn_left_confirm = (TextView) view.findViewById(R.id.btn_left_confirm);
        btn_left_confirm.setOnClickListener(this);
        btn_right_confirm = (TextView) view.findViewById(R.id.btn_right_confirm);
        btn_right_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_confirm://取消
                dismiss();
                break;
            case R.id.btn_right_confirm://确定
                // With no listener set, tapping confirm neither reports anything nor closes the
                // dialog, and the user can still leave through cancel.
                if (mListener != null) {
                    mListener.OnConfirm();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Can be called at any time after construction, because the constructor has already run
     * setView and found the text views.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
        setTypeText(shareType);
    }

    private void setTypeText(int shareType) {
        // Types 1 and 3 share the same message and confirm text and differ only in the title. Any
        // other value leaves the layout's texts unchanged.
        switch (shareType){
            case 1:
                tv_title.setText(ResourceUtils.getString(R.string.duo_tu_title_4));
                tv_ms.setText(ResourceUtils.getString(R.string.duo_tu_text3));
                btn_right_confirm.setText(ResourceUtils.getString(R.string.duo_tu_text4));
                break;
            case 2:
                tv_title.setText(ResourceUtils.getString(R.string.duo_tu_title_2));
                tv_ms.setText(ResourceUtils.getString(R.string.duo_tu_text5));
                btn_right_confirm.setText(ResourceUtils.getString(R.string.duo_tu_text7));
                break;
            case 3:
                tv_title.setText(ResourceUtils.getString(R.string.duo_tu_title));
                tv_ms.setText(ResourceUtils.getString(R.string.duo_tu_text3));
                btn_right_confirm.setText(ResourceUtils.getString(R.string.duo_tu_text4));
                break;
            case 4:
                tv_title.setText(ResourceUtils.getString(R.string.duo_tu_title_3));
                tv_ms.setText(ResourceUtils.getString(R.string.duo_tu_text6));
                btn_right_confirm.setText(ResourceUtils.getString(R.string.duo_tu_text8));
                break;
        }
    }

    /**
     * The listener interface carries no data, so the caller decides what confirming means for the
     * current share type.
     */
    public OnMyBtnClickListener getListener() {
        return mListener;
    }

    public void setListener(OnMyBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnMyBtnClickListener {
        public void OnConfirm();
    }


}
