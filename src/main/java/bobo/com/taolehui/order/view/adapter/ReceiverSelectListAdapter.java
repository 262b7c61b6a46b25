/*
 * Binds address rows for choosing a receiver. Each row shows the name, the phone, the city plus
 * address text, and a checkbox and label marking the default address. Tapping any of the three
 * text views reports the item through OnClickItem, and the edit icon reports it through
 * OnClickEditItem.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.AddressListItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReceiverSelectListAdapter extends BaseQuickAdapter<AddressListItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context goes into the base class's mContext.
     */
    public ReceiverSelectListAdapter(Context mContext) {
        super(R.layout.list_receiving_address_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListItem item) {
        helper.setText(R.id.tv_username, item.getReceiver());
        helper.setText(R.id.tv_mobile, item.getReceiver_telephone());
        // City name and address are joined with no separator.
        helper.setText(R.id.tv_address, item.getCity_name() + item.getAddress());
        // These handlers call the listener without a null check, so setListener must be called
        // before any row can be tapped, or the tap throws a NullPointerException.
        helper.getView(R.id.tv_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });
        helper.getView(R.id.tv_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });
        helper.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickEditItem(item);
            }
        });
        CheckBox cbLocation = helper.getView(R.id.cb_item);

        // Any nonzero is_default counts as default: it checks the box and, below, shows the
        // default label; zero unchecks the box and hides the label.
        cbLocation.setChecked(item.getIs_default() != 0);
        TextView tvMoren=helper.getView(R.id.tv_moren);

        if (item.getIs_default()==0){
            tvMoren.setVisibility(View.GONE);
        }else {
            tvMoren.setVisibility(View.VISIBLE);
        }
    }


    public interface OnBtnClickListener {
        void OnClickItem(AddressListItem item);

        void OnClickEditItem(AddressListItem item);
    }
}
