/*
 * Lists brands as selectable tiles, each with a name and a logo loaded by Glide. Followed brands
 * (is_follow == 1) get an orange border and a visible check icon; all other brands get the grey
 * border with the icon hidden. Tapping a tile passes its item to the registered listener. The
 * listener must be set before any tap, because the click handler calls it without a check.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.FollowListItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectiveBrandAdapter extends BaseQuickAdapter<FollowListItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public SelectiveBrandAdapter(Context mContext) {
        // No initial list is passed; items are supplied to the adapter later.
        super(R.layout.list_selective_brand, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowListItem item) {
        if (item == null) {
            return;
        }
        FrameLayout layer_text_style = helper.getView(R.id.fl_item);
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        TextView tv_str = helper.getView(R.id.tv_str);
        tv_str.setText(item.getName());

        // The whole tile frame is the click target, not just the text or the logo.
        layer_text_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });

        // Both the border and the icon visibility are set on every bind, so a recycled tile never
        // keeps the previous brand's selection look.
        if (item.getIs_follow() == 1) {
            iv_selected.setVisibility(View.VISIBLE);
            layer_text_style.setBackgroundResource(R.drawable.border_orange_bg);
        } else {
            iv_selected.setVisibility(View.GONE);
            layer_text_style.setBackgroundResource(R.drawable.border_hui_bg);
        }

        Glide.with(mContext).
                load(item.getImg_url())
                .into(iv_logo);
    }

    public interface OnBtnClickListener {
        void OnClickItem(FollowListItem item);
    }

}
