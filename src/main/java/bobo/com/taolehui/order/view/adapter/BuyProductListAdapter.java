/*
 * Renders purchased product rows in a ListView and, for rows with a begin time, runs a live
 * countdown to that time. For each row, getView inflates a new view, fills the text fields from
 * the ProductItem and loads the first image through Glide. When the begin time is still ahead, it
 * starts a one-second CountDownTimer whose ticks pass through setTimeShow to split the seconds
 * into day, hour, minute and second digits. Timers are kept in countDownMap so that
 * cancelAllTimers1 can stop them. Until then, a timer keeps writing to its row's views until it
 * finishes.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class BuyProductListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ShoppingCartGetAllResponse.ProductItem> list;
    /**
     * Tick period in milliseconds given to every CountDownTimer, so onTick fires about once a
     * second.
     */
    private long countDownInterval = 1000L;
    /**
     * Running countdown timers keyed by goods id plus resoure, so cancelAllTimers1 can stop them;
     * a second timer under the same key cancels and replaces the first in the map.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Added to the goods id to form the countDownMap key; it stays 1 here, so goods id 5 is stored
     * under key 6.
     */
    private int resoure=1;
    private Context mContext;
    public BuyProductListAdapter(Context mContext, List<ShoppingCartGetAllResponse.ProductItem> list){
        this.list = list;
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        countDownMap=new SparseArray<>();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return list==null?0:list.size();
    }

    @Override
    public ShoppingCartGetAllResponse.ProductItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the product when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so each call also starts
        // a fresh timer when the row has a future begin time.
        convertView = inflater.inflate(R.layout.list_submit_order_item, null);
        final ShoppingCartGetAllResponse.ProductItem item = getItem(position);
        // A null item returns the inflated template with no fields filled.
        if(item ==null){
            return convertView;
        }
        TextView tv_xinghao = (TextView) convertView.findViewById(R.id.tv_xinghao);
        tv_xinghao.setText(item.getGoods_id() +"、"+ ResourceUtils.getString(R.string.xinghao)+ item.getMpn());

        TextView tv_shui = (TextView) convertView.findViewById(R.id.tv_shui);
        // The tax badge shows only when include_tax is exactly 1; any other value hides it.
        if(item.getInclude_tax() ==1){
            tv_shui.setVisibility(View.VISIBLE);
        }else {
            tv_shui.setVisibility(View.GONE);
        }

        TextView tv_cs = (TextView) convertView.findViewById(R.id.tv_cs);
        tv_cs.setText(ResourceUtils.getString(R.string.changshang) + item.getBrand_name());

        TextView tv_liebei = (TextView) convertView.findViewById(R.id.tv_liebei);
        tv_liebei.setText(ResourceUtils.getString(R.string.leibie) + item.getCategory_name());

        TextView tv_dc = (TextView) convertView.findViewById(R.id.tv_dc);
        tv_dc.setText(ResourceUtils.getString(R.string.dchao) + item.getDcn());

        TextView tv_miaoshu = (TextView) convertView.findViewById(R.id.tv_miaoshu);
        tv_miaoshu.setText(item.getProduct_desc());

        TextView tv_danjiashuliang = (TextView) convertView.findViewById(R.id.tv_danjiashuliang);
        tv_danjiashuliang.setText( NumberFormatUtils.double2Str(item.getBuy_amount()) + item.getGoods_unit());

        TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        tv_money.setText("¥" + NumberFormatUtils.double2Str(item.getBuy_total_money()));

        ImageView iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
        List<ShoppingCartGetAllResponse.ImgListItem> imglist = item.getImglist();
        if(imglist!=null&&imglist.size()>0){
            // Only the first image is loaded, with the style/small query appended; without images,
            // iv_pic keeps its layout default.
            Glide.with(mContext).load(imglist.get(0).getImg_url()+ "?x-oss-process=style/small").into(iv_pic);
        }

        //倒计时
        final LinearLayout ll_qgdjs = (LinearLayout) convertView.findViewById(R.id.ll_qgdjs);
        final TextView tv_days = (TextView) convertView.findViewById(R.id.tv_days);
        final TextView tv_hour1 = (TextView) convertView.findViewById(R.id.tv_hour1);
        final TextView tv_hour2 = (TextView) convertView.findViewById(R.id.tv_hour2);
        final TextView tv_min1 = (TextView) convertView.findViewById(R.id.tv_min1);
        final TextView tv_min2 = (TextView) convertView.findViewById(R.id.tv_min2);
        final TextView tv_sd1 = (TextView) convertView.findViewById(R.id.tv_sd1);
        final TextView tv_sd2 = (TextView) convertView.findViewById(R.id.tv_sd2);

        // The countdown block appears only when begin_time is non-empty.
        if(StringUtils.isEmpty(item.getBegin_time())){
            ll_qgdjs.setVisibility(View.GONE);
        }else {
            ll_qgdjs.setVisibility(View.VISIBLE);
            // Remaining time is the parsed begin time minus now; a begin time 90 seconds ahead
            // gives about 90000 ms.
            long rpMillis = TimeUtils.getMillis(item.getBegin_time(), "yyyy-MM-dd HH:mm:ss", true) - System.currentTimeMillis();
            if(rpMillis >0) {
                CountDownTimer timer = new CountDownTimer(rpMillis, countDownInterval) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the partial second, e.g. 90061500 ms becomes
                        // 90061 s.
                        long second = millisUntilFinished / 1000;
                        setTimeShow(second,tv_days,tv_hour1,tv_hour2,tv_min1,tv_min2,tv_sd1,tv_sd2);
                    }

                    @Override
                    public void onFinish() {
                        // At zero the digits are reset to 0 and the whole block is hidden.
                        reSetTimeShow(tv_days,tv_hour1,tv_hour2,tv_min1,tv_min2,tv_sd1,tv_sd2);
                        ll_qgdjs.setVisibility(View.GONE);

                    }
                }.start();

                // Rows with the same goods id share one key, so a newer timer cancels the older
                // one before taking its slot in the map.
                int key = (int) item.getGoods_id() + resoure;
                CountDownTimer oldTimer = countDownMap.get(key);
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                // Tagging tv_days with its timer lets code holding the row view reach that timer.
                convertView.findViewById(R.id.tv_days).setTag(timer);
                countDownMap.put(key, timer);
            }else {
                // A begin time that is now or already past shows zeros and hides the block, with
                // no timer started.
                reSetTimeShow(tv_days,tv_hour1,tv_hour2,tv_min1,tv_min2,tv_sd1,tv_sd2);
                ll_qgdjs.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * 移除listview所有计时计时器
     */
    public void cancelAllTimers1() {
        if (countDownMap == null) {
            return;
        }
        Logger.i("TAG", "size :  "  + countDownMap.size());
        // The length is read once, before any timer is cancelled.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
        // A new empty map replaces the old one, and later getView calls register their timers
        // there.
        countDownMap = new SparseArray<CountDownTimer>();
    }

    /**
     * Splits whole seconds into days, hours within the day, minutes and seconds, then takes one
     * second off with a borrow. For example, 90061 s gives 1 day, 1 hour, 1 minute, 1 second,
     * shown as 1, 01, 01, 00.
     */
    private void setTimeShow(long second, TextView tv_days, TextView tv_hour1, TextView tv_hour2, TextView tv_min1, TextView tv_min2, TextView tv_sd1, TextView tv_sd2){
        long hours = second / 3600;    //转换小时
        int days = (int) (hours/24);
        int hours1 = (int) (hours - days*24);
        int minutes = (int) (second / 60 % 60);    //转换分钟
        int seconds = (int) (second % 60);        //转换秒
        tv_days.setText(""+days);
        // A seconds value of 0 borrows from the minutes: 120 s shows as 00:01:59.
        if ((seconds - 1) < 0) {
            seconds = 59;
            if ((minutes - 1) < 0) {
                minutes = 59;
                hours1 = hours1 - 1;
            } else {
                minutes = minutes - 1;
            }
        } else {
            seconds = seconds - 1;
        }
        // Values below 10 get a leading "0" digit; larger ones are split into their two
        // characters, e.g. 23 gives "2" and "3".
        if(hours1<10){
            tv_hour1.setText("0");
            tv_hour2.setText(hours1+"");
        }else {
            String h = hours1 + "";
            tv_hour1.setText(h.substring(0,1));
            tv_hour2.setText(h.substring(1,2));
        }
        if(minutes<10){
            tv_min1.setText("0");
            tv_min2.setText(minutes+"");
        }else {
            String m = minutes + "";
            tv_min1.setText(m.substring(0,1));
            tv_min2.setText(m.substring(1,2));
        }
        if(seconds<10){
            tv_sd1.setText("0");
            tv_sd2.setText(seconds+"");
        }else {
            String s = seconds + "";
            tv_sd1.setText(s.substring(0,1));
            tv_sd2.setText(s.substring(1,2));
        }
    }
    /**
     * Zeroes every digit. It is used both when a timer finishes and when the begin time has
     * already passed.
     */
    private void reSetTimeShow(TextView tv_days, TextView tv_hour1, TextView tv_hour2, TextView tv_min1, TextView tv_min2, TextView tv_sd1, TextView tv_sd2){
        tv_days.setText("0");
        tv_hour1.setText("0");
        tv_hour2.setText("0");
        tv_min1.setText("0");
        tv_min2.setText("0");
        tv_sd1.setText("0");
        tv_sd2.setText("0");
    }

    /**
     * Returns whatever OrderUtils.getListPrice computes for the given total.
     */
    private double getLastPrice(double total_money) {
        return OrderUtils.getListPrice(total_money);
    }
}
