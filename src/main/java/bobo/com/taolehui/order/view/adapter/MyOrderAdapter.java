/*
 * Binds orders to RecyclerView rows and sends row taps to one OnBtnClickListener. For each order,
 * convert sets the order number, status text and total. showBtn then picks the two action buttons
 * from the order status, and showGoodsList rebuilds a nested list of good views inside
 * ll_goods_data. Every click handler checks the listener when the tap happens and passes either
 * the order number or the whole order, depending on the callback. The context set in the
 * constructor is the inherited mContext, which showGoodsList uses both for inflating and for
 * Glide.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.bean.OrderListItem;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {
    /**
     * A single listener serves all rows; while it is null, every tap in the list is ignored.
     */
    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public MyOrderAdapter(Context mContext){
        super(R.layout.list_order_list_item);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderListItem item) {
        if(item == null){
            return;
        }
        // The order number text also acts as the tap target that opens the order detail.
        TextView tv_oder_no = (TextView) helper.getView(R.id.tv_oder_no);
        tv_oder_no.setText(item.getOrder_no());

        tv_oder_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so calling setListener after rows are
                // bound still takes effect.
                if(listener!=null)
                listener.OnClickToOrderDetail(item.getOrder_no());
            }
        });
        // OrderUtils maps the numeric status to its display text; the total shows with a ¥ prefix.
        helper.setText(R.id.tv_oder_state, OrderUtils.getOrderStateStr(item.getOrder_status()));
        helper.setText(R.id.tv_yingfu_money, "¥" + NumberFormatUtils.double2Str(item.getTotal_money()));

        //按钮处理
        showBtn(helper,item);

        // The goods list is rebuilt after the buttons are set up, on every bind.
        showGoodsList(helper,item);
    }

    /**
     * Sets the visibility, text and handler of btn_one for each handled status, but only the text
     * and handler of btn_two. Its visibility is never changed here.
     */
    private void showBtn(BaseViewHolder helper, final OrderListItem item) {
        if(item == null){
            return;
        }
        Button btn_one = (Button) helper.getView(R.id.btn_one);
        Button btn_two = (Button) helper.getView(R.id.btn_two);
        // Status 0 gives cancel and pay, 2 gives logistics and confirm receipt, 4 gives logistics
        // and buy again, and 6 gives delete and repurchase. Any other status leaves both buttons
        // as the holder already had them.
        switch (item.getOrder_status()){
            case 0:
                //待付款
                btn_one.setVisibility(View.VISIBLE);
                btn_one.setText(ResourceUtils.getString(R.string.cancel_order));
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickCancelOrder(item.getOrder_no());
                    }
                });
                btn_two.setText(ResourceUtils.getString(R.string.my_order_pay));
                btn_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickGoToPay(item);
                    }
                });
                break;
            case 2:
                //待收货
                if(!item.getExpress_no().isEmpty()){
                    btn_one.setVisibility(View.VISIBLE);
                }else {
                    btn_one.setVisibility(View.GONE);
                }
                btn_one.setText(ResourceUtils.getString(R.string.my_expressquery)); //物流查询
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnclickExpressquery(item.getOrder_no()); //物流查询
                    }
                });
                btn_two.setText(ResourceUtils.getString(R.string.my_order_qurenshouhuo));
                btn_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickConfirmReceive(item.getOrder_no()); //确认收货
                    }
                });
                break;
            case 4:
                //已收货
                if(!item.getExpress_no().isEmpty()){
                    btn_one.setVisibility(View.VISIBLE);
                }else {
                    btn_one.setVisibility(View.GONE);
                }
                btn_one.setText(ResourceUtils.getString(R.string.my_expressquery));
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnclickExpressquery(item.getOrder_no());
                    }
                });
                // Buy-again and repurchase callbacks take no arguments, so the listener is not
                // told which order was tapped.
                btn_two.setText(ResourceUtils.getString(R.string.my_order_zaimai)); //再次购买
                btn_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickAgainBuy();
                    }
                });
                break;
            case 6:
                //已取消
                btn_one.setVisibility(View.VISIBLE);
                btn_one.setText(ResourceUtils.getString(R.string.my_order_del));
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickDelOder(item.getOrder_no());
                    }
                });
                btn_two.setText(ResourceUtils.getString(R.string.my_order_xinmai));
                btn_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                        listener.OnClickRepurchase();
                    }
                });
                break;
        }

    }

    /**
     * Fills ll_goods_data with one inflated sub-view per non-null good. Null entries are skipped,
     * and a null or empty list leaves the container empty.
     */
    private void showGoodsList(BaseViewHolder helper, OrderListItem item) {
        if(item==null){
            return;
        }
        List<OrderListItem.GoodListItem> goodlist = item.getGoodlist();
        LinearLayout ll_goods_data = (LinearLayout) helper.getView(R.id.ll_goods_data);
        // Clearing must come before the null check: holders are reused, so without it a reused row
        // would keep the goods of the order it showed before.
        ll_goods_data.removeAllViews(); //先清空
        if(goodlist ==null){
            return;
        }
        if(goodlist.size()<=0){
            return;
        }
        for (OrderListItem.GoodListItem goodListItem : goodlist) {
            if(goodListItem !=null){

                // Each good gets its own freshly inflated view, inflated with no parent and then
                // added to the container.
                View item_view = LayoutInflater.from(mContext).inflate(R.layout.list_order_list_item2, null);

                TextView tv_goodsid = (TextView) item_view.findViewById(R.id.tv_goodsid);
                // The goods id is followed by the "、" separator, ahead of the model text in the
                // next field.
                tv_goodsid.setText(goodListItem.getGoods_id()+"、");

                TextView tv_xinghao = (TextView) item_view.findViewById(R.id.tv_xinghao);
                tv_xinghao.setText(ResourceUtils.getString(R.string.xinghao) + goodListItem.getMpn());

                TextView tv_shui = (TextView) item_view.findViewById(R.id.tv_shui);
                // The tax badge shows only when include_tax equals 1.
                if(goodListItem.getInclude_tax() ==1){
                    tv_shui.setVisibility(View.VISIBLE);
                }else {
                    tv_shui.setVisibility(View.GONE);
                }

                TextView tv_cs = (TextView) item_view.findViewById(R.id.tv_cs);
                tv_cs.setText(ResourceUtils.getString(R.string.changshang) + goodListItem.getBrand_name());

                TextView tv_liebei = (TextView) item_view.findViewById(R.id.tv_liebei);
                tv_liebei.setText(ResourceUtils.getString(R.string.leibie) + goodListItem.getCategory_name());

                TextView tv_dc = (TextView) item_view.findViewById(R.id.tv_dc);
                tv_dc.setText(ResourceUtils.getString(R.string.dchao) + goodListItem.getDcn());

                TextView tv_miaoshu = (TextView) item_view.findViewById(R.id.tv_miaoshu);
                tv_miaoshu.setText(goodListItem.getProduct_desc());

                TextView tv_danjiashuliang = (TextView) item_view.findViewById(R.id.tv_danjiashuliang);
                tv_danjiashuliang.setText(NumberFormatUtils.double2Str(goodListItem.getBuy_amount()) + goodListItem.getGoods_unit());

                TextView tv_money = (TextView) item_view.findViewById(R.id.tv_money);
                // A good's price is shown only when its total is above zero; zero or negative
                // hides the money view.
                if(goodListItem.getTotal_money()>0){

                    //有金额才显示
                    tv_money.setText("¥" + NumberFormatUtils.double2Str(goodListItem.getTotal_money()));
                    tv_money.setVisibility(View.VISIBLE);
                }else {
                    tv_money.setVisibility(View.GONE);
                }


                ImageView iv_pic = (ImageView) item_view.findViewById(R.id.iv_pic);
                List<OrderListItem.ImgItem> imglist = goodListItem.getImglist();
                if(imglist!=null&&imglist.size()>0){
                    // Only the first image is loaded, with the style/small query appended to its
                    // URL.
                    Glide.with(mContext).load(imglist.get(0).getImg_url()+ "?x-oss-process=style/small").into(iv_pic);
                }

                ll_goods_data.addView(item_view);
            }
        }

    }

    /**
     * Callbacks for row taps, one per button role plus the order-number tap; each is called only
     * when a listener is set.
     */
    public interface OnBtnClickListener{
        void OnClickCancelOrder(String orderNo);
        void OnClickGoToPay(OrderListItem item);
        void OnClickConfirmReceive(String orderNo); //确认收货
        void OnclickExpressquery(String orderNo); // 物流查询
        void OnClickDelOder(String orderNo); // 删除订单
        void OnClickAgainBuy(); // 再次购买
        void OnClickRepurchase(); //重新购买
        void OnClickToOrderDetail(String order_no); //跳去订单详情
    }
}
