/*
 * Shows one inquiry result's code, manufacturer and recommended price in a read-only dialog,
 * filled once by setView from the item passed to the constructor.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.InquiryResponse;
import bobo.general.common.view.dialog.BaseDialog;

public class InquiryDialog extends BaseDialog {
    private InquiryResponse item;

    public InquiryDialog(Context context, InquiryResponse item) {
        super(context, R.layout.dialog_inquiry_layout);
        this.item = item;
        setView();
    }

    public void setView() {
        // A null item leaves the layout's own texts in place.
        if (item != null) {
            TextView code = (TextView) view.findViewById(R.id.dialog_bianhao);
            code.setText(item.getCode());
            TextView manu = (TextView) view.findViewById(R.id.dialog_changshang);
            // An empty manufacturer is shown as the placeholder 暂无 instead of a blank field.
            if (item.getManufacturer().isEmpty()) {
                manu.setText("暂无");
            } else {
                manu.setText(item.getManufacturer());
            }

            TextView price = (TextView) view.findViewById(R.id.dialog_jiage);
            price.setText("" + item.getRec_price());
        }
    }
}
