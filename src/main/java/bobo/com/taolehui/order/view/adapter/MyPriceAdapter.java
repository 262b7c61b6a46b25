/*
 * Binds bid-list rows for a RecyclerView through BaseQuickAdapter. convert fills the text, label
 * image and buttons from each JingJiaItem, sends button taps to an OnBtnClickListener, and starts
 * a one-second CountDownTimer toward the item's end time. Each timer can be reached two ways. A
 * tag on the holder's days view lets the next bind of that holder cancel it, and countDownMap lets
 * cancelAllTimers stop every timer. onTick passes whole seconds to setTimeShow, which splits them
 * into a day count and two-digit hour, minute and second views; reSetTimeShow zeroes those views
 * once the time is up.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyPriceAdapter extends BaseQuickAdapter<GetPriceListResponse.JingJiaItem, BaseViewHolder> {

    /**
     * Offset added to the bid id to form the countDownMap key; for bid id 5 the key is 1002.
     */
    private int resoure = 0x3E5;//997
    /**
     * Tick period in milliseconds. onTick runs about once per second and divides the remaining
     * milliseconds by 1000, dropping the fraction.
     */
    private long countDownInterval = 1 * 1000;
    /**
     * Holds every started timer, keyed by resoure plus the bid id, so cancelAllTimers can stop
     * them. A re-bind of the same item cancels the earlier timer before replacing the map entry.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Receives button taps. It may be null, in which case every click handler does nothing.
     */
    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context goes into the base class's mContext field, which convert uses for Glide and for
     * resource colours.
     */
    public MyPriceAdapter(Context mContext) {
        super(R.layout.list_price_item);
        this.mContext = mContext;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetPriceListResponse.JingJiaItem item) {
        if (item == null) {
            return;
        }
        TextView tvStatus = helper.getView(R.id.tv_price_status);
        Button btnTwo = helper.getView(R.id.btn_two);
        Button btnOne = helper.getView(R.id.btn_one);
        TextView tvDetail = helper.getView(R.id.tv_myprice_detail);
        ImageView ivPic=helper.getView(R.id.iv_pic);
        // Loads the item's image URL with a fixed style query string appended to it.
        Glide.with(mContext).load(item.getImg_url() + "?x-oss-process=style/small").into(ivPic);
        LinearLayout layoutItem = helper.getView(R.id.price_item_layout);
        ImageView ivPriceType = helper.getView(R.id.iv_price_type);
        TextView tvGoodsid = helper.getView(R.id.tv_xinghao);
        tvGoodsid.setText(item.getJingjia_name());
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvMoney.setText("￥" + item.getLast_price());
        TextView tvZhaobiao = helper.getView(R.id.tv_item_chaobiao);
        TextView tvYingfu = helper.getView(R.id.tv_yingfu_money);
        tvYingfu.setText("￥" + item.getMy_price());
        TextView tvLiebie = helper.getView(R.id.tv_liebei);
        tvLiebie.setText("报名" + item.getBaoming_counts() + "人");
        TextView tvChujia = helper.getView(R.id.tv_dc);
        tvChujia.setText("出价" + item.getChujia_counts() + "次");
        TextView tvEndTime = helper.getView(R.id.price_endtime_text);
        tvEndTime.setText(item.getReal_end_time());
        TextView tvShui = helper.getView(R.id.tv_price_shui);
        if (item.getInclude_tax() == 1) {
            tvShui.setVisibility(View.VISIBLE);
        } else {
            tvShui.setVisibility(View.GONE);
        }
        // Chooses the status label image and whether price_item_layout shows; only status 1 shows
        // the layout. A status outside 0 to 2 changes neither, so a reused holder keeps the
        // previous row's label and layout.
        if (item.getJingjia_satus() == 0) {
            ivPriceType.setImageResource(R.mipmap.list_label_04);
            layoutItem.setVisibility(View.GONE);
        } else if (item.getJingjia_satus() == 1) {
            ivPriceType.setImageResource(R.mipmap.list_label_01);
            layoutItem.setVisibility(View.VISIBLE);
        } else if (item.getJingjia_satus() == 2) {
            ivPriceType.setImageResource(R.mipmap.list_label_02);
            layoutItem.setVisibility(View.GONE);
        }
        // The first matching branch wins, so an item in status 1 shows the re-quote state even
        // when is_hit is 1. A combination that matches no branch leaves the status text and
        // buttons as the holder last had them. Only the completed branch sets btnTwo's colour and
        // background.
        if (item.getJingjia_satus() == 1) {//竞价中
            tvStatus.setText("竞价中");
            btnOne.setText("重新报价");
            btnOne.setVisibility(View.VISIBLE);
            btnOne.setTextColor(mContext.getResources().getColor(R.color.color_FF751C));
            btnOne.setBackgroundResource(R.drawable.btn_border_orange_backgroud);
            btnTwo.setVisibility(View.GONE);
        } else if ((item.getJingjia_satus()) == 2 && (item.getIs_hit() == 0)) {
            tvStatus.setText("已取消");
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.GONE);
            tvZhaobiao.setVisibility(View.GONE);
        } else if ((item.getIs_hit() == 1) && (item.getSubmit_status() == 2)) {//预定中，待付款
            tvStatus.setText("待付款");
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText("立即付款");
        } else if ((item.getIs_hit() == 1) && (item.getSubmit_status() == 10)) {
            tvStatus.setText("已完成");
            btnTwo.setText("查看订单");
            btnOne.setVisibility(View.GONE);
            btnTwo.setTextColor(mContext.getResources().getColor(R.color.color_A3A3A3));
            btnTwo.setBackgroundResource(R.drawable.btn_border_hui_backgroud);
            btnTwo.setVisibility(View.VISIBLE);
        }
        // This runs after the branch chain, so submit_status alone decides tvZhaobiao's final
        // visibility and overrides the hide done in the cancelled branch.
        if (item.getSubmit_status() == 1) {
            tvZhaobiao.setVisibility(View.VISIBLE);
        } else {
            tvZhaobiao.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so they capture the current item. btnTwo always
        // calls onClickGoToPayDetail, whether its label reads pay or view order.
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickGoToPayDetail(item.getOrder_no());
            }
        });
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnClickToPriceDetail(item.getJingjia_id(), item.getOrder_no());
            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnClickToPriceDetail(item.getJingjia_id(), item.getOrder_no());
            }
        });
        // This must run before a new timer starts. A recycled holder may still carry a running
        // timer from the row it showed before, and that timer would keep writing the old row's
        // countdown into these views.
        Object previousTimer = helper.getView(R.id.tv_days).getTag();
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
        }
        String endTime = item.getReal_end_time();
        // With an empty end time no timer starts and the countdown views are left untouched.
        if (!StringUtils.isEmpty(endTime)) {
            long endMillis = TimeUtils.getMillis(endTime, "yyyy-MM-dd HH:mm:ss", true);
            long currentMillis = System.currentTimeMillis();
            // Example: an end time 90 seconds ahead gives 90000 ms, so the timer ticks about 90
            // times and then calls onFinish.
            long countdownValue = endMillis - currentMillis;
            if (countdownValue > 0) {//时间差大于0
                // The timer captures this holder, not the item. If the holder is rebound to
                // another row before the timer finishes, the timer is cancelled on that bind.
                CountDownTimer countDownTimer = new CountDownTimer(countdownValue, countDownInterval) {
                    @Override
                    public void onTick(long l) {
                        long second = l / 1000;
                        setTimeShow(second, helper);
                    }

                    @Override
                    public void onFinish() {
                        reSetTimeShow(helper);
                    }
                }.start();
                // The long bid id is narrowed to int before the offset is added.
                int code = resoure + (int) item.getJingjia_id();
                // Tags the days view with the timer so code holding the view can reach it. The
                // next bind of this holder reads the tag to cancel the timer.
                helper.getView(R.id.tv_days).setTag(countDownTimer);
                // Cancelling the timer already stored under this key keeps one live timer per bid
                // in the map, even when the same item is bound again in another holder.
                CountDownTimer previous = countDownMap.get(code);
                if (previous != null) {
                    previous.cancel();
                }
                countDownMap.put(code, countDownTimer);
            } else {
                // An end time that has already passed shows all zeros at once instead of starting
                // a timer.
                reSetTimeShow(helper);
            }
        }

    }

    /**
     * 取消所有倒计时recyclerView定时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG", "size :  " + countDownMap.size());
        // The size is read once, and entries are only cancelled, not removed, during the loop, so
        // the indices stay valid. Replacing the map afterwards drops the references, and timers
        // from later binds go into the new map.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap = new SparseArray<CountDownTimer>();
    }


    /**
     * Splits a seconds count into days, hours within the day, minutes and seconds, then shows one
     * second less than s, borrowing from minutes and hours when seconds drop below zero. Example:
     * s = 3600 gives day 0, hour 1, min 0, second 0. The decrement makes second -1 and min -1, so
     * hour becomes 0 and the display reads 00:59:59. After the days are removed, hours stay below
     * 24, so each two-digit branch has exactly two characters to split.
     */
    private void setTimeShow(long s, BaseViewHolder helper) {
        int day = (int) (s / (60 * 60) / 24);
        int hour;

        hour = (int) (s / (60 * 60) - day * 24);

        int min = (int) ((s / 60) % 60);
        int second = (int) (s % 60);
        // The day count is written before the one-second decrement and is never borrowed from, so
        // it reflects s itself.
        helper.setText(R.id.tv_days, day + "");
        second--;
        if (second < 0) {
            if (--min < 0) {
                hour--;
                min = 59;
            }
            second = 59;
        }
        if (hour < 10) {
            helper.setText(R.id.tv_hour1, "0");
            helper.setText(R.id.tv_hour2, hour + "");
        } else {
            String hour1 = hour + "";
            helper.setText(R.id.tv_hour1, hour1.substring(0, 1));
            helper.setText(R.id.tv_hour2, hour1.substring(1, 2));
        }
        if (min < 10) {
            helper.setText(R.id.tv_min1, "0");
            helper.setText(R.id.tv_min2, min + "");
        } else {
            String min1 = min + "";
            helper.setText(R.id.tv_min1, min1.substring(0, 1));
            helper.setText(R.id.tv_min2, min1.substring(1, 2));
        }
        if (second < 10) {
            helper.setText(R.id.tv_sd1, "0");
            helper.setText(R.id.tv_sd2, second + "");
        } else {
            String second1 = second + "";
            helper.setText(R.id.tv_sd1, second1.substring(0, 1));
            helper.setText(R.id.tv_sd2, second1.substring(1, 2));
        }

    }

    /**
     * Sets the day view and all six digit views to "0"; it is called from onFinish and when the
     * end time has already passed.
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
     * Row callbacks. onClickGoToPayDetail gets the order number from btnTwo, and
     * OnClickToPriceDetail gets the bid id and order number from btnOne or the detail text.
     */
    public interface OnBtnClickListener {
        void onClickGoToPayDetail(String orderNo);

        void OnClickToPriceDetail(long id, String order_no);
    }
}
