/*
 * Binds ForwardListBean.listdate2 items into the listitem_zhuanfa3 row layout, with convert run by
 * BaseQuickAdapter for each bound holder. Each row shows goods details, the sharer's name, the
 * quote time, a price that depends on the currency, and labelled "my quote" text. It also shows up
 * to three thumbnails, and tapping one is logged and passed to the OnBtnClickListener. setmImageBg
 * clears the slots that a short image list leaves unused, and onViewRecycled stops a countdown
 * timer tagged on a recycled row.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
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

public class Zhuanfa3Adapter extends BaseQuickAdapter<ForwardListBean.listdate2, BaseViewHolder> {


    /**
     * convert's click handlers call this field with no null check, so it has to be set before
     * images can be tapped.
     */
    private OnBtnClickListener listener;
    /**
     * Sizes the thumbnail array, but slots 0 to 2 are indexed by hand in convert and setmImageBg,
     * so the value must remain 3.
     */
    private int lenght = 3;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }


    public Zhuanfa3Adapter(Context mContext, List<ForwardListBean.listdate2> data) {
        super(R.layout.listitem_zhuanfa3, data);
        // Stores the context in the base adapter's mContext, which every Glide load in convert
        // uses.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardListBean.listdate2 data) {
        // With a null item the holder's views are left as the previous binding set them.
        if (data == null) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_goodsid)).setText(String.valueOf(data.getGoods().getGoods_id()));
        ((TextView) helper.getView(R.id.tv_liaohao)).setText(data.getGoods().getMpn());
        ((TextView) helper.getView(R.id.tv_cs_ct)).setText(data.getGoods().getBrand_name());
        ((TextView) helper.getView(R.id.tv_lb_ct)).setText(data.getGoods().getCategory_name());
        ((TextView) helper.getView(R.id.tv_dc_ct)).setText(data.getGoods().getDcn());
        ((TextView) helper.getView(R.id.tv_ms)).setText("描述：" + data.getGoods().getProduct_desc());
        ((TextView) helper.getView(R.id.tv_kc_ct)).setText(data.getGoods().getStock_amount() + data.getGoods().getGoods_unit());
        ((TextView) helper.getView(R.id.tv_hq_ct)).setText("最小订购量：" + data.getGoods().getMin_amount() + data.getGoods().getGoods_unit());
        TextView tv_bj_name = (TextView) helper.getView(R.id.tv_bj_name);
        // The name shown here comes from getZf_name under a "sharer" label, not from the quoter
        // name.
        tv_bj_name.setText("分享人：" + data.getZf_name());
        TextView tv_bj_time = (TextView) helper.getView(R.id.tv_bj_time);
        tv_bj_time.setText("报价时间：" + data.getBj_time());
        TextView tv_bj_money = (TextView) helper.getView(R.id.tv_bj_money);
        TextView tv_meiyuan = (TextView) helper.getView(R.id.tv_meiyuan);
        TextView tv_shui = (TextView) helper.getView(R.id.tv_shui);
        TextView tv_dj_ct = (TextView) helper.getView(R.id.tv_dj_ct);
        TextView tv_dj_ct2 = (TextView) helper.getView(R.id.tv_dj_ct2);
        tv_dj_ct2.setText("/" + data.getGoods().getGoods_unit());
        TextView tv_total_dj_ct = (TextView) helper.getView(R.id.tv_total_dj_ct);
        TextView tv_total_dj_ct2 = (TextView) helper.getView(R.id.tv_total_dj_ct2);
        tv_total_dj_ct2.setText("/" + data.getGoods().getGoods_unit());
        // 0 selects ￥ and hides the dollar marker, and 1 selects $ and shows it; any other
        // currency leaves these views as they were. The tax badge is updated only for 0.
        if (data.getGoods().getCurrency_type() == 0) {//人民币
            tv_meiyuan.setVisibility(View.GONE);
            String s = String.valueOf(data.getBj_je()) + "/" + data.getGoods().getGoods_unit();
            // The label reads "my quote", followed by the amount, "/" and the unit, e.g. ￥12/pcs.
            tv_bj_money.setText("我的报价：￥" + s);
            tv_dj_ct.setText("￥" + data.getGoods().getPrice());
            // Minimum-order total is price × min_amount, e.g. 3 × 10 = 30 after the sign.
            tv_total_dj_ct.setText("￥" + data.getGoods().getPrice() * data.getGoods().getMin_amount());
            if (data.getGoods().getInclude_tax() == 0) {
                tv_shui.setVisibility(View.GONE);
            } else if (data.getGoods().getInclude_tax() == 1) {
                tv_shui.setVisibility(View.VISIBLE);
            }
        } else if (data.getGoods().getCurrency_type() == 1) {//美元 $
            tv_meiyuan.setVisibility(View.VISIBLE);
            String s = String.valueOf(data.getBj_je()) + "/" + data.getGoods().getGoods_unit();
            tv_bj_money.setText("我的报价：$" + s);
            tv_dj_ct.setText("$" + data.getGoods().getPrice());
            tv_total_dj_ct.setText("$" + data.getGoods().getPrice() * data.getGoods().getMin_amount());
        }
        TextView tv_isnew = (TextView) helper.getView(R.id.tv_isnew);
        // Only 0 and 1 change the new-item badge; other values keep the recycled visibility.
        if (data.getGoods().getIs_new() == 0) {
            tv_isnew.setVisibility(View.GONE);
        } else if (data.getGoods().getIs_new() == 1) {
            tv_isnew.setVisibility(View.VISIBLE);
        }

        ImageView[] iv_imgs = new ImageView[lenght];
        iv_imgs[0] = (ImageView) helper.getView(R.id.iv_1);
        iv_imgs[1] = (ImageView) helper.getView(R.id.iv_2);
        iv_imgs[2] = (ImageView) helper.getView(R.id.iv_3);

        final List<ForwardListBean.imgData> list = data.getGoods().getImglist();
        // An empty or null list clears all slots so recycled thumbnails and handlers do not remain.
        if (list != null && list.size() > 0) {
            final int size = list.size();
            // Entries beyond the third have no slot and are skipped by the i < lenght test.
            for (int i = 0; i < size; i++) {
                if (i < lenght) {
                    // A final copy of i lets each anonymous handler report its own slot.
                    final int position = i;
                    iv_imgs[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.i("====ImageView===", "img = " + position);
                            listener.OnClickImage(list, position);
                        }
                    });
                    // Each load appends the fixed query suffix to the URL and caches both source
                    // and result on disk.
                    Glide.with(mContext)
                            .load(list.get(i).getImg_url() + "?x-oss-process=style/small")
                            .asBitmap()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_imgs[i]);
                }
            }
            // Slots after the last image are blanked; e.g. one image clears slots 1 and 2.
            setmImageBg(size, iv_imgs);
        } else {
            for (ImageView iv : iv_imgs) {
                // Cancels pending Glide work on the slot before its drawable is removed.
                Glide.clear(iv);
                iv.setImageResource(0);
                iv.setClickable(false);
            }
        }

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Rows whose layout lacks tv_days get null here and are skipped.
        if (holder.getView(R.id.tv_days) != null) {
            //回收时取消倒计时计时器
            CountDownTimer countDownTimer = (CountDownTimer) holder.getView(R.id.tv_days).getTag();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * The unused slots are reset to no image and no clicks. Size 3 and above leaves all slots, and
     * slot 0 is never reset because convert passes at least 1.
     */
    private void setmImageBg(int size, ImageView[] iv_imgs) {
        if (size > lenght) {
            return;
        }else if (size == 1) {
            iv_imgs[1].setImageResource(0);
            iv_imgs[1].setClickable(false);
            iv_imgs[2].setImageResource(0);
            iv_imgs[2].setClickable(false);
        } else if (size == 2) {
            iv_imgs[2].setImageResource(0);
            iv_imgs[2].setClickable(false);
        }
    }

    /**
     * The index runs from 0 to 2 and points into the image list passed with it.
     */
    public interface OnBtnClickListener {
        void OnClickImage(List<ForwardListBean.imgData> list, int index);
    }
}
