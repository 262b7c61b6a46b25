/*
 * Binds one address per row. Taps on the row's edit and delete buttons go to the listener set by
 * the screen, together with that row's item; with no listener set, taps do nothing.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.AddressListItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the address list: receiver, phone, full address and a default tag, with edit and delete
 * buttons that go to the listener.
 */
public class ReceiverListAdapter extends BaseQuickAdapter<AddressListItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public ReceiverListAdapter(Context mContext) {
        super(R.layout.list_receiver_address_item);
        // mContext is the field inherited from BaseQuickAdapter.
        this.mContext = mContext;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListItem item) {
        helper.setText(R.id.tv_username, item.getReceiver());
        helper.setText(R.id.tv_mobile, item.getReceiver_telephone());
        // A null city name is shown as nothing rather than the text null. City and address are
        // joined with no separator.
        helper.setText(R.id.tv_address, (item.getCity_name() == null ? "" : item.getCity_name()) + item.getAddress());
        // Only is_default 0 hides the tag; any other value shows it.
        helper.getView(R.id.tv_moren).setVisibility(item.getIs_default() == 0 ? View.GONE : View.VISIBLE);
        // Listeners are replaced on every bind so a recycled row reports its current item.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClickEditItem(item);
                }
            }
        });
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClickDelItem(item);
                }
            }
        });
    }

    public interface OnBtnClickListener {
        void OnClickEditItem(AddressListItem item);

        void OnClickDelItem(AddressListItem item);
    }
}
