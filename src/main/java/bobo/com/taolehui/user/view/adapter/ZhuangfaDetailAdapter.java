/*
 * Binds ForwardListBean.listdate2 items into the activity_zhuanfa_detail layout through
 * BaseQuickAdapter, which runs convert for each holder it binds. convert looks up every view
 * first, then fills in the goods details, quoter, quote time and currency-dependent prices, and
 * loads up to three thumbnails. Tapping a thumbnail passes the whole item and the slot index to
 * OnBtnClickListener. setmImageBg handles every slot count from zero to three, so it also blanks
 * all slots when there are no images.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.general.common.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuangfaDetailAdapter extends BaseQuickAdapter<ForwardListBean.listdate2, BaseViewHolder> {

    /**
     * The thumbnail click handlers call this field directly, so setListener has to run before a
     * tap can happen.
     */
    private OnBtnClickListener listener;

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public ZhuangfaDetailAdapter(Context mContext, List<ForwardListBean.listdate2> data) {
        super(R.layout.activity_zhuanfa_detail, data);
        // mContext belongs to the base adapter and is the context Glide.with uses for the
        // thumbnails.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardListBean.listdate2 data) {
        // A null item leaves every view with the content of its previous binding.
        if (data == null) {
            return;
        }
        TextView tv_goodsid = helper.getView(R.id.tv_goodsid);
        TextView tv_liaohao = helper.getView(R.id.tv_liaohao);
        TextView tv_isnew = helper.getView(R.id.tv_isnew);
        TextView tv_cs_ct = helper.getView(R.id.tv_cs_ct);
        TextView tv_lb_ct = helper.getView(R.id.tv_lb_ct);
        TextView tv_dc_ct = helper.getView(R.id.tv_dc_ct);
        TextView tv_ms = helper.getView(R.id.tv_ms);
        TextView tv_kc_ct = helper.getView(R.id.tv_kc_ct);
        TextView tv_hq_ct = helper.getView(R.id.tv_hq_ct);
        TextView tv_dj_ct = helper.getView(R.id.tv_dj_ct);
        TextView tv_dj_ct2 = helper.getView(R.id.tv_dj_ct2);
        TextView tv_bj_name = helper.getView(R.id.tv_bj_name);
        TextView tv_bj_time = helper.getView(R.id.tv_bj_time);
        TextView tv_meiyuan = helper.getView(R.id.tv_meiyuan);
        TextView tv_bj_money = helper.getView(R.id.tv_bj_money);
        TextView tv_shui = helper.getView(R.id.tv_shui);
        ImageView iv_1 = helper.getView(R.id.iv_1);
        ImageView iv_2 = helper.getView(R.id.iv_2);
        ImageView iv_3 = helper.getView(R.id.iv_3);
        TextView tv_total_dj_ct = helper.getView(R.id.tv_total_dj_ct);
        TextView tv_total_dj_ct2 = helper.getView(R.id.tv_total_dj_ct2);
        tv_total_dj_ct2.setText("/" + data.getGoods().getGoods_unit());

        tv_goodsid.setText(String.valueOf(data.getGoods().getGoods_id()));
        tv_liaohao.setText(data.getGoods().getMpn());
        // Unlike the other badge checks, any value other than 1 hides the new-item badge.
        if (data.getGoods().getIs_new() == 1) {
            tv_isnew.setVisibility(View.VISIBLE);
        } else {
            tv_isnew.setVisibility(View.GONE);
        }
        tv_cs_ct.setText(data.getGoods().getBrand_name());
        tv_lb_ct.setText(data.getGoods().getCategory_name());
        tv_dc_ct.setText(data.getGoods().getDcn());
        tv_ms.setText("描述：" + data.getGoods().getProduct_desc());
        // Stock and unit are joined with no space, e.g. 500 and pcs give 500pcs.
        tv_kc_ct.setText(String.valueOf(data.getGoods().getStock_amount()) + data.getGoods().getGoods_unit());
        tv_hq_ct.setText("最小订购量：" + data.getGoods().getMin_amount() + data.getGoods().getGoods_unit());
        tv_dj_ct2.setText("/" + data.getGoods().getGoods_unit());
        tv_bj_name.setText("报价人：" + data.getBj_name());
        tv_bj_time.setText("报价时间：" + data.getBj_time());
        // Type 0 shows ￥ and hides the dollar marker, type 1 shows $ and the marker, and any other
        // type leaves both as the reused views had them. The tax badge is set only for type 0.
        if (data.getGoods().getCurrency_type() == 0) {//人民币
            tv_meiyuan.setVisibility(View.GONE);
            String s = String.valueOf(data.getBj_je()) + "/" + data.getGoods().getGoods_unit();
            tv_bj_money.setText("报价：￥" + s);
            tv_dj_ct.setText("￥" + String.valueOf(data.getGoods().getPrice()));
            // Total at the minimum order is price times min_amount, e.g. 4 × 25 = 100 after the
            // sign.
            tv_total_dj_ct.setText("￥" + data.getGoods().getPrice() * data.getGoods().getMin_amount());
            if (data.getGoods().getInclude_tax() == 0) {
                tv_shui.setVisibility(View.GONE);
            } else if (data.getGoods().getInclude_tax() == 1) {
                tv_shui.setVisibility(View.VISIBLE);
            }
        } else if (data.getGoods().getCurrency_type() == 1) {//美元 $
            tv_meiyuan.setVisibility(View.VISIBLE);
            String s = String.valueOf(data.getBj_je()) + "/" + data.getGoods().getGoods_unit();
            tv_bj_money.setText("报价：$" + s);
            tv_dj_ct.setText("$" + String.valueOf(data.getGoods().getPrice()));
            tv_total_dj_ct.setText("$" + data.getGoods().getPrice() * data.getGoods().getMin_amount());
        }
        final List<ForwardListBean.imgData> imglist = data.getGoods().getImglist();
        // The fixed three-slot array is why the loop below tests i < 3.
        ImageView[] ivImg = new ImageView[]{iv_1, iv_2, iv_3};
        // Null or empty image lists clear all three slots.
        if (imglist != null && imglist.size() > 0) {
            final int size = imglist.size();
            // With 5 images only indexes 0–2 get a slot; the rest are ignored.
            for (int i = 0; i < size; i++) {
                if (i < 3) {
                    final int position = i;
                    ivImg[i].setOnClickListener(v -> {
                        Logger.i("====ImageView===", "img = " + position);
                        // The handler passes the whole row item, not the image list, so the
                        // receiver reads the images from it using position.
                        listener.OnClickImage(data, position);
                    });
                    // Appends the same query suffix to each URL and loads it as an unanimated
                    // bitmap with full disk caching.
                    Glide.with(mContext)
                            .load(imglist.get(i).getImg_url() + "?x-oss-process=style/small")
                            .asBitmap()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivImg[i]);
                }
            }
            setmImageBg(size, ivImg);
        } else {
            // An empty or null list goes through setmImageBg with 0, which blanks all three slots.
            setmImageBg(0, ivImg);
        }
    }

    /**
     * Size 0 clears slots 0, 1 and 2; size 1 clears 1 and 2; size 2 clears 2; size 3 or more
     * changes nothing.
     */
    private void setmImageBg(int size, ImageView[] iv_imgs) {
        if (size > 3) {
            return;
        } else if (size <= 1) {
            if (size == 0) {
                iv_imgs[0].setImageResource(0);
                iv_imgs[0].setClickable(false);
            }
            iv_imgs[1].setImageResource(0);
            iv_imgs[1].setClickable(false);
            iv_imgs[2].setImageResource(0);
            iv_imgs[2].setClickable(false);
        } else if (size == 2) {
            iv_imgs[2].setImageResource(0);
            iv_imgs[2].setClickable(false);
        }
    }

    public interface OnBtnClickListener {
        /**
         * index is the tapped slot, 0 to 2, into the image list of listdate's goods.
         */
        void OnClickImage(ForwardListBean.listdate2 listdate, int index);
    }
}
