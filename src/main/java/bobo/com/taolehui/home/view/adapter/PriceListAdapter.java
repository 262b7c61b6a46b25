/*
 * Binds auction entries to list rows: each row shows the product image, name, last price, sign-up
 * and bid counts, a tax tag, a status label and a live countdown. The countdown target depends on
 * jingjia_satus: the begin time for status 0 and the real end time for statuses 1 and 2. Each
 * countdown is a CountDownTimer that is stored twice: as the tag of the row's tv_days view and in
 * countDownMap. On every rebind the timer left on the recycled row is cancelled first.
 * cancelAllTimers stops every timer in the map and starts a new, empty map.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceListAdapter extends BaseQuickAdapter<GetPriceListResponse.JingJiaItem, BaseViewHolder> {

    /**
     * Tick period in milliseconds, so onTick fires about once per second.
     */
    private long countDownInterval = 1000;
    //定义一个集合，保存所有正在运行的CountDownTimer
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Added to each item id to form the countDownMap key.
     */
    private int resoure;

    public PriceListAdapter(Context mContext, List<GetPriceListResponse.JingJiaItem> mDatas,
                            int resoure) {
        // The row layout is fixed; the list passed in becomes the adapter's data.
        super(R.layout.listitem_price, mDatas);
        this.mContext = mContext;
        countDownMap = new SparseArray<>();
        this.resoure = resoure;
    }


    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    private OnBtnClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, final GetPriceListResponse.JingJiaItem item) {
        if (item == null) {
            return;
        }
        final ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Appends a processing-style query to the image URL, so the row loads a smaller rendition
        // of the image.
        Glide.with(mContext)
                .load(item.getImg_url() + "?x-oss-process=style/small")//需要显示的图片路径
                .asBitmap()//高级功能设置asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置图片缓存能力，ALL为尽可能缓存
                .into(iv_pic);


        final LinearLayout price_item_layout = helper.getView(R.id.price_item_layout);//底层布局
        final ImageView iv_price_type = helper.getView(R.id.iv_price_type);

        // The whole row is clickable and reports the item to the listener, which must be set
        // through setListener before the user taps a row.
        helper.getView(R.id.list_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickLock(item);
            }
        });

        ((TextView) helper.getView(R.id.tv_xinghao)).setText(item.getJingjia_name());
        ((TextView) helper.getView(R.id.tv_money)).setText("￥" + item.getLast_price());
        ((TextView) helper.getView(R.id.tv_liebei)).setText("报名" + item.getBaoming_counts() + "人");
        ((TextView) helper.getView(R.id.tv_dc)).setText("出价" + item.getChujia_counts() + "次");
        final TextView tv_price_end_hint = helper.getView(R.id.tv_price_end_hint);//竞价距结束提示
        final TextView tvDate = helper.getView(R.id.price_endtime_text);//竞价结束时间
        tvDate.setText(item.getReal_end_time());
        final TextView tv_price_status_text = helper.getView(R.id.tv_price_status_text);//流拍成交信息

        TextView tv_price_shui = helper.getView(R.id.tv_price_shui);
        // include_tax is 1 for tax included and 0 for tax excluded; any value other than 1 hides
        // the tag.
        if (item.getInclude_tax() == 1) {//0:不含税 1：含税
            tv_price_shui.setVisibility(View.VISIBLE);
        }else{
            tv_price_shui.setVisibility(View.GONE);
        }

        // Rows are recycled, so the timer tagged on this view may still belong to the item shown
        // before. It is cancelled before a new one starts; otherwise its ticks would keep writing
        // the old item's time into this row.
        Object oldTimer = helper.getView(R.id.tv_days).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        //结束时间 开始时间 与服务器  获取
        if (item.getJingjia_satus() == 0) {//待开始
            iv_price_type.setImageResource(R.mipmap.list_label_04);
            price_item_layout.setVisibility(View.VISIBLE);
            tv_price_end_hint.setText("距开始：");
            daoJiShi(item.getBegin_time(), helper, item.getJingjia_id());
        } else if (item.getJingjia_satus() == 1) {//服务器返回竞价中
            iv_price_type.setImageResource(R.mipmap.list_label_01);
            price_item_layout.setVisibility(View.VISIBLE);
            tv_price_end_hint.setText("距结束：");
            daoJiShi(item.getReal_end_time(), helper, item.getJingjia_id());
        } else if (item.getJingjia_satus() == 2) {//结束
            iv_price_type.setImageResource(R.mipmap.list_label_02);
            price_item_layout.setVisibility(View.GONE);
            tv_price_end_hint.setText("距结束：");
            // For an ended auction the real end time is normally already past, so daoJiShi takes
            // the path that shows all zeros. The bottom layout is hidden anyway.
            daoJiShi(item.getReal_end_time(), helper, item.getJingjia_id());
        }


        Logger.i("===================>>>>" + item.getJingjia_satus());
        if (item.getJingjia_deal_status() == 1) {//流拍
            tv_price_status_text.setText("流拍");
            tv_price_status_text.setVisibility(View.VISIBLE);
        } else if (item.getJingjia_deal_status() == 2) {//成交
            // Usernames of 11 or more characters are masked: the first 3 characters, then "****",
            // then everything from index 7 on. For example, "abcdefghijk" becomes "abc****hijk".
            // Shorter names are shown in full.
            if (item.getLast_username().length() >= 11) {
                String str1 = item.getLast_username().substring(0, 3);//购买人 手机号隐藏
                String str2 = item.getLast_username().substring(7);
                String usernamestrAll = str1 + "****" + str2;
                tv_price_status_text.setText("成交人：" + usernamestrAll);
                tv_price_status_text.setVisibility(View.VISIBLE);
            } else {
                tv_price_status_text.setText("成交人：" + item.getLast_username());
                tv_price_status_text.setVisibility(View.VISIBLE);
            }
        } else {
            tv_price_status_text.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the target time as "yyyy-MM-dd HH:mm:ss" and counts down the gap between it and the
     * device clock. An empty time string does nothing, so the digits already in the recycled row
     * stay on screen. A gap of zero or less shows all zeros.
     */
    private void daoJiShi(String beginTime, BaseViewHolder helper, long Id2) {
        Logger.i("===================>>>>" + beginTime);
        if (!StringUtils.isEmpty(beginTime)) {
            long timeEnd2 = TimeUtils.getMillis(beginTime, "yyyy-MM-dd HH:mm:ss", true);
            long systemTime2 = System.currentTimeMillis();
            long totalTime2 = timeEnd2 - systemTime2;
            if (totalTime2 > 0) {
                CountDownTimer cdt = new CountDownTimer(totalTime2, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Converts to whole seconds by truncation; for example, 5999 ms gives 5 s.
                        long leftSeconds = millisUntilFinished / 1000;//时间差秒
                        setTimeShow(leftSeconds, helper);
                    }

                    @Override
                    public void onFinish() {
                        reSetTimeShow(helper);
                    }
                }.start();

                // The id is narrowed to int before the offset is added. Two items whose narrowed
                // ids collide share one map slot, and the later timer replaces the earlier one.
                int resoureId = (int) Id2 + resoure;
                helper.getView(R.id.tv_days).setTag(cdt);
                CountDownTimer oldCdt = countDownMap.get(resoureId);
                if (oldCdt != null) {
                    oldCdt.cancel();
                }
                countDownMap.put(resoureId, cdt);
            } else {
                reSetTimeShow(helper);
            }
        }
    }

    /**
     * Stops every timer still held in countDownMap. Timers that were already replaced in the map
     * were cancelled at that point.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG----", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int index = 0; index < size; index++) {
            int key = countDownMap.keyAt(index);
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // Replaces the map rather than clearing it, so new timers can still be registered after
        // this call.
        countDownMap = new SparseArray<>();
    }

    /**
     * Splits seconds into days, hours (0–23), minutes and seconds, then shows the time one second
     * lower. For example, 3725 s gives 0 days and 1:02:05, which is shown as 01:02:04. Days are
     * written before the one-second step, so borrowing never changes them. A step from 0 seconds
     * borrows from minutes, and a step from 0 minutes borrows from hours.
     */
    private void setTimeShow(long totalTime, BaseViewHolder helper) {
        long leftsFours = totalTime / 60 / 60;//时间差小时
        int day = (int) (leftsFours / 24);
        int hour = (int) (leftsFours - (day * 24));
        int fen = (int) (totalTime / 60 % 60);//分
        int miao = (int) (totalTime % 60);//秒

        helper.setText(R.id.tv_days, day + "");
        //计算--------秒
        if (miao - 1 < 0) {
            miao = 59;
            //计算--------分
            if (fen - 1 < 0) {
                fen = 59;
                hour = hour - 1;
            } else {
                fen = fen - 1;
            }
        } else {
            miao = miao - 1;
        }
        /**---小时  start---**/
        if (hour < 10) {
            helper.setText(R.id.tv_hour1, "0");
            helper.setText(R.id.tv_hour2, "" + hour);
        } else {
            String hour2 = "" + hour;
            helper.setText(R.id.tv_hour1, hour2.substring(0, 1));
            helper.setText(R.id.tv_hour2, hour2.substring(1, 2));
        }
        /**---分钟  start---**/
        if (fen < 10) {
            helper.setText(R.id.tv_min1, "0");
            helper.setText(R.id.tv_min2, "" + fen);
        } else {
            String s = "" + fen;
            helper.setText(R.id.tv_min1, s.substring(0, 1));
            helper.setText(R.id.tv_min2, s.substring(1, 2));
        }
        /**---秒钟  start---**/
        if (miao < 10) {
            helper.setText(R.id.tv_sd1, "0");
            helper.setText(R.id.tv_sd2, "" + miao);
        } else {
            String s = "" + miao;
            helper.setText(R.id.tv_sd1, s.substring(0, 1));
            helper.setText(R.id.tv_sd2, s.substring(1, 2));
        }
    }

    /**
     * 重新设置
     */
    private void reSetTimeShow(BaseViewHolder helper) {
        // Shows zero in every digit view. Used when a countdown finishes or the target time has
        // already passed.
        helper.setText(R.id.tv_days, "0");
        /**---小时  start---**/
        helper.setText(R.id.tv_hour1, "0");
        helper.setText(R.id.tv_hour2, "0");
        /**---分钟  start---**/
        helper.setText(R.id.tv_min1, "0");
        helper.setText(R.id.tv_min2, "0");
        /**---秒钟  start---**/
        helper.setText(R.id.tv_sd1, "0");
        helper.setText(R.id.tv_sd2, "0");
    }


    /**
     * Only OnClickLock is called by this adapter; the other two callbacks are part of the contract
     * for implementers.
     */
    public interface OnBtnClickListener {
        void OnClickLock(GetPriceListResponse.JingJiaItem jingji);

        void OnClickImage(List<GetPriceListResponse.JingJiaItem> listImages, int position);

        void OnCopyLiaoHao(String image);
    }


}
