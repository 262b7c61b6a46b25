/*
 * Backs a ListView of invoice content choices with single selection. Each item carries its own
 * check flag, and getView draws that flag. A tap sets the flag on the tapped item, clears it on
 * all others, redraws the list, and then notifies the listener.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.InvoiceSelectListItem;

import java.util.List;

/**
 * List adapter for the invoice contents; tapping a row checks it alone and hands it to the
 * listener.
 */
public class InvoiceSelectListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<InvoiceSelectListItem> list;
    private OnBtnClickListener listener;

    public InvoiceSelectListAdapter(Context mContext, List<InvoiceSelectListItem> list) {
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public InvoiceSelectListItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only new ones are inflated; every row is rebound below
        // either way.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_invoice_select_item, parent, false);
        }
        final InvoiceSelectListItem item = getItem(position);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        CheckBox cb_item = (CheckBox) convertView.findViewById(R.id.cb_item);
        tv_title.setText(item.getTitle());
        cb_item.setChecked(item.isCheck());
        // Set on each bind so the closure holds this position's item, not the item the recycled
        // view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (InvoiceSelectListItem temp : list) {
                    // Items are compared by reference, so two equal but distinct objects are never
                    // checked together.
                    temp.setCheck(temp == item);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.OnClickItem(item);
                }
            }
        });
        return convertView;
    }

    public interface OnBtnClickListener {
        void OnClickItem(InvoiceSelectListItem item);
    }
}
