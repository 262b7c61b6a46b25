/*
 * Shows each inquiry code as a row and passes the tapped item to onRecyclerClickListener when the
 * row layout is clicked.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.InquiryResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InquiryAdpater extends BaseQuickAdapter<InquiryResponse.Inquerycode, BaseViewHolder> {
    /**
     * Called for every row click, so it must be set before rows are tapped.
     */
    private onRecyclerClickListener listener;

    public onRecyclerClickListener getListener() {
        return listener;
    }

    public void setListener(onRecyclerClickListener listener) {
        this.listener = listener;
    }
    public InquiryAdpater(Context mContext) {
        super(R.layout.list_item_inquiry);
        this.mContext = mContext ;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InquiryResponse.Inquerycode item) {
        // A new click listener is attached on each bind, capturing the current item, so a recycled
        // row reports the item it now shows.
        RelativeLayout layout = (RelativeLayout) baseViewHolder.getView(R.id.rl_item_inquiry_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClickListener(item);
            }
        });
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_inquiry_item_liaohao);
        textView.setText(item.getCode());
    }

    /**
     * Implemented by the host to receive the inquiry code item behind a tapped row.
     */
    public interface onRecyclerClickListener{
        void onItemClickListener(InquiryResponse.Inquerycode response);
    }
}
