/*
 * Binds each product item to a row of the preheat list and keeps a countdown to the sale start or
 * end running in that row. convert rebuilds the whole row on every bind. Prices get a currency
 * symbol, and up to three images load through Glide. A single action button is configured from the
 * price and stock, and every tap is passed to OnBtnClickListener. Each CountDownTimer is stored
 * twice: in the tag of the tv_days view, so a rebind or onViewRecycled can cancel it, and in
 * countDownMap, so cancelAllTimers can stop every timer at once.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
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
 * 结果列表  适配器
 */

public class PreheatAdapter extends BaseQuickAdapter<GetGoodsListResponse.GoodsItem, BaseViewHolder> {

    /**
     * Holds every timer started by convert. The key is goods id plus resoure, and putting a new
     * timer under an existing key replaces the old entry. cancelAllTimers cancels the entries and
     * then swaps in an empty map.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Each click handler that convert sets calls this listener when tapped, so set it through
     * setListener before rows can be tapped.
     */
    private OnBtnClickListener listener;
    /**
     * The tick period in milliseconds. onTick runs about once a second, and dividing its remaining
     * time by 1000 gives whole seconds.
     */
    private long countDownInterval = 1000;
    /**
     * The number of image slots. convert fills the ivs array with exactly three fixed view ids, so
     * this value and those ids must stay in step.
     */
    private int lenght = 3;
    /**
     * Added to the goods id to form the countDownMap key. The default of 1 is always overwritten
     * by the constructor. For example, goods id 25 with resoure 2 gives key 27.
     */
    private int resoure = 1;

    /**
     * Every row inflates listitem_preheat_info. The context is stored in the inherited mContext,
     * which Glide.with uses when loading images.
     */
    public PreheatAdapter(Context mContext, List<GetGoodsListResponse.GoodsItem> data, int resoure) {
        super(R.layout.listitem_preheat_info, data);
        this.mContext = mContext;
        countDownMap = new SparseArray<CountDownTimer>();
        this.resoure = resoure;
    }

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds a possibly recycled row, so each view's visibility is set in both directions rather
     * than only shown. The order matters: plain fields and images come first, then the price
     * block, then the timer branches. Last come overrides for the service fee, sold-out state and
     * dollar items, which correct what the earlier steps set.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GetGoodsListResponse.GoodsItem item) {

        // A null item returns early, so the row keeps whatever a previous bind left in it.
        if(item==null){
            return;
        }

        // A dollar currency type gives "$". Any other currency value gives "¥". The symbol
        // prefixes every price text below.
        String symbol;
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            symbol = "$";
        } else {
            symbol = "¥";
        }
        helper.setText(R.id.tv_goodsid, "" + item.getGoods_id());//商品ID
        TextView tv_liaohao = helper.getView(R.id.tv_liaohao);
        tv_liaohao.setText(item.getMPN());
        // Tapping the part-number text reports the same MPN as the copy button further down.
        tv_liaohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCopyLiaoHao(item.getMPN());
            }
        });
        helper.setText(R.id.tv_cs_ct, item.getBrand_name());//所属厂商
        TextView tv_hq_ct = helper.getView(R.id.tv_hq_ct);
        tv_hq_ct.setText("最小订购量：" + NumberFormatUtils.double2Str(item.getMin_amount()) + item.getGoods_unit());
        helper.setText(R.id.tv_lb_ct, item.getCategory_name());//产品类别
        helper.setText(R.id.tv_kc_ct, NumberFormatUtils.double2Str(item.getStock_amount()) + item.getGoods_unit());//产品库存
        TextView tv_zx = helper.getView(R.id.tv_zx);
        tv_zx.setText(symbol + NumberFormatUtils.double2Str(item.getMarket_price()) + "/" + item.getGoods_unit());//市场价格
        // The strike-through paint flag is set on every bind, because the view may come from a
        // recycled row.
        tv_zx.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        // A market price of zero or below hides this struck-through price.
        if (item.getMarket_price() > 0) {
            tv_zx.setVisibility(View.VISIBLE);
        } else {
            tv_zx.setVisibility(View.GONE);
        }
        TextView tv_markprice = helper.getView(R.id.tv_markprice);
        tv_markprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        tv_markprice.setText(symbol + NumberFormatUtils.double2Str(item.getMarket_price()) + "/" + item.getGoods_unit());//市场价格
        // This layout's visibility is set only in the no-price branch further down.
        RelativeLayout rl_markprice = helper.getView(R.id.rl_markprice);//市场价格
        helper.setText(R.id.tv_dc_ct, item.getDCN());//D/C Code
        TextView tv_miaoshu = helper.getView(R.id.tv_ms);
        tv_miaoshu.setText(ResourceUtils.getString(R.string.miaoshu) + item.getProduct_desc());//产品描述
        // The description text is always set, but it is hidden when the product description is
        // empty.
        if (StringUtils.isEmpty(item.getProduct_desc())) {
            tv_miaoshu.setVisibility(View.GONE);
        } else {
            tv_miaoshu.setVisibility(View.VISIBLE);
        }
        //单价信息
        String realPrice = symbol + NumberFormatUtils.double2Str(getLastPrice(item.getPrice()));
        ((TextView) helper.getView(R.id.tv_dj_ct)).setText(realPrice);
        ((TextView) helper.getView(R.id.tv_dj_ct2)).setText("/" + item.getGoods_unit());
        ((TextView) helper.getView(R.id.tv_zx_cts)).setText("/" + NumberFormatUtils.double2Str(item.getMin_amount()) + item.getGoods_unit());//最小订购数量
        ((TextView) helper.getView(R.id.tv_dj_cts)).setText(symbol + NumberFormatUtils.double2Str(getMinPrice(getLastPrice(item.getPrice()), item.getMin_amount())));
        //单价服务费
        TextView tv_dgf = helper.getView(R.id.tv_dgf);//单件服务费
        tv_dgf.setText(ResourceUtils.getString(R.string.fuwufei).replace("{$}", NumberFormatUtils.getPercentagebyDecimalStr(MemoryData.getBuyer_rate())));
        ImageView iv_maiguang = helper.getView(R.id.iv_maiguang);
        TextView tv_shui = helper.getView(R.id.tv_shui);
        // 商品图片，最多加载 3 张
        ImageView ivs[] = new ImageView[lenght];
        // The three slots are filled from fixed view ids, in the order that matches image index 0
        // to 2.
        ivs[0] = helper.getView(R.id.iv_1);
        ivs[1] = helper.getView(R.id.iv_2);
        ivs[2] = helper.getView(R.id.iv_3);
        TextView isnew = helper.getView(R.id.tv_isnew);
        // The "new" badge shows only when is_new is exactly 1.
        if (item.getIs_new() == 1) {
            isnew.setVisibility(View.VISIBLE);
        } else {
            isnew.setVisibility(View.GONE);
        }
        final List<GetGoodsListResponse.ImgItem> imgs = item.getImglist();
        // With a non-empty list, only the first lenght images are loaded. OnClickImage still
        // receives the full list together with the tapped slot's index, so a listener can reach
        // images beyond the third.
        if (imgs != null && imgs.size() > 0) {
            int count = imgs.size();
            for (int j = 0; j < count; j++) {
                if (j < lenght) {
                    // A final copy of j so that each click handler reports its own slot index.
                    final int img = j;
                    ivs[j].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.i("====ImageView===", "img = " + img);
                            listener.OnClickImage(imgs, img);
                        }
                    });
                    // Appends a query that asks for a small style of the image, caches it on disk,
                    // and turns off the load animation.
                    Glide.with(mContext).load(imgs.get(j).getImg_url() + "?x-oss-process=style/small").asBitmap().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivs[j]);
                }
            }
            // Clears and disables the slots left over when fewer than three images exist.
            setmImageBg(count, ivs);
        } else {
            // With no images, any pending Glide load is cleared first. This stops an earlier
            // item's request from filling a recycled slot, and then the image is emptied and
            // clicks are disabled.
            for (int k = 0; k < lenght; k++) {
                Glide.clear(ivs[k]);
                ivs[k].setImageResource(0);
                ivs[k].setClickable(false);
            }
        }
        //复制
        Button btn_liaohao_btn = helper.getView(R.id.btn_liaohao_btn);
        // The copy button reports the same MPN as tapping the part-number text.
        btn_liaohao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("====Button===", "Button = btnLiaoHao");
                listener.OnCopyLiaoHao(item.getMPN());
            }
        });
        Button btnTwo = helper.getView(R.id.btn_two);
        RelativeLayout rl_price = helper.getView(R.id.rl_price);//单价总价布局
        TextView tv_meiyuan = helper.getView(R.id.tv_meiyuan);
        final TextView tv_lianxikefu = helper.getView(R.id.tv_lianxikefu);
        // Tapping the contact text passes the MPN to the customer-service callback.
        tv_lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("====rl_mianyi===", "rl_mianyi");
                listener.OnClickCustomerService(item.getMPN());
            }
        });
        // For dollar items, the dollar label shows, the dollar-specific price-negotiable text is
        // used, and the tax label is made invisible.
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {//美元
            tv_meiyuan.setVisibility(View.VISIBLE);
            tv_lianxikefu.setText(ResourceUtils.getString(R.string.jiagemianyi_meijin));
            tv_shui.setVisibility(View.INVISIBLE);
        } else {
            tv_meiyuan.setVisibility(View.GONE);
            tv_lianxikefu.setText(ResourceUtils.getString(R.string.jiagemianyi));
            if (item.getInclude_tax() == 1) {
                tv_shui.setVisibility(View.VISIBLE);
            } else {
                // For untaxed items the tax label is INVISIBLE rather than GONE, so the layout
                // keeps its space. Dollar items hide the label the same way.
                tv_shui.setVisibility(View.INVISIBLE);
            }
        }
        // Records whether the item has a price, so the sold-out check can be run again at the end,
        // after the timer branches may have shown btnTwo.
        boolean hasprice = false;
        // With a price, the item is sold out when stock is below the minimum order. For example,
        // stock 50 with minimum 100 shows the sold-out image and hides the button, while stock 100
        // with minimum 100 shows add-to-cart.
        if (item.getPrice() > 0) {//有价格
            //可以购买的需要与现有数量做对比
            if (item.getStock_amount() < item.getMin_amount()) {//卖光的显示卖光
                iv_maiguang.setVisibility(View.VISIBLE);
                btnTwo.setVisibility(View.GONE);
            } else//显示购物车
            {
                iv_maiguang.setVisibility(View.GONE);
                btnTwo.setVisibility(View.VISIBLE);
                btnTwo.setText(ResourceUtils.getString(R.string.addcar));
                btnTwo.setBackground(ResourceUtils.getDrawable(R.drawable.btn_shape_blue));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("====Button===", "Button = btnAddCar");
                        listener.OnClickAddCar(item);//加入购物车
                    }
                });
            }
            tv_lianxikefu.setVisibility(View.GONE);
            rl_price.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_dj_ct).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_dgf).setVisibility(View.VISIBLE);
            tv_dgf.setVisibility(View.VISIBLE);
            hasprice = true;
        } else//无价格
        {
            // With no price, the sold-out image is never shown, and the market price block depends
            // on the market price.
            iv_maiguang.setVisibility(View.GONE);
            if (item.getMarket_price() > 0) {
                rl_markprice.setVisibility(View.VISIBLE);
            } else {
                rl_markprice.setVisibility(View.GONE);
            }
            // A positive place price means the user has already made an offer: the button opens it
            // for editing with true. Otherwise it starts a new offer with false.
            if (item.getPlace_price() > 0)//有用户报价
            {
                btnTwo.setText(ResourceUtils.getString(R.string.my_price));
                btnTwo.setBackground(ResourceUtils.getDrawable(R.drawable.btn_shape_blue));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("====Button===", "Button = btnMyOffer");
                        listener.OnClickMyOffer(item, true);//修改报价
                    }
                });
                btnTwo.setVisibility(View.VISIBLE);
            } else {
                btnTwo.setText(ResourceUtils.getString(R.string.preemptive_offer));
                btnTwo.setBackground(ResourceUtils.getDrawable(R.drawable.btn_shape_blue));
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("====Button===", "Button = btnMyOffer");
                        listener.OnClickMyOffer(item, false);//我要报价
                    }
                });
                btnTwo.setVisibility(View.VISIBLE);
            }
            tv_lianxikefu.setVisibility(View.VISIBLE);
            rl_price.setVisibility(View.GONE);
            helper.getView(R.id.tv_dj_ct).setVisibility(View.GONE);
            helper.getView(R.id.tv_dgf).setVisibility(View.GONE);
            tv_dgf.setVisibility(View.GONE);

        }

        //转发按钮
        Button btn_send = helper.getView(R.id.btn_send);
        // Forwarding passes the whole item to the listener.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("====Button===", "Button = btnSend");
                listener.OnClickForward(item);
            }
        });

        //竞赛时间
        TextView tv_jlqgjs = helper.getView(R.id.tv_jlqgjs);//距离抢购结束
        TextView tv_jssj = helper.getView(R.id.tv_jssj);//结束时间
        TextView yjs = helper.getView(R.id.tv_yjs);//已结束
        // Final so that the timer callbacks below can hide this layout when they finish.
        final LinearLayout ll_dtjs = helper.getView(R.id.ll_djs);//倒计时布局

        RelativeLayout rl_djs = helper.getView(R.id.rl_djs);//倒计时总布局
        // A timer from an earlier bind of this recycled row is kept in the tv_days tag. Cancelling
        // it stops it from writing into the row, which may now show another item.
        Object oldTimer = helper.getView(R.id.tv_days).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // There are three timing cases. If the begin time is in the future, the row counts down to
        // the start and then to the end. If the begin time has passed, it counts down to the end
        // only. With no begin time, it also checks only the end time.
        if (!StringUtils.isEmpty(item.getBegin_time())) {//商品开始时间不为空
            // The begin time is parsed with the given pattern, and the current time is subtracted
            // from it. A positive remainder means the sale has not started.
            long mils = TimeUtils.getMillis(item.getBegin_time(), "yyyy-MM-dd HH:mm:ss", true);
            long last_mils = mils - System.currentTimeMillis();
            if (last_mils > 0) {//未开始

                rl_djs.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getBegin_time()));//开始时间
                tv_jssj.setText("开始时间");
                tv_jlqgjs.setText("距抢购开始");
                yjs.setVisibility(View.GONE);
                ll_dtjs.setVisibility(View.VISIBLE);
                btnTwo.setVisibility(View.VISIBLE);
                // Counts down to the start. Its onFinish checks the end time again at that moment,
                // rather than using a value computed during the bind.
                CountDownTimer countDownTimer = new CountDownTimer(last_mils, countDownInterval) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Milliseconds become whole seconds, for example 90061000 becomes 90061.
                        millisUntilFinished = millisUntilFinished / 1000;
                        setTimeShow(millisUntilFinished, helper);
                    }

                    @Override
                    public void onFinish() {
                        // On reaching the start, the digits are zeroed and the ended label is
                        // shown before the end time is checked.
                        reSetTimeShow(helper);
                        yjs.setVisibility(View.VISIBLE);
                        ll_dtjs.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(item.getEnd_time())) {
                            long mils = TimeUtils.getMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss", true);
                            long last_mils = mils - System.currentTimeMillis();
                            if (last_mils > 0) {//未结束

                                rl_djs.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getEnd_time()));//结束时间
                                tv_jssj.setText("结束时间");
                                tv_jlqgjs.setText("距抢购结束");
                                yjs.setVisibility(View.GONE);
                                ll_dtjs.setVisibility(View.VISIBLE);
                                btnTwo.setVisibility(View.VISIBLE);
                                // A second timer is chained for the end. The tag and the map are
                                // updated to point at it, so later cancels reach the timer that is
                                // actually running.
                                CountDownTimer countDownTimer = new CountDownTimer(last_mils, countDownInterval) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        millisUntilFinished = millisUntilFinished / 1000;
                                        setTimeShow(millisUntilFinished, helper);
                                    }

                                    @Override
                                    public void onFinish() {
                                        reSetTimeShow(helper);
                                        yjs.setVisibility(View.VISIBLE);
                                        ll_dtjs.setVisibility(View.GONE);
                                    }
                                }.start();

                                int keys = (int) item.getGoods_id() + resoure;
                                Logger.i("=====PreheatAdapter——key====", "liaohao：" + item.getMPN() + " goodsid：" + item.getGoods_id() + " key：" + keys);
                                helper.getView(R.id.tv_days).setTag(countDownTimer);
                                countDownMap.put(keys, countDownTimer);
                            } else//已结束
                            {
                                reSetTimeShow(helper);
                                rl_djs.setVisibility(View.GONE);
                                yjs.setVisibility(View.VISIBLE);
                                ll_dtjs.setVisibility(View.GONE);
                                // Once ended, only priced items lose their button. Items without a
                                // price keep their offer button.
                                if (item.getPrice() > 0) {//有价格
                                    btnTwo.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            rl_djs.setVisibility(View.GONE);
                        }
                    }
                }.start();
                int keys = (int) item.getGoods_id() + resoure;
                Logger.i("=====PreheatAdapter——key====", "liaohao：" + item.getMPN() + " goodsid：" + item.getGoods_id() + " key：" + keys);
                // The tag on tv_days lets the next bind of this row and onViewRecycled find this
                // timer and cancel it.
                helper.getView(R.id.tv_days).setTag(countDownTimer);
                countDownMap.put(keys, countDownTimer);
            } else {
                // The begin time has passed, so only the end time decides between counting down
                // and showing ended.
                if (!StringUtils.isEmpty(item.getEnd_time())) {
                    long mils2 = TimeUtils.getMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss", true);
                    long last_mils2 = mils2 - System.currentTimeMillis();
                    if (last_mils2 > 0) {//未结束

                        rl_djs.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getEnd_time()));//结束时间
                        tv_jssj.setText("结束时间");
                        tv_jlqgjs.setText("距抢购结束");
                        yjs.setVisibility(View.GONE);
                        ll_dtjs.setVisibility(View.VISIBLE);
                        btnTwo.setVisibility(View.VISIBLE);
                        CountDownTimer countDownTimer = new CountDownTimer(last_mils2, countDownInterval) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                millisUntilFinished = millisUntilFinished / 1000;
                                setTimeShow(millisUntilFinished, helper);
                            }

                            @Override
                            public void onFinish() {
                                reSetTimeShow(helper);
                                yjs.setVisibility(View.VISIBLE);
                                ll_dtjs.setVisibility(View.GONE);
                            }
                        }.start();
                        int keys = (int) item.getGoods_id() + resoure;
                        Logger.i("=====PreheatAdapter——key====", "liaohao：" + item.getMPN() + " goodsid：" + item.getGoods_id() + " key：" + keys);
                        helper.getView(R.id.tv_days).setTag(countDownTimer);
                        countDownMap.put(keys, countDownTimer);
                    } else//已结束
                    {
                        // The sale has ended: the countdown block is hidden, the digits are zeroed
                        // and the ended label is shown.
                        reSetTimeShow(helper);
                        rl_djs.setVisibility(View.GONE);
                        yjs.setVisibility(View.VISIBLE);
                        ll_dtjs.setVisibility(View.GONE);
                        double price = item.getPrice();
                        if (price > 0) {//有价格
                            btnTwo.setVisibility(View.GONE);
                        }

                    }
                } else {
                    rl_djs.setVisibility(View.GONE);
                }
            }


        } else {
            // With no begin time, the end time alone decides the state. The handling is the same
            // as in the begin-passed case.
            if (!StringUtils.isEmpty(item.getEnd_time())) {
                long mils = TimeUtils.getMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss", true);
                long last_mils = mils - System.currentTimeMillis();
                if (last_mils > 0) {//未结束

                    rl_djs.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_jssj_ct, TimeUtils.showTimeStyle(item.getEnd_time()));//结束时间
                    tv_jssj.setText("结束时间");
                    tv_jlqgjs.setText("距抢购结束");
                    yjs.setVisibility(View.GONE);
                    ll_dtjs.setVisibility(View.VISIBLE);
                    btnTwo.setVisibility(View.VISIBLE);
                    CountDownTimer countDownTimer = new CountDownTimer(last_mils, countDownInterval) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            millisUntilFinished = millisUntilFinished / 1000;
                            setTimeShow(millisUntilFinished, helper);
                        }

                        @Override
                        public void onFinish() {
                            reSetTimeShow(helper);
                            yjs.setVisibility(View.VISIBLE);
                            ll_dtjs.setVisibility(View.GONE);
                        }
                    }.start();
                    int keys = (int) item.getGoods_id() + resoure;
                    Logger.i("=====PreheatAdapter——key====", "liaohao：" + item.getMPN() + " goodsid：" + item.getGoods_id() + " key：" + keys);
                    helper.getView(R.id.tv_days).setTag(countDownTimer);
                    countDownMap.put(keys, countDownTimer);
                } else//已结束
                {
                    reSetTimeShow(helper);
                    rl_djs.setVisibility(View.GONE);
                    yjs.setVisibility(View.VISIBLE);
                    ll_dtjs.setVisibility(View.GONE);
                    double price = item.getPrice();
                    if (price > 0) {//有价格
                        btnTwo.setVisibility(View.GONE);
                    }

                }
            } else {
                rl_djs.setVisibility(View.GONE);
            }
        }

        // A buyer rate of zero or below hides the fee, overriding the visibility set in the price
        // branch.
        if (MemoryData.getBuyer_rate() <= 0) {
            tv_dgf.setVisibility(View.GONE);
        }
        //有价格时按库存决定是否显示卖光
        if (hasprice) {
            //可以购买的需要与现有数量做对比
            if (item.getStock_amount() < item.getMin_amount()) {//卖光的显示卖光
                // This is needed again because the timer branches set btnTwo to VISIBLE after the
                // price branch had hidden it for sold-out stock.
                iv_maiguang.setVisibility(View.VISIBLE);
                btnTwo.setVisibility(View.GONE);
            } else {
                iv_maiguang.setVisibility(View.GONE);
            }
        }
        if (item.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
            tv_lianxikefu.setVisibility(View.VISIBLE);
        }


    }


    /**
     * The total for the minimum order is the list price times the minimum quantity, rounded to two
     * decimals. For example, 2.5 times 100 gives 250.
     */
    private Double getMinPrice(double realPrice, double minOrderQty) {
        return NumberFormatUtils.formatDoubleToWithTwoDecimal(realPrice * minOrderQty);
    }

    /**
     * Clears and disables the unused image slots when fewer than three images exist. With more
     * than three images, nothing is cleared. With zero images the method is not called, and the
     * caller clears all three slots itself.
     */
    private void setmImageBg(int images_count, ImageView[] ivs) {
        if (images_count > 3) {
            return;
        }
        // A count of exactly 3 matches neither branch, because every slot already has an image.
        if (images_count == 1) {
            ivs[1].setImageResource(0);
            ivs[1].setClickable(false);
            ivs[2].setImageResource(0);
            ivs[2].setClickable(false);
        } else if (images_count == 2) {
            ivs[2].setImageResource(0);
            ivs[2].setClickable(false);
        }
    }

    /**
     * 根据KEY值取消所有的定时器
     */
    public void cancelAllTimers() {

        // Returns early if there is no map to walk.
        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG", "size :  " + countDownMap.size());
        // The loop walks the entries by index, using keyAt to get each key.
        int size = countDownMap.size();//遍历map集合
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }

        }
        // A new empty map replaces the old one. Timers still referenced from view tags have
        // already been cancelled in the loop above.
        countDownMap = new SparseArray<CountDownTimer>();
    }


    /**
     * 设置界面上的时间
     *
     * @param millisUntilFinished 剩余秒数
     */
    private void setTimeShow(long millisUntilFinished, BaseViewHolder helper) {
        // Splits a count of seconds into days and time parts. For example, 90061 seconds gives day
        // 1, house 25 − 24 = 1, minute 1501 % 60 = 1 and second 1.
        long day = millisUntilFinished / 3600 / 24;
        long house = millisUntilFinished / 3600 - day * 24;
        long minute = millisUntilFinished / 60 % 60;
        long second = millisUntilFinished % 60;

        helper.setText(R.id.tv_days, day + "");
        String hour;
        String min;
        String sd;

        // The seconds are decremented by one before display. Below zero they wrap to 59 and borrow
        // a minute, and a minute below zero wraps to 59 and borrows an hour. For example, 3600
        // seconds gives 1:00:00, which displays as 00:59:59. tv_days is written before this step
        // and does not change.
        second--;
        if (second < 0) {
            minute--;
            if (minute < 0) {
                house--;
                minute = 59;
            }

            second = 59;
        }

        // Each part fills two single-digit views. Values under 10 get a leading "0", and otherwise
        // the number's two characters are split, so 17 becomes "1" and "7".
        if (house < 10) {
            helper.setText(R.id.tv_hour1, "0");
            helper.setText(R.id.tv_hour2, house + "");
        } else {
            hour = house + "";
            helper.setText(R.id.tv_hour1, hour.substring(0, 1));
            helper.setText(R.id.tv_hour2, hour.substring(1, 2));
        }
        if (minute < 10) {
            helper.setText(R.id.tv_min1, "0");
            helper.setText(R.id.tv_min2, minute + "");
        } else {
            min = minute + "";
            helper.setText(R.id.tv_min1, min.substring(0, 1));
            helper.setText(R.id.tv_min2, min.substring(1, 2));
        }
        if (second < 10) {
            helper.setText(R.id.tv_sd1, "0");
            helper.setText(R.id.tv_sd2, second + "");
        } else {
            sd = second + "";
            helper.setText(R.id.tv_sd1, sd.substring(0, 1));
            helper.setText(R.id.tv_sd2, sd.substring(1, 2));
        }
    }

    /**
     * 清空界面上的时间
     *
     * @param helper
     */
    private void reSetTimeShow(BaseViewHolder helper) {
        // Sets every digit view to "0". This runs when a countdown finishes or the sale has ended.
        helper.setText(R.id.tv_days, "0");
        helper.setText(R.id.tv_hour1, "0");
        helper.setText(R.id.tv_hour2, "0");
        helper.setText(R.id.tv_min1, "0");
        helper.setText(R.id.tv_min2, "0");
        helper.setText(R.id.tv_sd1, "0");
        helper.setText(R.id.tv_sd2, "0");
    }

    /**
     * Passes the raw price to OrderUtils.getListPrice. The result is both the shown unit price and
     * the base for the minimum-order total.
     */
    private double getLastPrice(double price) {
        return OrderUtils.getListPrice(price);
    }


    /**
     * Cancels the timer stored in this row's tag when the row is recycled. Its entry in
     * countDownMap stays until cancelAllTimers runs.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder.getView(R.id.tv_days) != null) {
            CountDownTimer timer = (CountDownTimer) holder.getView(R.id.tv_days).getTag();
            if (timer != null)
                timer.cancel();
        }

    }

    /**
     * The callbacks that convert's click handlers invoke, each carrying the item, MPN or image
     * list the click relates to.
     */
    public interface OnBtnClickListener {
        /*
        点击了报价
        */
        void OnClickMyOffer(GetGoodsListResponse.GoodsItem goodsItem, boolean isMyOffer);

        void OnClickLock();

        /*
        点击了加购物车
        */
        void OnClickAddCar(GetGoodsListResponse.GoodsItem goodsItem);

        /*
        点击了转发
        */
        void OnClickForward(GetGoodsListResponse.GoodsItem goodsItem);

        /*
        点击了联系客服
        */
        void OnClickCustomerService(String goodsName);

        /*
        点击了复制
        */
        void OnCopyLiaoHao(String name);

        /*
       点击图片
       */

        void OnClickImage(List<GetGoodsListResponse.ImgItem> imglist, int posintion);


    }


}
