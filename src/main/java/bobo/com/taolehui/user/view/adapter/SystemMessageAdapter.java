/*
 * Binds one push message per row. Two separate taps go to one listener: the row passes the whole
 * message, while the link passes only its totypenum value as the jump type. The listener alone
 * decides where each type leads.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.general.common.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the system message list: title, time, text and an unread dot. Tapping a row opens the
 * message; its link (shown when the message names one) jumps by the message's business type.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<PushMsgGetPushMsgListItem, BaseViewHolder> {

    private OnMyItemClickListener listener;

    public void setListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public SystemMessageAdapter(Context mContext) {
        super(R.layout.list_item_system_message);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushMsgGetPushMsgListItem item) {
        // A null entry in the data is skipped without touching the row's views.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_title, item.getMsgtitle());
        helper.setText(R.id.tv_time, item.getCreatetime());
        helper.setText(R.id.tv_content, item.getMsgtext());
        // isread 1 = read; anything else shows the unread dot.
        helper.getView(R.id.tv_dian).setVisibility(item.getIsread() == 1 ? View.GONE : View.VISIBLE);
        TextView tvLink = helper.getView(R.id.tv_show);
        // When the link name is empty the link is hidden; otherwise the link shows that name as
        // its text.
        if (StringUtils.isEmpty(item.getUrlname())) {
            tvLink.setVisibility(View.GONE);
        } else {
            tvLink.setVisibility(View.VISIBLE);
            tvLink.setText(item.getUrlname());
        }
        // The listener is attached even while the link is hidden, but a GONE view takes no taps,
        // so only visible links report.
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickJump(item.getTotypenum());
                }
            }
        });
        // Taps on the link are consumed by the link view itself, so they reach onClickJump and not
        // the row's OnMyClick.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnMyClick(item);
                }
            }
        });
    }

    public interface OnMyItemClickListener {
        void OnMyClick(PushMsgGetPushMsgListItem item);

        void onClickJump(int appintenttype);
    }
}
