/*
 * Lists categories as text chips: each shows the item's name, its background marks whether it is
 * followed (is_follow == 1), and tapping it forwards the item to the listener. The listener must
 * be set before any tap, because the click handler calls it without a check.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.FollowListItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 精选分类列表适配器
 */
public class SelectiveClassificationAdapter extends BaseQuickAdapter<FollowListItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public SelectiveClassificationAdapter(Context mContext) {
        // Starts with no data; items are supplied to the adapter later.
        super(R.layout.list_selective_classification, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowListItem item) {
        if (item == null) {
            return;
        }

        TextView tv_str = helper.getView(R.id.tv_str);
        tv_str.setText(item.getName());
        // Only the text view is the click target, and it reports the bound item.
        tv_str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });

        // Both backgrounds are set explicitly, so a recycled chip always reflects the current
        // item's follow state.
        if (item.getIs_follow() == 1) {
            tv_str.setBackgroundResource(R.drawable.layer_text_style);
        } else {
            tv_str.setBackgroundResource(R.drawable.layer_text_style_2);

        }
    }

    public interface OnBtnClickListener {
        void OnClickItem(FollowListItem item);
    }

}
