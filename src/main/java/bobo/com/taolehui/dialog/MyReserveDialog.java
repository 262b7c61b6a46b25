/*
 * Lets the user enter or change a reservation price, showing the minimum purchase quantity and the
 * price unit. The constructor stores every value before setView, which builds the unit label,
 * picks the confirm text from isUpdate and prefills the price field. On confirm the field text
 * replaces price and goes to onUpdate or onConfirm by the same flag, then the dialog closes.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.general.common.view.dialog.BaseDialog;

public class MyReserveDialog extends BaseDialog implements View.OnClickListener {

    private EditText etPrice;
    private Button btnCancle;
    private Button btnConfirm;
    private TextView tv_price;// 起购数量
    private TextView tv_danwei;// 提示交易单位

    private OnBtnClickListener myBtnClickListener;
    /**
     * Fixed at construction; it decides both the button label and which callback receives the
     * price.
     */
    private boolean isUpdate = false;
    private String price = "";
    private int currency_type;
    private String min_amount = "";
    private String goods_unit = "";


    public MyReserveDialog(Context context, boolean isUpdate, int currency_type, String price, String min_amount, String goods_unit,
                           OnBtnClickListener listener) {
        super(context, R.layout.dialog_reserve);
        this.isUpdate = isUpdate;
        this.currency_type = currency_type;
        this.price = price;
        this.myBtnClickListener = listener;
        this.min_amount=min_amount;
        this.goods_unit=goods_unit;
        setView();
    }


    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        String danwei = "";
        // Any currency type other than the dollar constant is labelled 元.
        if (currency_type == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            danwei += "美元";
        } else {
            danwei += "元";
        }

        tv_price = (TextView) view.findViewById(R.id.tv_price);
        // The amount and unit are joined with no separator, so "100" and "个" show as 100个.
        tv_price.setText(min_amount+goods_unit);

        tv_danwei = (TextView) view.findViewById(R.id.tv_danwei);
        // For a dollar price in 个 this reads 美元/个.
        tv_danwei.setText(danwei+"/"+goods_unit);

        etPrice = (EditText) view.findViewById(R.id.et_price);
        btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        if (isUpdate) {
            btnConfirm.setText(R.string.submit_update);
        } else {
            btnConfirm.setText(R.string.confirm);
        }
        etPrice.setText(price);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            this.dismiss();
        } else if (id == R.id.btn_confirm) {
            // The text is passed on unchecked, so an empty entry reaches the listener as an empty
            // string.
            price = etPrice.getText().toString();
            if (isUpdate) {
                myBtnClickListener.onUpdate(price);
                this.dismiss();
            } else {
                myBtnClickListener.onConfirm(price);
                this.dismiss();
            }
        }
    }

    public interface OnBtnClickListener {
        void onConfirm(String price);

        void onUpdate(String price);
    }
}
