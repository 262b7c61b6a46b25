/*
 * Fills each row of a RecyclerView from a ForwardListBean.listdate2 item through BaseQuickAdapter,
 * which calls convert every time a holder is bound to an item. convert writes the goods fields,
 * the quoter's name and time, and price labels that depend on the currency, then loads up to three
 * thumbnails and gives each one a click handler. setmImageBg blanks the thumbnail slots that the
 * current item does not fill, so a reused row does not keep old images. Thumbnail taps go to the
 * OnBtnClickListener set through setListener. onViewRecycled cancels any countdown timer stored on
 * a row when that row is recycled.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.ForwardListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Zhuanfa2Adapter extends BaseQuickAdapter<ForwardListBean.listdate2, BaseViewHolder> {


    /**
     * Receives thumbnail taps; the click handlers built in convert call it directly, so
     * setListener must run before the user can tap an image.
     */
    private OnBtnClickListener listener;
    /**
     * Number of thumbnail slots; it sizes iv_imgs, but convert and setmImageBg index slots 0 to 2
     * directly, so it must stay 3 to match the layout.
     */
    private int lenght = 3;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public Zhuanfa2Adapter(Context mContext, List<ForwardListBean.listdate2> data) {
        super(R.layout.listitem_zhuanfa2, data);
        // mContext is the base adapter's field; convert passes it to Glide.with for every
        // thumbnail load.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardListBean.listdate2 data) {
        // A null item binds nothing, so the reused views keep whatever the previous row showed.
        if (data == null) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_goodsid)).setText(String.valueOf(data.getGoods().getGoods_id()));
        ((TextView) helper.getView(R.id.tv_liaohao)).setText(data.getGoods().getMpn());
        ((TextView) helper.getView(R.id.tv_cs_ct)).setText(data.getGoods().getBrand_name());
        ((TextView) helper.getView(R.id.tv_lb_ct)).setText(data.getGoods().getCategory_name());
        ((TextView) helper.getView(R.id.tv_dc_ct)).setText(data.getGoods().getDcn());
        ((TextView) helper.getView(R.id.tv_ms)).setText("描述：" + data.getGoods().getProduct_desc());
        TextView tv_kc = (TextView) helper.getView(R.id.tv_kc_ct);
        TextView tv_hq = (TextView) helper.getView(R.id.tv_hq_ct);
        // Numeric stock is joined directly to the unit text, e.g. stock 500 and unit pcs show
        // 500pcs.
        tv_kc.setText(data.getGoods().getStock_amount() + data.getGoods().getGoods_unit());
        tv_hq.setText("最小订购量：" + data.getGoods().getMin_amount() + data.getGoods().getGoods_unit());
        LinearLayout ll_dj = (LinearLayout) helper.getView(R.id.ll_dj);
        TextView tv_bj_name = (TextView) helper.getView(R.id.tv_bj_name);
        tv_bj_name.setText("报价人：" + data.getBj_name());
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
        // Currency type 0 shows ￥ and hides the dollar marker, and type 1 shows $ and the marker;
        // for any other value these labels keep what the reused view last had. The tax badge is
        // set only for type 0.
        if (data.getGoods().getCurrency_type() == 0) {//人民币
            tv_meiyuan.setVisibility(View.GONE);
            String s = String.valueOf(data.getBj_je()) + "/" + data.getGoods().getGoods_unit();
            tv_bj_money.setText("报价：￥" + s);
            tv_dj_ct.setText("￥" + data.getGoods().getPrice());
            // Total for the minimum order is price times minimum amount, e.g. 2 × 50 = 100, placed
            // after the currency sign.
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
            tv_dj_ct.setText("$" + data.getGoods().getPrice());
            tv_total_dj_ct.setText("$" + data.getGoods().getPrice() * data.getGoods().getMin_amount());
        }
        TextView tv_isnew = (TextView) helper.getView(R.id.tv_isnew);
        // is_new 0 hides the badge and 1 shows it; other values leave the badge's visibility
        // unchanged.
        if (data.getGoods().getIs_new() == 0) {
            tv_isnew.setVisibility(View.GONE);
        } else if (data.getGoods().getIs_new() == 1) {
            tv_isnew.setVisibility(View.VISIBLE);
        }

        ImageView iv_maiguang = (ImageView) helper.getView(R.id.iv_maiguang);
        ImageView[] iv_imgs = new ImageView[lenght];
        iv_imgs[0] = (ImageView) helper.getView(R.id.iv_1);
        iv_imgs[1] = (ImageView) helper.getView(R.id.iv_2);
        iv_imgs[2] = (ImageView) helper.getView(R.id.iv_3);

        final List<ForwardListBean.imgData> list = data.getGoods().getImglist();
        // With an empty or null image list every slot is cleared, so a recycled row does not keep
        // the previous row's thumbnails and click handlers.
        if (list != null && list.size() > 0) {
            final int size = list.size();
            // The loop walks the whole list, but only the first lenght entries get a slot; with 5
            // images, indexes 0–2 are bound and 3–4 are skipped.
            for (int i = 0; i < size; i++) {
                if (i < lenght) {
                    // The anonymous listener cannot capture the changing loop variable, so a final
                    // copy fixes the index each slot reports.
                    final int position = i;
                    iv_imgs[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.OnClickImage(list, position);
                        }
                    });
                    // The same query suffix is appended to each image URL, and the image is loaded
                    // as a bitmap with no fade and full disk caching.
                    Glide.with(mContext)
                            .load(list.get(i).getImg_url() + "?x-oss-process=style/small")
                            .asBitmap()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_imgs[i]);
                }
            }
            // Blanks the slots past size, e.g. 2 images leave slot 2 cleared and not clickable.
            setmImageBg(size, iv_imgs);
        } else {
            for (ImageView iv : iv_imgs) {
                // Clearing first cancels any load still pending for this view, so an old request
                // cannot fill the slot later.
                Glide.clear(iv);
                iv.setImageResource(0);
                iv.setClickable(false);
            }
        }
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // getView gives null when the layout has no tv_days, so layouts without it skip the
        // cancel.
        if (holder.getView(R.id.tv_days) != null) {
            //回收时取消倒计时计时器
            CountDownTimer countDownTimer = (CountDownTimer) holder.getView(R.id.tv_days).getTag();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Size 1 blanks slots 1 and 2, size 2 blanks slot 2, and size 3 or more changes nothing;
     * convert only calls this with size ≥ 1, so slot 0 is left alone.
     */
    private void setmImageBg(int size, ImageView[] iv_imgs) {
        if (size > lenght) {
            return;
        } else if (size == 1) {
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
     * Called with the row's whole image list and the tapped slot index, 0 to 2.
     */
    public interface OnBtnClickListener {
        void OnClickImage(List<ForwardListBean.imgData> list, int index);
    }
}
