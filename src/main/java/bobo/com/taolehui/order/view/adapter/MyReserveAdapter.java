/*
 * Binds reservation rows through BaseQuickAdapter. convert writes the prices with a currency sign
 * chosen from the item's currency type, fills the goods fields and loads the first image, and
 * showBtn sets the two buttons by place_status. Each click handler captures the bound item and
 * passes its id, order number or quote fields to the OnBtnClickListener, doing nothing while no
 * listener is set. The payable amount shown is the minimum amount times the place price, passed
 * through getLastPrice.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.order.model.bean.ReserveItem;
import bobo.com.taolehui.utils.ReserveUtils;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyReserveAdapter extends BaseQuickAdapter<ReserveItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context goes into the base class's mContext, which Glide uses in convert.
     */
    public MyReserveAdapter(Context mContext) {
        super(R.layout.list_reserve_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReserveItem item) {
        if (item == null) return;
        String currency="";
        // Only the dollar constant gives "$"; every other currency type shows "¥".
        if (item.getCurrency_type()==ConstantsData.CURRENCY_TYPE_DOLLAR){
            currency="$";
        }else {
            currency="¥";
        }
        helper.setText(R.id.tv_place_status, ReserveUtils.getReserveStateStr(item.getPlace_status()));
        //应付费用
        double yingfuT = getLastPrice(item.getMin_amount(), item.getPlace_price());
        helper.setText(R.id.tv_yingfu_money, currency+NumberFormatUtils.double2Str(yingfuT));
        //按钮显示逻辑
        showBtn(helper, item);
        // The goods id ends with a "、" separator so it reads as a prefix to the model text beside
        // it.
        helper.setText(R.id.tv_goodsid, item.getGoods_id() + "、");
        helper.setText(R.id.tv_xinghao,ResourceUtils.getString(R.string.xinghao)  + item.getMpn());
        TextView tvShui = helper.getView(R.id.tv_shui);
        if (item.getInclude_tax() == 1) {
            tvShui.setVisibility(View.VISIBLE);
        } else {
            tvShui.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_cs, ResourceUtils.getString(R.string.changshang) + item.getBrand_name());
        helper.setText(R.id.tv_liebei,ResourceUtils.getString(R.string.leibie)+ item.getCategory_name());
        helper.setText(R.id.tv_dc,ResourceUtils.getString(R.string.dchao) + item.getDcn());
        helper.setText(R.id.tv_miaoshu, item.getProduct_desc());
        helper.setText(R.id.tv_danjiashuliang, NumberFormatUtils.double2Str(item.getMin_amount()) + item.getGoods_unit());
        helper.setText(R.id.tv_money, currency+NumberFormatUtils.double2Str(item.getPlace_price()));
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // With no images, an empty load is made so a reused holder does not keep the previous
        // row's picture.
        List<ReserveItem.ImgItem> imglist = item.getImglist();
        if (imglist != null && imglist.size()>0) {
            Glide.with(mContext).load(imglist.get(0).getImg_url() + "?x-oss-process=style/small").into(ivPic);
        } else {
            Glide.with(mContext).load((String) null).into(ivPic);
        }
    }


    /**
     * 显示按钮(取消预定、重新报价、再次预定、付款、查看详情、删除订单)
     *
     * @param helper
     * @param item
     */
    private void showBtn(BaseViewHolder helper, final ReserveItem item) {
        if (item == null) return;
        Button btnOne = helper.getView(R.id.btn_one);//取消预定/删除订单
        Button btnTwo = helper.getView(R.id.btn_two);//重新报价/付款/查看详情/再次预定
        TextView tvYingfuT = helper.getView(R.id.tv_yingfu_t);//应付费用
        int place_status = item.getPlace_status();
        // Statuses 0 to 3 each set the visibility of both buttons, so a recycled holder is fully
        // updated. Any other status falls to default and keeps the previous row's buttons, labels
        // and handlers. Status 0 offers cancel and re-quote, 1 offers pay, 2 offers view detail in
        // grey, and 3 offers delete and book again.
        switch (place_status) {
            case 0:
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(ResourceUtils.getString(R.string.my_reserve_quxiaoyuding));
                btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickCancelOrder(item.getSeq_id());
                        }
                    }
                });
                btnTwo.setText(ResourceUtils.getString(R.string.my_reserve_chongxinbaojia));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickRequote(item.getGoods_id(), item.getCurrency_type(), item.getPlace_price(), item.getMin_amount(), item.getGoods_unit());
                        }
                    }

                });
                btnTwo.setBackgroundResource(R.drawable.btn_border_orange_backgroud);
                btnTwo.setTextColor(ResourceUtils.getColor(R.color.color_FF751C));
                btnTwo.setVisibility(View.VISIBLE);
                break;
            case 1:
                btnOne.setVisibility(View.GONE);
                btnTwo.setText(ResourceUtils.getString(R.string.my_order_pay));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.OnClickGoToPay(item.getOrder_no());
                    }
                });
                btnTwo.setBackgroundResource(R.drawable.btn_border_orange_backgroud);
                btnTwo.setTextColor(ResourceUtils.getColor(R.color.color_FF751C));
                btnTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnOne.setVisibility(View.GONE);
                btnTwo.setText(ResourceUtils.getString(R.string.my_reserve_lookdetail));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.OnClickToOrderDetail(item.getOrder_no());
                    }
                });
                btnTwo.setBackgroundResource(R.drawable.btn_border_hui_backgroud);
                btnTwo.setTextColor(ResourceUtils.getColor(R.color.color_A3A3A3));
                btnTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(ResourceUtils.getString(R.string.my_order_del));
                btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickDelOder(item.getSeq_id());
                        }
                    }
                });
                btnTwo.setText(ResourceUtils.getString(R.string.my_reserve_chongxinyuding));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Unlike the other callbacks, rebooking passes no data from the item.
                            listener.OnClickReschedule();
                        }
                    }

                });
                btnTwo.setBackgroundResource(R.drawable.btn_border_orange_backgroud);
                btnTwo.setTextColor(ResourceUtils.getColor(R.color.color_FF751C));
                btnTwo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 计算最终费用
     *
     * @param ind_amount
     * @param ind_price
     * @return
     */
    private double getLastPrice(double ind_amount, double ind_price) {
        // Multiplies amount by price and hands the product to formatDoubleToWithTwoDecimal, which
        // applies its own rounding rule.
        return NumberFormatUtils.formatDoubleToWithTwoDecimal(ind_amount * ind_price);
    }

    /**
     * Cancel and delete receive the item's seq_id; pay and order detail receive its order number;
     * re-quote receives the goods id, currency type, price, minimum amount and unit.
     */
    public interface OnBtnClickListener {
        void OnClickToOrderDetail(String orderNo);

        void OnClickCancelOrder(long id);

        void OnClickRequote(long goodsId, int currencyType, double placePrice, double minAmount, String goodsUnit);

        void OnClickGoToPay(String orderNo);

        void OnClickDelOder(long id);

        void OnClickReschedule();
    }
}
