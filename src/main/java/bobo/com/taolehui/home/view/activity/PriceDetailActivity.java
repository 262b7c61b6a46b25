/*
 * Shows one bidding auction in detail and lets the user sign up, place bids or open the resulting
 * order. On each resume or successful bid, initData asks PriceDetailPresenter for the item. The
 * presenter calls back loadDetailData, and setOnText then fills every view, picks the action
 * button's mode and starts a countdown. The countdown timers live in countDownMap and are keyed
 * from the auction id. They are cancelled on refresh and in onDestroy, and while running they
 * write digits into the countdown TextViews on each tick.
 */
package bobo.com.taolehui.home.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.SendChuJiaEvent;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.params.SubmitPriceParams;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.model.serverAPI.PriceDetailCommand;
import bobo.com.taolehui.home.model.serverAPI.PriceDetailCommandAPI;
import bobo.com.taolehui.home.presenter.PriceDetailPresenter;
import bobo.com.taolehui.home.view.adapter.MpagerAdapter;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * MVP view for the auction detail screen: the presenter does the network work and reports back
 * through loadDetailData, baoJiaSuccess and loadFail.
 */
public class PriceDetailActivity extends MvpActivity<PriceDetailPresenter> implements PriceDetailView {


    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_price_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_price_end_time)
    TextView tv_price_end_time;
    @BindView(R.id.tv_price_detail_money)
    TextView tv_price_detail_money;
    @BindView(R.id.tv_price_detail_zhengzai)
    TextView tv_price_detail_zhengzai;
    @BindView(R.id.tv_price_myprice)
    TextView tvDetailMyPrice;
    @BindView(R.id.tv_price_currentmoney)
    TextView tvDetailCurrentMoney;
    @BindView(R.id.tv_price_qipaijia)
    TextView tvDetailQiPaiJia;
    @BindView(R.id.tv_price_jiajiafudu)
    TextView tvDetailFudu;
    @BindView(R.id.tv_price_yanshizhouqi)
    TextView tvDetailZhouQi;
    @BindView(R.id.tv_price_paimaileixing)
    TextView tvDetailLeiXing;
    @BindView(R.id.tv_price_baozhengjin)
    TextView tvDetailBaoZhengJIn;
    @BindView(R.id.iv_price_detail)
    ImageView iv_price_detail;
    @BindView(R.id.tv_price_singup)
    TextView tvDetailSingup;
    @BindView(R.id.tv_price_offer)
    TextView tvDetailoffer;
    @BindView(R.id.tv_price_watch)
    TextView tvDetailwatch;
    @BindView(R.id.btn_subtract)
    Button btn_subtract;
    @BindView(R.id.et_pricedetail_baojia)
    EditText et_pricedetail_baojia;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_submit_price)
    Button btn_submit_price;
    @BindView(R.id.tv_price_dtail_jingjiatype)
    TextView tv_price_dtail_jingjiatype;
    @BindView(R.id.tv_baozhengjinxuzhi)
    TextView tv_baozhengjinxuzhi;
    @BindView(R.id.iv_title_bar_back)
    ImageView imageView;
    @BindView(R.id.tv_price_chengjiao)
    TextView tv_price_chengjiao;
    @BindView(R.id.tv_price_end)
    TextView tv_price_end;
    @BindView(R.id.ll_djs)
    LinearLayout ll_djs;
    @BindView(R.id.iv_pricedetail1)
    ImageView iv_pricedetail1;
    @BindView(R.id.tv_price_shui)
    TextView tvPriceShui;
    @BindView(R.id.pricedetail_liuzhijia_layout)
    LinearLayout pricedetail_liuzhijia_layout;
    @BindView(R.id.tv_price_liuzhijia)
    TextView tvPrice_liuzhijia;
    @BindView(R.id.ll_pricestatus)
    LinearLayout ll_pricestatus;


    /**
     * Intent extra carrying the auction id; it is re-read on every initData and is null if the
     * activity was started without it.
     */
    private PriceExtra extra;

    /**
     * Mode of btn_submit_price, chosen in setOnText: 1 sign up, 2 submit a bid, 3 and 4 open the
     * order; -1 until data arrives. Branches that disable or hide the button do not assign it, so
     * the previous mode stays.
     */
    private int buttonType = -1;
    /**
     * Latest item shown; the click handlers read step price, ids and order number from it, so they
     * depend on setOnText having run.
     */
    GetPriceListResponse.JingJiaItem jingJiaItem;

    @Override
    public void loadFail(String msg) {

    }


    private GetPriceListResponse.JingJiaItem item;

    /**
     * Presenter callback with fresh auction data; it stores the item and repaints the whole
     * screen.
     */
    @Override
    public void loadDetailData(GetPriceListResponse.JingJiaItem item) {
        this.item = item;
        setOnText(item);
    }

    /**
     * 竞价操作
     */
    @Override
    public void baoJiaSuccess() {
        // After a bid succeeds, reloading the item shows the new last price, counts and button
        // state.
        initData();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the screen current after returning from the sign-up,
        // deposit or order pages.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before the activity is torn down so no tick writes into destroyed
        // views.
        cancelAllTimers();
        super.onDestroy();
    }

    /**
     * Routes the four clickable views; the submit button's action depends on buttonType rather
     * than on its label.
     */
    @OnClick({R.id.btn_subtract, R.id.btn_submit_price, R.id.btn_add, R.id.tv_baozhengjinxuzhi})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_subtract:
                // An empty field is ignored here, so Double.valueOf never sees an empty string.
                if (!et_pricedetail_baojia.getText().toString().isEmpty()) {
                    double myPrice = Double.valueOf(et_pricedetail_baojia.getText().toString());
                    double toatalPrice = myPrice - jingJiaItem.getStep_price();
                    // The bid may not go below the current last price: with 120 typed, step 10 and
                    // last price 115, 110 is refused and the field is rewritten as 120.0.
                    if (toatalPrice < jingJiaItem.getLast_price()) {
                        et_pricedetail_baojia.setText("" + myPrice);
                    } else {
                        et_pricedetail_baojia.setText("" + toatalPrice);
                    }
                }
                break;
            case R.id.btn_submit_price:
                // Any other value, including the initial -1, makes the click do nothing.
                switch (buttonType) {
                    case 1:
                        GetPriceListParams params = new GetPriceListParams();
                        params.setJingjia_config_id(jingJiaItem.getJingjia_config_id());
                        mPresenter.baoMing(params);
                        break;
                    case 2:
                        //  提交报价
                        AutoDialogHelper.showContent(mContext, "是否确认出价¥" + et_pricedetail_baojia.getText().toString() + "？",
                                new AutoDialogHelper.OnConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        // The amount is re-checked when the user confirms, because
                                        // the field can be cleared while the dialog is open.
                                        if (et_pricedetail_baojia.getText().toString().isEmpty()) {
                                            return;
                                        }
                                        SubmitPriceParams params1 = new SubmitPriceParams();
                                        params1.setMy_price(Double.valueOf(et_pricedetail_baojia.getText().toString()));
                                        params1.setJingjia_id(jingJiaItem.getJingjia_id());
                                        mPresenter.submitPrice(params1);
                                    }
                                }).show();
                        break;
                    case 3:
                        // Modes 3 and 4 both open the order detail page for the item's order
                        // number.
                        mPresenter.goToDingdanDetail(jingJiaItem.getOrder_no());
                        break;
                    case 4:
                        mPresenter.goToDingdanDetail(jingJiaItem.getOrder_no());
                        break;
                }
                break;

            case R.id.btn_add:
                // Adds one step to the typed amount with no upper limit; for example 110 with step
                // 10 becomes 120.0.
                if (!et_pricedetail_baojia.getText().toString().isEmpty()) {
                    double myPrice = Double.valueOf(et_pricedetail_baojia.getText().toString());
                    double toatalPrice = myPrice + jingJiaItem.getStep_price();
                    et_pricedetail_baojia.setText("" + toatalPrice);
                }
                break;
            case R.id.tv_baozhengjinxuzhi:
                mPresenter.goToBaoZhengPage();
                break;
        }
    }


    /**
     * Copies every field of the item into the views, then derives three things from it: the
     * suggested bid, the button mode and the countdown target.
     */
    private void setOnText(GetPriceListResponse.JingJiaItem bean) {
        //服务器返回出价
        jingJiaItem = bean;
        tvDetailTitle.setText(bean.getJingjia_name());
        tvDetailMyPrice.setText("￥" + bean.getMy_price());
        tvDetailCurrentMoney.setText("￥" + bean.getLast_price());
        tvDetailSingup.setText("报名" + bean.getBaoming_counts() + "人");
        tvDetailoffer.setText("出价" + bean.getChujia_counts() + "次");
        tvDetailwatch.setText("围观" + bean.getWeiguan_counts() + "次");
        tvDetailBaoZhengJIn.setText("￥" + bean.getBaozheng_price());
        tvDetailQiPaiJia.setText("￥" + bean.getBase_price());
        // A maximum step of 0 means a single fixed step; otherwise the range is shown, for example
        // ￥10至￥50.
        if (bean.getStep_price_max() == 0) {
            tvDetailFudu.setText("￥" + bean.getStep_price());
        } else {
            tvDetailFudu.setText("￥" + bean.getStep_price() + "至￥" + bean.getStep_price_max());
        }
        tvDetailZhouQi.setText(bean.getStay_miniutes() + "分钟/次");
        tvDetailLeiXing.setText(bean.getJingjia_type());
        // Loads the picture as a Bitmap into a SimpleTarget and sets it on the ImageView by hand
        // when it is ready.
        Glide.with(mContext).load(bean.getImg_url()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                iv_price_detail.setImageBitmap(resource);
            }
        });
        //出价布局最后的价格
        if (bean.getLast_price() <= 0) {
            // Pre-fills the bid field. With no last price it uses the starting price, or the step
            // if that is also unset. Otherwise it uses last price plus one step, so a last price
            // of 100 with step 10 suggests 110.
            if (bean.getBase_price() <= 0) {
                et_pricedetail_baojia.setText("" + bean.getStep_price());
            } else {
                et_pricedetail_baojia.setText("" + bean.getBase_price());
            }
        } else {
            et_pricedetail_baojia.setText("" + (bean.getLast_price() + bean.getStep_price()));
        }

        // The tax note is shown only when include_tax is exactly 1.
        if (bean.getInclude_tax() == 1) {
            tvPriceShui.setVisibility(View.VISIBLE);
        } else {
            tvPriceShui.setVisibility(View.GONE);
        }
        //流之价
        if (bean.getLiuzhi_price() > 0) {
            // The reserve price row appears only for a positive value.
            tvPrice_liuzhijia.setText("￥" + bean.getLiuzhi_price());
            pricedetail_liuzhijia_layout.setVisibility(View.VISIBLE);
        } else {
            pricedetail_liuzhijia_layout.setVisibility(View.GONE);
        }
        // Button state comes from the sign-up flag, the auction status (0 not started, 1 running,
        // 2 ended), whether the user won, and the submit status. The branches are tried in order
        // and the first match wins.
        if (bean.getIs_baoming() == 0) {
            btn_submit_price.setText("报名交保证金");
            btn_submit_price.setEnabled(true);
            btn_submit_price.setVisibility(View.VISIBLE);
            buttonType = 1;
        } else if (bean.getIs_baoming() == 1 && bean.getJingjia_satus() == 0) {
            btn_submit_price.setText("报名成功等待竞价");
            btn_submit_price.setEnabled(false);
            btn_submit_price.setVisibility(View.VISIBLE);
        } else if (bean.getIs_baoming() == 1 && bean.getJingjia_satus() == 2 && bean.getIs_hit() == 0) {
            btn_submit_price.setVisibility(View.GONE);
        } else if (bean.getIs_baoming() == 1 && bean.getJingjia_satus() == 2 && bean.getIs_hit() == 1
                && bean.getSubmit_status() == 10) {
            btn_submit_price.setVisibility(View.VISIBLE);
            btn_submit_price.setText("查看订单");
            btn_submit_price.setEnabled(true);
            buttonType = 3;
            if (bean.getOrder_no().isEmpty()) {
                btn_submit_price.setVisibility(View.GONE);
            } else {
                btn_submit_price.setVisibility(View.VISIBLE);
            }
        } else if (bean.getIs_baoming() == 1 && bean.getJingjia_satus() == 2 && bean.getIs_hit() == 1
                && bean.getSubmit_status() != 10) {
            if (bean.getOrder_no().isEmpty()) {
                btn_submit_price.setVisibility(View.GONE);
            } else {
                btn_submit_price.setVisibility(View.VISIBLE);
            }
            btn_submit_price.setVisibility(View.VISIBLE);
            btn_submit_price.setText("立即支付");
            btn_submit_price.setEnabled(true);
            buttonType = 4;
        } else if (bean.getIs_baoming() == 1) {
            // Remaining signed-up cases, such as an auction in progress, allow submitting a bid.
            buttonType = 2;
            btn_submit_price.setText("提交报价");
            btn_submit_price.setEnabled(true);
            btn_submit_price.setVisibility(View.VISIBLE);
        }

        // Status picks the countdown target: the start time before the auction opens, and the real
        // end time while it runs or after it ends.
        if (bean.getJingjia_satus() == 0) {
            tv_price_detail_zhengzai.setText("未开始");
            tv_price_end.setText("距开始：");
            ll_djs.setVisibility(View.VISIBLE);
            ll_pricestatus.setVisibility(View.GONE);
            startDaoJiShi(bean.getBegin_time(), bean.getJingjia_id());
        } else if (bean.getJingjia_satus() == 1) {
            tv_price_detail_zhengzai.setText("竞价中");
            tv_price_end.setText("距结束：");
            startDaoJiShi(bean.getReal_end_time(), bean.getJingjia_id());
            ll_djs.setVisibility(View.VISIBLE);
            ll_pricestatus.setVisibility(View.GONE);
        } else if (bean.getJingjia_satus() == 2) {
            tv_price_detail_zhengzai.setText("已结束");
            tv_price_end.setText("结束时间：");
            // For an ended auction the end time is shown as text and the countdown block is
            // hidden.
            tv_price_end_time.setText(bean.getReal_end_time());
            tv_price_end_time.setVisibility(View.VISIBLE);
            ll_djs.setVisibility(View.GONE);
            ll_pricestatus.setVisibility(View.GONE);
            // When the parsed end time is not in the future, startDaoJiShi only zeroes the
            // countdown digits.
            startDaoJiShi(bean.getReal_end_time(), bean.getJingjia_id());
        }
        // Deal status 1 shows the failed result. Status 2 shows the final price, with the success
        // banner only when the user won. Both make the result block visible, overriding the GONE
        // set above.
        if (bean.getJingjia_deal_status() == 1) {//流拍
            iv_pricedetail1.setImageResource(R.mipmap.ic_price_fail);
            tv_price_dtail_jingjiatype.setText("竞价已流拍");
            tv_price_dtail_jingjiatype.setTextColor(Color.parseColor("#F85458"));
            tv_price_chengjiao.setVisibility(View.GONE);
            tv_price_detail_money.setVisibility(View.GONE);
            ll_pricestatus.setVisibility(View.VISIBLE);
        } else if (bean.getJingjia_deal_status() == 2 && bean.getIs_hit() == 1) {//成交
            iv_pricedetail1.setImageResource(R.mipmap.ic_price_success);
            tv_price_dtail_jingjiatype.setText("恭喜您已成交");
            tv_price_dtail_jingjiatype.setTextColor(Color.parseColor("#15B456"));
            tv_price_detail_money.setText("￥" + bean.getLast_price());
            ll_pricestatus.setVisibility(View.VISIBLE);
        } else if (bean.getJingjia_deal_status() == 2) {
            ll_pricestatus.setVisibility(View.VISIBLE);
            tv_price_detail_money.setText("￥" + bean.getLast_price());
        }
    }


    protected GetPriceListParams params = new GetPriceListParams();

    /**
     * Tick period in milliseconds, so onTick fires about once per second.
     */
    private long countDownInterval = 1000;// 间隔时间

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as both context and view, plus a command object for the
        // price detail API.
        mPresenter = new PriceDetailPresenter(this, this, new PriceDetailCommand(PriceDetailCommandAPI.class, this));
    }

    @Override
    protected void initTitle() {
        getMyTitleBar()
                .setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitleText(R.string.jingjiadetail)
                .setRightText("刷新")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh does nothing until the extra is known. Otherwise it stops
                        // running timers, posts SendChuJiaEvent with the auction id on the shared
                        // bus and requests the item again.
                        if (extra != null) {
                            cancelAllTimers();
                            BusManager.getBus().post(new SendChuJiaEvent(extra.getJingjia_id()));
                            mPresenter.getPriceInfo(extra.getJingjia_id());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_price_detail;
    }


    @Override
    protected void initView() {
        // Keeping two offscreen pages means the adjacent fragments stay alive while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MpagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Normalises the bid text as it is typed. Each setText here runs this watcher again on the
        // corrected text.
        et_pricedetail_baojia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two decimals: "12.345" is cut to "12.34" and the cursor moves to
                // the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_pricedetail_baojia.setText(s);
                        et_pricedetail_baojia.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_pricedetail_baojia.setText(s);
                    et_pricedetail_baojia.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is reduced to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_pricedetail_baojia.setText(s.subSequence(0, 1));
                        et_pricedetail_baojia.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The extra is read again each time, so a later intent extra is not picked up here.
        extra = (PriceExtra) getIntentExtra(PriceExtra.getExtraName());
        if (extra != null) {
            mPresenter.getPriceInfo(extra.getJingjia_id());
        }
    }


    /**
     * Starts the countdown to restTime for one auction, replacing any timer already running for
     * the same auction. An empty time string starts nothing.
     */
    private void startDaoJiShi(String restTime, long jingjiaId) {
        if (!StringUtils.isEmpty(restTime)) {
            // The time string is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch
            // milliseconds, which are compared with the device clock.
            long target = TimeUtils.getMillis(restTime, "yyyy-MM-dd HH:mm:ss", true);
            long thistime = System.currentTimeMillis();
            long time = target - thistime;
            if (time > 0) {
                CountDownTimer timer = new MyCountDownTimer(time, countDownInterval).start();
                // The map key is the auction id cast to int plus resoure; for example, id 5 gives
                // key 1003.
                int zhengshu = ((int) jingjiaId) + resoure;
                // The newest timer is also attached as a tag on the days view.
                findViewById(R.id.tv_days).setTag(timer);
                // A timer under the same key is cancelled before being replaced, so two timers
                // never write the same digits.
                CountDownTimer old = countDownMap.get(zhengshu);
                if (old != null) {
                    old.cancel();
                }
                countDownMap.put(zhengshu, timer);
            } else {
                // A target at or before now shows all zeros instead of starting a timer.
                reSetTimeShow(getWindow().getDecorView());
            }
        }
    }

    /**
     * Offset added to the auction id to form the countDownMap key.
     */
    private int resoure = 998;//固定值

    /**
     * Running countdown timers by key; cancelAllTimers replaces it with an empty map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * 取消所有的计时器
     */
    public void cancelAllTimers() {
        // A null map means there is nothing to cancel.
        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG----", "size :  " + countDownMap.size());
        for(int i = 0,size = countDownMap.size(); i < size; i++){
            int key = countDownMap.keyAt(i);
            CountDownTimer cd = countDownMap.get(key);
            if(cd != null){
                cd.cancel();
            }
        }
        // A fresh map drops the cancelled timers so later calls start from empty.
        countDownMap = new SparseArray<>();
    }

    //时间显示
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * Counts down on the main thread and redraws the shared countdown digits from the
         * activity's decor view.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds, so 5999 ms displays as 5
            // seconds' worth.
            long leaveTime = millisUntilFinished / 1000;
            setTimeShow(leaveTime, getWindow().getDecorView());
        }

        @Override
        public void onFinish() {
            reSetTimeShow(getWindow().getDecorView());
        }
    }

    /**
     * Splits a number of seconds into days, hours, minutes and seconds and writes each two-digit
     * part as separate digits.
     */
    private void setTimeShow(long time, View rootView) {
        long h, d, m, s;
        // Worked example: 90061 s gives 25 hours, hence 1 day and 1 hour. Minutes are 90061 / 60 =
        // 1501, and 1501 % 60 = 1. Seconds are 90061 % 60 = 1.
        h = time / 3600;
        d = (int) (h / 24);
        h = h - d * 24;
        m = time / 60 % 60;
        s = time % 60;
        ((TextView) rootView.findViewById(R.id.tv_days)).setText(d + "");
        // The seconds value shown is one lower, borrowing from minutes and then hours when it
        // drops below zero. For 3725 s this displays 0 days 01:02:04.
        s--;
        if (s < 0) {
            m--;
            if (m < 0) {
                h--;
                m = 59;
            }
            s = 59;
        }
        // Values below 10 get a leading "0"; otherwise the first two characters of the number fill
        // the two digit views.
        if (h < 10) {
            ((TextView) rootView.findViewById(R.id.tv_hour1)).setText("0");
            ((TextView) rootView.findViewById(R.id.tv_hour2)).setText("" + h);
        } else {
            ((TextView) rootView.findViewById(R.id.tv_hour1)).setText((h + "").substring(0, 1));
            ((TextView) rootView.findViewById(R.id.tv_hour2)).setText((h + "").substring(1, 2));
        }
        if (m < 10) {
            ((TextView) rootView.findViewById(R.id.tv_min1)).setText("0");
            ((TextView) rootView.findViewById(R.id.tv_min2)).setText("" + m);
        } else {
            ((TextView) rootView.findViewById(R.id.tv_min1)).setText((m + "").substring(0, 1));
            ((TextView) rootView.findViewById(R.id.tv_min2)).setText((m + "").substring(1, 2));
        }
        if (s < 10) {
            ((TextView) rootView.findViewById(R.id.tv_sd1)).setText("0");
            ((TextView) rootView.findViewById(R.id.tv_sd2)).setText("" + s);
        } else {
            ((TextView) rootView.findViewById(R.id.tv_sd1)).setText((s + "").substring(0, 1));
            ((TextView) rootView.findViewById(R.id.tv_sd2)).setText((s + "").substring(1, 2));
        }
    }

    /**
     * Puts 0 into every countdown digit, both when the timer finishes and when the target time has
     * already passed.
     */
    private void reSetTimeShow(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_days)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_hour1)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_hour2)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_min1)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_min2)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_sd1)).setText("0");
        ((TextView) rootView.findViewById(R.id.tv_sd2)).setText("0");
    }

}
