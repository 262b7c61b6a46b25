/*
 * Binds the goods rows of one auction lot. Each row gets a part number, brand, category and DC
 * value, each behind its label string, plus the description and the stock with its unit. The price
 * gets a currency sign from the item's currency type. The first image is loaded with Glide when
 * there is one, and the picture is cleared when there is none.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 竞价物料详情 列表适配器: the goods of one auction lot.
 */
public class WuLiaoAdapter extends BaseQuickAdapter<GetGoodsListResponse.GoodsItem, BaseViewHolder> {

    /**
     * pagerSize is taken but not used, as in ChuJiaAdapter.
     */
    public WuLiaoAdapter(Context mContext, List<GetGoodsListResponse.GoodsItem> data, int pagerSize) {
        super(R.layout.list_detail_goods_item, data);
        // Glide and the base class both use this context.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodsListResponse.GoodsItem item) {
        if (item == null) {
            return;
        }
        // Only the dollar constant gives $; every other currency type, including unknown ones,
        // shows the full-width yuan sign.
        String currency = item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR ? "$" : "￥";
        helper.setText(R.id.tv_xinghao, ResourceUtils.getString(R.string.xinghao) + item.getMPN());
        helper.setText(R.id.tv_cs, ResourceUtils.getString(R.string.changshang) + item.getBrand_name());
        helper.setText(R.id.tv_liebei, ResourceUtils.getString(R.string.leibie) + item.getCategory_name());
        helper.setText(R.id.tv_dc, ResourceUtils.getString(R.string.dchao) + item.getDCN());
        helper.setText(R.id.tv_miaoshu, item.getProduct_desc());
        // The stock amount and unit are joined with no space in between.
        helper.setText(R.id.tv_danjiashuliang, NumberFormatUtils.double2Str(item.getStock_amount()) + item.getGoods_unit());
        helper.setText(R.id.tv_money, currency + NumberFormatUtils.double2Str(item.getPrice()));
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        if (item.getImglist() != null && item.getImglist().size() > 0) {
            // Only the first image is shown, cached on disk in both source and resized form.
            Glide.with(mContext).load(item.getImglist().get(0).getImg_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_pic);
        } else {
            // Loading null clears the view, so a recycled row does not keep the previous goods'
            // picture.
            Glide.with(mContext).load((String) null).into(iv_pic);
        }
    }
}
