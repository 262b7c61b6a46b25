/*
 * Lists invoice types for selection and reports the tapped one. setView builds the list from
 * getInvoiceList, which holds a single preselected 芯片 entry, and gives the adapter the inner
 * listener field. A tap in the adapter reaches that field, which logs the item and forwards it to
 * mListener before closing. The close icon dismisses without any selection.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.InvoiceSelectListItem;
import bobo.com.taolehui.user.view.adapter.InvoiceSelectListAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSelectListDialog extends BaseDialog implements View.OnClickListener {
    private ImageView ivClose;
    private ListView lv;
    private InvoiceSelectListAdapter invoiceSelectListAdapter;

    public InvoiceSelectListDialog(Context context) {
        super(context, R.layout.dialog_invoice_list);
        setView();
    }


    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        lv = (ListView) view.findViewById(R.id.lv);
        // mContext and view come from BaseDialog; listener is a field initializer, so it is
        // already assigned when the constructor body calls setView and the adapter receives a
        // non-null callback.
        invoiceSelectListAdapter = new InvoiceSelectListAdapter(mContext, getInvoiceList());
        invoiceSelectListAdapter.setListener(listener);
        lv.setAdapter(invoiceSelectListAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            this.dismiss();
        }
    }


    private OnMyBtnClickListener mListener;

    public interface OnMyBtnClickListener {
        void OnClickItem(InvoiceSelectListItem item);
    }

    public OnMyBtnClickListener getListener() {
        return mListener;
    }

    public void setListener(OnMyBtnClickListener listener) {
        this.mListener = listener;
    }


    private InvoiceSelectListAdapter.OnBtnClickListener listener = new InvoiceSelectListAdapter.OnBtnClickListener() {
        @Override
        public void OnClickItem(InvoiceSelectListItem item) {
            Logger.i("====InvoiceSelectListItem.dialog===", item.getTitle() + "|" + item.isCheck());
            // Without mListener the tap is only logged and the dialog stays open.
            if (mListener != null) {
                mListener.OnClickItem(item);
                InvoiceSelectListDialog.this.dismiss();
            }

        }
    };


    /**
     * 获取发票列表
     */
    private List<InvoiceSelectListItem> getInvoiceList() {
        // A new list is built each time; the adapter holds this one instance.
        List<InvoiceSelectListItem> list = new ArrayList<>();
        list.add(new InvoiceSelectListItem(true, "芯片"));// 芯片默认选中
        return list;
    }


}
