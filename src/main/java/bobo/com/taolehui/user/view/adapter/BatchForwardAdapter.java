/*
 * Binds one goods item per row: id, MPN, brand, category, DCN, stock with unit, unit price in the
 * item's currency, a tax tag, a check box and up to three images. Ticking a box writes the new
 * state onto the item before the listener is told. Tapping an image passes the whole image list
 * together with the tapped index, so the listener gets both the list and the starting position.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.utils.OrderUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Goods rows of the batch-forward screen: a check box per row and up to three thumbnails. The
 * check state lives on the item (GoodsItem.isCheck); the screen decides what a tick means.
 */
public class BatchForwardAdapter extends BaseQuickAdapter<GetGoodsListResponse.GoodsItem, BaseViewHolder> {

    private OnBtnClickListener listener;

    public BatchForwardAdapter(Context mContext) {
        super(R.layout.list_batch_forward_item);
        // mContext is the inherited field; Glide uses it when loading the thumbnails.
        this.mContext = mContext;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetGoodsListResponse.GoodsItem item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_goodsid, String.valueOf(item.getGoods_id()));
        helper.setText(R.id.tv_liaohao, item.getMPN());
        helper.setText(R.id.tv_cs_ct, item.getBrand_name());
        helper.setText(R.id.tv_lb_ct, item.getCategory_name());
        helper.setText(R.id.tv_dc_ct, item.getDCN());
        helper.setText(R.id.tv_kc_ct, item.getStock_amount() + item.getGoods_unit());
        // currency_type 1 shows a dollar sign; every other value shows the yuan sign.
        String currency = item.getCurrency_type() == 1 ? "$" : "￥";
        helper.setText(R.id.tv_dj_ct, currency + OrderUtils.getListPrice(item.getPrice()) + "/" + item.getGoods_unit());
        // The tax tag appears only when include_tax is 1.
        helper.getView(R.id.tv_shui).setVisibility(item.getInclude_tax() == 1 ? View.VISIBLE : View.GONE);

        CheckBox cb_item = helper.getView(R.id.cb_item);
        // The listener is dropped while the recycled box takes this row's state.
        cb_item.setOnCheckedChangeListener(null);
        cb_item.setChecked(item.isCheck());
        // An OnClickListener is used instead of a checked-change listener, so setChecked above
        // never reports back. Only a tap by the user updates the item and the listener.
        cb_item.setOnClickListener(v -> {
            item.setCheck(cb_item.isChecked());
            if (listener != null) {
                listener.OnCheckClick(item, cb_item.isChecked());
            }
        });

        // Slot i shows image i. A null or shorter image list leaves the remaining slots invisible.
        ImageView[] ivs = {helper.getView(R.id.iv_1), helper.getView(R.id.iv_2), helper.getView(R.id.iv_3)};
        final List<GetGoodsListResponse.ImgItem> imgs = item.getImglist();
        for (int i = 0; i < ivs.length; i++) {
            if (imgs != null && i < imgs.size()) {
                // Copied into a final variable so each lambda keeps its own slot index; for
                // example, tapping the second thumbnail reports position 1.
                final int position = i;
                ivs[i].setVisibility(View.VISIBLE);
                ivs[i].setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnPicClick(imgs, position);
                    }
                });
                // Each URL gets a fixed query suffix that asks the image host for its small style.
                // Zhuanfa1Adapter uses the same suffix.
                Glide.with(mContext)
                        .load(imgs.get(i).getImg_url() + "?x-oss-process=style/small")
                        .asBitmap()
                        .dontAnimate()
                        .placeholder(R.mipmap.pic_loading_big)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivs[i]);
            } else {
                // The click listener is removed so a recycled slot cannot open an earlier row's
                // images. INVISIBLE rather than GONE keeps the slot's space, so the rows stay
                // aligned.
                ivs[i].setOnClickListener(null);
                ivs[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnBtnClickListener {
        void OnCheckClick(GetGoodsListResponse.GoodsItem item, boolean isSelected);

        void OnPicClick(List<GetGoodsListResponse.ImgItem> imgItemList, int position);
    }
}
