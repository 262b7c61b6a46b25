/*
 * Binds each goods item into a list row: prices with a currency sign, stock, up to three images,
 * buttons, and a countdown to the start or end of a sale window. convert fills the row and starts
 * a CountDownTimer whose ticks call setTimeShow and whose finish calls reSetTimeShow. Each timer
 * is stored both as the tag of the tv_days view and in countDownMap. onViewRecycled cancels the
 * timer held by one holder, and cancelAllTimers cancels every timer in the map. setListener must
 * be called before any row is tapped, because every click handler calls the listener directly.
 */
package bobo.com.taolehui.home.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播列表适配器
 */
public class LiveBroadcastAdapter extends BaseQuickAdapter<GetGoodsListResponse.GoodsItem, BaseViewHolder> {

    /**
     * Receives every tap from a row; all handlers in convert call it directly.
     */
    private OnBtnClickListener listener;
    /**
     * Tick period in milliseconds for every CountDownTimer. At 1000 there is one tick per second,
     * which matches the whole-second conversion in onTick.
     */
    private long countDownInterval = 1000;
    /**
     * Number of image slots. convert assigns exactly three ImageViews and setmImageBg clears
     * indexes up to 2, so changing this also means changing both of those.
     */
    private int lenght = 3;
    /**
     * Holds the constructor's key. It is added to the goods id to form each timer's key in
     * countDownMap, and the value -100 hides the rl_listiteminfo block.
     */
    private int resoure = 1;
    private int baseType = -1;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {
        /**
         * 点击图片监听
         *
         * @param imgitem 图片集合
         * @param img     图片索引
         */
        void OnClickImage(List<GetGoodsListResponse.ImgItem> imgitem, int img);

        /**
         * 点击发送按钮
         */
        void OnClickForward(GetGoodsListResponse.GoodsItem item);

        /**
         * 加入购物车
         */
        void OnClickAddCar(GetGoodsListResponse.GoodsItem item);

        /**
         * 复制料号
         */
        void OnCopyLiaoHao(String mpn);

        void OnClickLock();

        /**
         * 联系客服
         */
        void OnClickCustomerService(String mpn);
    }

    /**
     * Maps each timer key (goods id plus resoure) to its running timer so cancelAllTimers can
     * reach timers on holders that are not being recycled.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * @param mContext 上下文
     * @param mData    数据
     * @param key      与商品id相加作为定时器的键
     * @param baseKey  基础类型
     */
    public LiveBroadcastAdapter(Context mContext, @Nullable List<GetGoodsListResponse.GoodsItem> mData
            , int key, int baseKey) {
        // Every view looked up by id in convert comes from this row layout.
        super(R.layout.listitem_info, mData);
        // Sets the base adapter's context field, which Glide uses in convert when loading images.
        this.mContext = mContext;
        countDownMap = new SparseArray<>();
        resoure = key;
        baseType = baseKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetGoodsListResponse.GoodsItem item) {
        if (item == null) {
            return;
        }
        // This sign prefixes every price text in the row: "$" for the dollar currency type, and
        // "¥" for any other type.
        String priceFlug = "";
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            priceFlug = "$";
        } else {
            priceFlug = "¥";
        }
        TextView tv_id = (TextView) helper.getView(R.id.tv_goodsid);
        tv_id.setText("" + item.getGoods_id());

        TextView tv_liaohao = (TextView) helper.getView(R.id.tv_liaohao);
        tv_liaohao.setText(item.getMPN());
        // Tapping the MPN text sends the same callback as the btn_liaohao_btn button below.
        tv_liaohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnCopyLiaoHao(item.getMPN());
            }
        });

        helper.setText(R.id.tv_cs_ct, item.getBrand_name());

        TextView tv_hq_ct = (TextView) helper.getView(R.id.tv_hq_ct);
        tv_hq_ct.setText("最小订购量：" + NumberFormatUtils.double2Str(item.getMin_amount()) + item.getGoods_unit());

        helper.setText(R.id.tv_lb_ct, item.getCategory_name());

        TextView tv_kc_ct = (TextView) helper.getView(R.id.tv_kc_ct);
        tv_kc_ct.setText(NumberFormatUtils.double2Str(item.getStock_amount()) + item.getGoods_unit());

        TextView tv_zx = (TextView) helper.getView(R.id.tv_zx);
        // Shows the struck-through market price per unit, for example "¥12.5/pcs". It is hidden
        // when the market price is zero or less.
        tv_zx.setText(priceFlug + NumberFormatUtils.double2Str(item.getMarket_price()) + "/" + item.getGoods_unit());
        tv_zx.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        if (item.getMarket_price() > 0) {
            tv_zx.setVisibility(View.VISIBLE);
        } else {
            tv_zx.setVisibility(View.GONE);
        }

        // This market-price block is made visible only in the no-price branch further down.
        RelativeLayout rl_markprice = (RelativeLayout) helper.getView(R.id.rl_markprice);
        TextView tv_markprice = (TextView) helper.getView(R.id.tv_markprice);
        tv_markprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        tv_markprice.setText(priceFlug + NumberFormatUtils.double2Str(item.getMarket_price()) + "/" + item.getGoods_unit());

        helper.setText(R.id.tv_dc_ct, item.getDCN());

        TextView tv_ms = (TextView) helper.getView(R.id.tv_ms);
        tv_ms.setText(ResourceUtils.getString(R.string.miaoshu) + item.getProduct_desc());
        if (StringUtils.isEmpty(item.getProduct_desc())) {
            tv_ms.setVisibility(View.GONE);
        } else {
            tv_ms.setVisibility(View.VISIBLE);
        }

        // The unit price passes through OrderUtils.getListPrice before display. The same adjusted
        // value feeds the minimum-order total below.
        String price = priceFlug + NumberFormatUtils.double2Str(getLastPrice(item.getPrice()));
        TextView tv_dj_ct = (TextView) helper.getView(R.id.tv_dj_ct);
        tv_dj_ct.setText(price);

        TextView tv_dj_ct2 = (TextView) helper.getView(R.id.tv_dj_ct2);
        tv_dj_ct2.setText("/" + item.getGoods_unit());

        TextView tv_zx_cts = (TextView) helper.getView(R.id.tv_zx_cts);
        tv_zx_cts.setText("/" + NumberFormatUtils.double2Str(item.getMin_amount()) + item.getGoods_unit());

        TextView tvDjCts2 = (TextView) helper.getView(R.id.tv_dj_cts);
        // Minimum order total is the adjusted unit price times the minimum amount, formatted to
        // two decimals by getMinPrice. For example, 1.25 × 100 gives 125.
        tvDjCts2.setText(priceFlug + NumberFormatUtils.double2Str(getMinPrice(getLastPrice(item.getPrice()), item.getMin_amount())));

        TextView tv_dgf = (TextView) helper.getView(R.id.tv_dgf);
        // Replaces the "{$}" placeholder in the service-fee string with the buyer rate formatted
        // as a percentage. The text is hidden later when that rate is zero or less.
        String prcFee = ResourceUtils.getString(R.string.fuwufei).replace("{$}", NumberFormatUtils.getPercentagebyDecimalStr(MemoryData.getBuyer_rate()));
        tv_dgf.setText(prcFee);

        ImageView iv_maiguang = (ImageView) helper.getView(R.id.iv_maiguang);

        TextView tv_isnew = (TextView) helper.getView(R.id.tv_isnew);
        if (item.getIs_new() == 1) {
            tv_isnew.setVisibility(View.VISIBLE);
        } else {
            tv_isnew.setVisibility(View.GONE);
        }

        TextView tv_shui = (TextView) helper.getView(R.id.tv_shui);


        RelativeLayout rl_listiteminfo = (RelativeLayout) helper.getView(R.id.rl_listiteminfo);
        // A key of -100 hides the extra info block for every row of this adapter.
        if (resoure == -100) {
            rl_listiteminfo.setVisibility(View.GONE);
        } else {
            rl_listiteminfo.setVisibility(View.VISIBLE);
        }

        // Only three slots exist. Images past the third are skipped by the i < lenght check.
        final ImageView[] ivs = new ImageView[lenght];
        ivs[0] = (ImageView) helper.getView(R.id.iv_1);
        ivs[1] = (ImageView) helper.getView(R.id.iv_2);
        ivs[2] = (ImageView) helper.getView(R.id.iv_3);

        final List<GetGoodsListResponse.ImgItem> imgList = item.getImglist();
        // Each filled slot gets a listener that passes the whole image list and that slot's index,
        // so the receiver can open the gallery at the tapped image.
        if (imgList != null && imgList.size() > 0) {
            int imgsize = imgList.size();
            for (int i = 0; i < imgsize; i++) {
                if (i < lenght) {
                    final int index = i;
                    ivs[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.i("====ImageView===", "img = " + index);
                            listener.OnClickImage(imgList, index);
                        }
                    });
                    // Loads a thumbnail by appending a fixed style query to the image URL, with
                    // disk caching enabled for all variants.
                    Glide.with(mContext).load(imgList.get(i).getImg_url() + "?x-oss-process=style/small")
                            .asBitmap()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivs[i]);
                }
            }
            // Clears and disables the slots this item leaves unused.
            setmImageBg(imgsize, ivs);
        } else {
            // With no images, all three slots are cleared and made unclickable.
            setmImageBg(0, ivs);
        }

        ((Button) helper.getView(R.id.btn_liaohao_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("====Button===", "Button = btnLiaoHao");
               listener.OnCopyLiaoHao(item.getMPN());
            }
        });
        Button btnAddCar = (Button) helper.getView(R.id.btn_addcar);
        btnAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("====Button===", "Button = btnAddCar");
                listener.OnClickAddCar(item);
            }
        });
        ((Button) helper.getView(R.id.btn_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("====Button===", "Button = btnSend");
                listener.OnClickForward(item);
            }
        });

        RelativeLayout rl_price = (RelativeLayout) helper.getView(R.id.rl_price);
        TextView tvMeiyuan = (TextView) helper.getView(R.id.tv_meiyuan);
        TextView tv_lianxikefu = (TextView) helper.getView(R.id.tv_lianxikefu);

        tv_lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("====rl_mianyi===", "rl_mianyi");
                listener.OnClickCustomerService(item.getMPN());
            }
        });

        // Dollar items show the dollar label and the dollar contact text. The tax label tv_shui
        // has its visibility set only in the other branch.
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            tvMeiyuan.setVisibility(View.VISIBLE);
            tv_lianxikefu.setText(ResourceUtils.getString(R.string.jiagemianyi_meijin));
        } else {
            tvMeiyuan.setVisibility(View.GONE);
            tv_lianxikefu.setText(ResourceUtils.getString(R.string.jiagemianyi));

            if (item.getInclude_tax() == 1) {
                tv_shui.setVisibility(View.VISIBLE);
            } else {
                tv_shui.setVisibility(View.INVISIBLE);
            }
        }

        // With no positive price, the contact link takes the place of the price, add-to-cart and
        // fee. The market-price block appears only if the market price is above zero.
        if (item.getPrice() <= 0) {
            tv_lianxikefu.setVisibility(View.VISIBLE);
            rl_price.setVisibility(View.GONE);
            tv_dj_ct.setVisibility(View.GONE);
            btnAddCar.setVisibility(View.GONE);
            tv_dgf.setVisibility(View.GONE);
            if (item.getMarket_price() > 0) {
                rl_markprice.setVisibility(View.VISIBLE);
            } else {
                rl_markprice.setVisibility(View.GONE);
            }
        } else {
            tv_lianxikefu.setVisibility(View.GONE);
            rl_price.setVisibility(View.VISIBLE);
            tv_dj_ct.setVisibility(View.VISIBLE);
            btnAddCar.setVisibility(View.VISIBLE);
            tv_dgf.setVisibility(View.VISIBLE);
        }

        final TextView tvJLQGJS = (TextView) helper.getView(R.id.tv_jlqgjs);
        final TextView tvJSSJ = (TextView) helper.getView(R.id.tv_jssj);
        final TextView tv_yjs = (TextView) helper.getView(R.id.tv_yjs);
        final LinearLayout ll_djs = (LinearLayout) helper.getView(R.id.ll_djs);

        RelativeLayout rlDjs = (RelativeLayout) helper.getView(R.id.rl_djs);
        // Cancels any timer left on this holder by an earlier bind before a new one may start.
        // Without this, two timers could write digits into the same row.
        Object oldTimer = helper.getView(R.id.tv_days).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }

        // A non-empty begin time means the row counts down to the sale start. Otherwise it counts
        // down to end_time.
        if (!StringUtils.isEmpty(item.getBegin_time())) {
            rlDjs.setVisibility(View.VISIBLE);
            // Milliseconds from now until the parsed begin time. A positive value means the sale
            // has not yet started.
            long difftimes = TimeUtils.getMillis(item.getBegin_time(), "yyyy-MM-dd HH:mm:ss", true) - System.currentTimeMillis();
            if (difftimes > 0) {
                helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getBegin_time()));
                tvJSSJ.setText("开始时间");
                tvJLQGJS.setText("距抢购开始");
                tv_yjs.setVisibility(View.GONE);
                ll_djs.setVisibility(View.VISIBLE);
                // The button is only ever shown here for priced items. The stock and currency
                // checks at the end of convert can still hide it.
                if (item.getPrice() > 0) {
                    btnAddCar.setVisibility(View.VISIBLE);
                }
                // Counts down difftimes in ticks of countDownInterval. onTick turns the remaining
                // milliseconds into whole seconds, for example 5400999 ms into 5400 s.
                CountDownTimer timer = new CountDownTimer(difftimes, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long seconds = millisUntilFinished / 1000;
                        setTimeShow(seconds, helper);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the digits are zeroed, the finished label is
                        // shown, and the countdown and add-to-cart are hidden.
                        reSetTimeShow(helper);
                        tv_yjs.setVisibility(View.VISIBLE);
                        ll_djs.setVisibility(View.GONE);
                        btnAddCar.setVisibility(View.GONE);
                    }
                }.start();
                // The timer key is the goods id cast to int plus the key passed to the
                // constructor, so two adapters built with different keys can hold the same goods
                // id without clashing. A second bind of the same goods replaces the map entry; the
                // earlier timer is cancelled when its holder is recycled or bound again.
                int tag = (int) item.getGoods_id() + resoure;
                // Logs the MPN, goods id and computed timer key for each started timer.
                Logger.i("=====LiveBroadcastAdapter——key====", "liaohao："+item.getMPN() + " goodsid："+ item.getGoods_id() + " key："+ tag);
                // The tag lets onViewRecycled and the next convert on this holder find and cancel
                // the timer.
                helper.getView(R.id.tv_days).setTag(timer);
                countDownMap.put(tag, timer);
            } else {
                // If the begin time has already passed, the row shows the same finished state a
                // timer shows when it ends.
                reSetTimeShow(helper);
                tv_yjs.setVisibility(View.VISIBLE);
                ll_djs.setVisibility(View.GONE);
                btnAddCar.setVisibility(View.GONE);
            }
        } else {
            // The end-time labels are set before end_time is checked for emptiness.
            helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getEnd_time()));
            tvJSSJ.setText("结束时间");
            tvJLQGJS.setText("距抢购结束");
            if (!StringUtils.isEmpty(item.getEnd_time())) {
                rlDjs.setVisibility(View.VISIBLE);
                // Milliseconds from now until the parsed end time. A positive value means the sale
                // is still running.
                long difftime = TimeUtils.getMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss", true) - System.currentTimeMillis();
                if (difftime > 0) {
                    tv_yjs.setVisibility(View.GONE);
                    ll_djs.setVisibility(View.VISIBLE);
                    if (item.getPrice() > 0) {
                        btnAddCar.setVisibility(View.VISIBLE);
                    }
                    CountDownTimer timer = new CountDownTimer(difftime, countDownInterval) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long seconds = millisUntilFinished / 1000;
                            setTimeShow(seconds, helper);
                        }

                        @Override
                        public void onFinish() {
                            reSetTimeShow(helper);
                            tv_yjs.setVisibility(View.VISIBLE);
                            ll_djs.setVisibility(View.GONE);
                            btnAddCar.setVisibility(View.GONE);
                        }
                    }.start();

                    // Same key scheme as the start-time branch: goods id cast to int plus resoure.
                    int tag = (int) item.getGoods_id() + resoure;
                    Logger.i("=====LiveBroadcastAdapter——key====", "liaohao："+item.getMPN() + " goodsid："+ item.getGoods_id() + " key："+ tag);
                    helper.getView(R.id.tv_days).setTag(timer);
                    countDownMap.put(tag, timer);

                } else {
                    reSetTimeShow(helper);
                    tv_yjs.setVisibility(View.VISIBLE);
                    ll_djs.setVisibility(View.GONE);
                    btnAddCar.setVisibility(View.GONE);
                }
            } else {
                // With neither a begin nor an end time, the whole countdown block is hidden.
                rlDjs.setVisibility(View.GONE);
            }
        }

        // These final checks run after the countdown block, so they override any visibility set
        // earlier for the fee text and add-to-cart.
        if (MemoryData.getBuyer_rate() <= 0) {
            tv_dgf.setVisibility(View.GONE);
        }

        // Stock below the minimum order shows the sold-out image and hides add-to-cart.
        if (item.getStock_amount() < item.getMin_amount()) {
            iv_maiguang.setVisibility(View.VISIBLE);
            btnAddCar.setVisibility(View.GONE);
        } else {
            iv_maiguang.setVisibility(View.GONE);
        }

        // Dollar items always show the contact link and never show add-to-cart, whatever their
        // price or timer state.
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            tv_lianxikefu.setVisibility(View.VISIBLE);
            btnAddCar.setVisibility(View.GONE);
        }

    }

    /**
     * Multiplies price by count and rounds the result with formatDoubleToWithTwoDecimal.
     */
    private Double getMinPrice(double price, double count) {
        return NumberFormatUtils.formatDoubleToWithTwoDecimal(price * count);
    }

    /**
     * Clears the slots from index imglen up to 2. For example, 1 clears slots 1 and 2, 2 clears
     * slot 2, and 3 or more leaves all slots alone. Cleared slots get no image and are made
     * unclickable, which undoes the clickability that setOnClickListener turned on for earlier
     * items.
     */
    private void setmImageBg(int imglen, ImageView[] ivs) {
        if (imglen > 3) {
            return;
        }
        if (imglen <= 1) {
            if (imglen == 0) {
                ivs[0].setImageResource(0);
                ivs[0].setClickable(false);
            }
            ivs[1].setImageResource(0);
            ivs[1].setClickable(false);
            ivs[2].setImageResource(0);
            ivs[2].setClickable(false);
        } else if (imglen == 2) {
            ivs[2].setImageResource(0);
            ivs[2].setClickable(false);
        }
    }


    /***
     *  取消所有定时器
     */
    public void cancelAllTimers() {

        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG", "size :  " + countDownMap.size());
        // Walks the map by index, using keyAt and get for each entry, and skips null entries.
        int endSize = countDownMap.size();
        for (int i = 0; i < endSize; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer == null) {
                continue;
            }
            timer.cancel();
        }
        // Swaps in an empty map so later binds start fresh. Cancelled timers stay attached as tags
        // until their holders are rebound or recycled.
        countDownMap = new SparseArray<>();
    }


    @SuppressLint("SetTextI18n")
    private void setTimeShow(long seconds, BaseViewHolder helper) {
        int day = (int) (seconds / 3600 / 24);
        int hour = (int) (seconds / 3600 - 24 * day);
        int min = (int) ((seconds / 60) % 60);
        int sd = (int) (seconds % 60);
        helper.setText(R.id.tv_days, "" + day);
        if (sd - 1 < 0) {
            sd = 59;
            if (min - 1 < 0) {
                min = 59;
                hour = hour - 1;
            } else {
                min = min - 1;
            }
        } else {
            sd = sd - 1;
        }
        // Each unit is shown as two single-digit views. Values under 10 are padded with "0", and
        // larger values are split into their first and second characters.
        if (hour < 10) {
            helper.setText(R.id.tv_hour1, "0");
            helper.setText(R.id.tv_hour2, "" + hour);
        } else {
            String temp = "" + hour;
            helper.setText(R.id.tv_hour1, temp.substring(0, 1));
            helper.setText(R.id.tv_hour2, temp.substring(1, 2));
        }
        if (min < 10) {
            helper.setText(R.id.tv_min1, "0");
            helper.setText(R.id.tv_min2, "" + min);
        } else {
            String temp = "" + min;
            helper.setText(R.id.tv_min1, temp.substring(0, 1));
            helper.setText(R.id.tv_min2, temp.substring(1, 2));
        }
        if (sd < 10) {
            helper.setText(R.id.tv_sd1, "0");
            helper.setText(R.id.tv_sd2, "" + sd);
        } else {
            String temp = "" + sd;
            helper.setText(R.id.tv_sd1, temp.substring(0, 1));
            helper.setText(R.id.tv_sd2, temp.substring(1, 2));
        }
    }

    /**
     * Sets every countdown digit view to "0".
     */
    private void reSetTimeShow(BaseViewHolder helper) {
        helper.setText(R.id.tv_days, "0");
        helper.setText(R.id.tv_hour1, "0");
        helper.setText(R.id.tv_hour2, "0");
        helper.setText(R.id.tv_min1, "0");
        helper.setText(R.id.tv_min2, "0");
        helper.setText(R.id.tv_sd1, "0");
        helper.setText(R.id.tv_sd2, "0");
    }

    /**
     * Delegates to OrderUtils.getListPrice; convert uses the result for both the unit price and
     * the minimum-order total.
     */
    private double getLastPrice(double price) {
        return OrderUtils.getListPrice(price);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.getView(R.id.tv_days) != null) {
            CountDownTimer timer = (CountDownTimer) holder.getView(R.id.tv_days).getTag();
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
