/*
 * Shows price-offer items as rows with a coloured status badge, the user's name, the price after a
 * "￥" sign, and the create time split into a date part and a time part.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.ChuJiaListResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChuJiaAdapter extends BaseQuickAdapter<ChuJiaListResponse.ChuJiaItem, BaseViewHolder> {

    public ChuJiaAdapter(Context mContext, List<ChuJiaListResponse.ChuJiaItem> data, int pagerSize) {
        // The given list becomes the adapter's data; pagerSize is not stored.
        super(R.layout.list_item_chujia,data);
        this.mContext = mContext ;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChuJiaListResponse.ChuJiaItem item) {
        if(item == null)
            return;
        TextView status= (TextView) baseViewHolder.getView(R.id.tv_price_chujiaitem_status);
        TextView name= (TextView) baseViewHolder.getView(R.id.tv_price_chujiaitem_name);
        TextView money= (TextView) baseViewHolder.getView(R.id.tv_price_chujiaitem_money);
        TextView year= (TextView) baseViewHolder.getView(R.id.tv_price_chujiaitem_time_year);
        TextView hour= (TextView) baseViewHolder.getView(R.id.tv_price_chujiaitem_time_hour);
        // order_station values 1, 2 and 3 pick blue, green or the plain shape. Any other value
        // sets nothing, so a recycled badge keeps its earlier background.
        if(item.getOrder_station() == 1){
            status.setBackgroundResource(R.drawable.btn_shape_blue);
        }else if(item.getOrder_station() == 2){
            status.setBackgroundResource(R.drawable.btn_shape_green);
        }else if(item.getOrder_station() == 3){
            status.setBackgroundResource(R.drawable.btn_shape);
        }

        status.setText(item.getStatus_msg());

        name.setText(item.getUsername());
        money.setText("￥"+item.getMy_price());
        // Requires more than 11 characters so both substrings are in range. With "yyyy-MM-dd
        // HH:mm:ss" the dashes become slashes, giving "yyyy/MM/dd" and "HH:mm:ss"; shorter strings
        // leave both views unchanged.
        if(item.getCreate_time().length() > 11){
            String time = item.getCreate_time().replace("-","/");
            year.setText(time.substring(0,10));
            hour.setText(time.substring(11));
        }

    }
}
