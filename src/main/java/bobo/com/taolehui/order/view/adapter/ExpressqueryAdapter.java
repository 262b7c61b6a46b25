/*
 * Binds logistics trace entries to RecyclerView rows, each showing the date part and the time part
 * of its timestamp, plus the status in brackets before the detail text.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.bean.ExpressqueryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpressqueryAdapter extends BaseQuickAdapter<ExpressqueryItem.ExpressDetail, BaseViewHolder> {

    public ExpressqueryAdapter(Context mContext){
        super(R.layout.list_item_expressquery);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, ExpressqueryItem.ExpressDetail item) {
        if(item ==null){
            return;
        }
        // Tells RecyclerView not to recycle this holder, so each row keeps its own views.
        helper.setIsRecyclable(false);
        TextView tv_express_time = (TextView) helper.getView(R.id.tv_express_time);
        TextView tv_express_content = (TextView) helper.getView(R.id.tv_express_content);
        TextView tv_express_time1 = (TextView) helper.getView(R.id.tv_express_time1);

        // The first 10 characters are taken as the date and the last 8 as the time, which matches
        // a "yyyy-MM-dd HH:mm:ss" stamp; an empty ftime leaves both time views as they were.
        if(!item.getFtime().isEmpty()){
            tv_express_time.setText(item.getFtime().substring(0,10)); //日期
            tv_express_time1.setText(item.getFtime().substring(item.getFtime().length() - 8)); //时间
        }
        tv_express_content.setText("【" + item.getStatus() + "】"+item.getContext()); //物流详情
    }
}
