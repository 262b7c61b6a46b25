/*
 * Binds each promotion item to a list row through BaseQuickAdapter's convert callback. Each bind
 * fills the title texts, loads the image with Glide, and attaches three click handlers that
 * forward the item to the OnBtnClickListener given through setListener. The status code then picks
 * the status icon and the time line, and for an ongoing item with an end time it turns that time
 * into a remaining days/hours/minutes string via setTimeShow.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.com.taolehui.home.view.fragment.PopularFragment;
import bobo.general.common.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopularAdapter extends BaseQuickAdapter<PopularListResponse.PopularItem,BaseViewHolder>{

    private long countDownInterval=1000L;
    private SparseArray<CountDownTimer> countDownMap;
    private int resoure=1;
    private OnBtnClickListener listener;
    /**
     * Every row inflates list_item_popular; the context is stored in the base class's mContext
     * field, which convert and Glide use.
     */
    public PopularAdapter(Context mContext,List<PopularListResponse.PopularItem> data,int resoure){
        super(R.layout.list_item_popular,data);
        this.mContext=mContext;
        this.resoure=resoure;
        countDownMap = new SparseArray<>();
    }
    public void setListener(OnBtnClickListener listener){
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PopularListResponse.PopularItem item) {
        // A null item returns before any view is touched, so the row keeps what an earlier bind
        // left in it.
        if (item==null)
            return;
        TextView tv_title=(TextView) helper.getView(R.id.tv_popular_title);
        TextView tv_copyTitle=(TextView) helper.getView(R.id.tv_popular_copy_title);
        TextView tv_endtime=(TextView) helper.getView(R.id.tv_popular_endtime);
        final ImageView iv_populaImg=(ImageView) helper.getView(R.id.iv_popular_img);
        ImageView iv_populaStatus=(ImageView) helper.getView(R.id.iv_popular_status);
        TextView tv_popuContent=(TextView) helper.getView(R.id.tv_popular_content);
        RelativeLayout rl_item=(RelativeLayout) helper.getView(R.id.rl_popularitem);
        LinearLayout ll_tv=(LinearLayout) helper.getView(R.id.ll_time_popularitem);
        TextView tv_time=(TextView) helper.getView(R.id.tv_endtime);
        // The content text goes through PopularFragment.getLastIndexForLimit with a limit of 4 and
        // is not set directly here.
        PopularFragment.getLastIndexForLimit(tv_popuContent,4,item.getHuodong_content(),mContext);


        // Handlers are rebuilt on every bind so each captures the current item, not the item a
        // recycled row showed before.
        helper.getView(R.id.list_item_popularlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItemLayout(item);
            }
        });

        ((Button) helper.getView(R.id.tv_popular_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickShare(item);
            }
        });
        ((Button) helper.getView(R.id.tv_popular_purchase)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickGoToPage(item);
            }
        });

        tv_title.setText(item.getHuodong_title());
        tv_copyTitle.setText(item.getHuodong_copy_title());



        // Loads into the ImageView itself, so Glide ties the request to the view and cancels the
        // previous item's request when the row is reused.
        Glide.with(mContext)
                .load(item.getImg_url())
                .asBitmap()
                .into(iv_populaImg);
        // Status 2 hides this layout, so it is made visible again on each bind; otherwise a reused
        // row would stay hidden for later items.
        rl_item.setVisibility(View.VISIBLE);
        // Status 1 with an empty end time shows the long-term label, and status 1 with an end time
        // shows the remaining time. A status outside 0, 1 and 2 changes neither the icon nor the
        // time texts.
        if (item.getEnd_time().isEmpty()&&item.getHuodong_status()==1) {
                iv_populaStatus.setImageResource(R.mipmap.hot_ic_01);
                tv_endtime.setText("长期活动");
                ll_tv.setVisibility(View.VISIBLE);
        } else if (item.getHuodong_status()==1) {
            iv_populaStatus.setImageResource(R.mipmap.hot_ic_01);
                tv_endtime.setText(setTimeShow(item.getEnd_time()));
                ll_tv.setVisibility(View.VISIBLE);
        } else if (item.getHuodong_status()==2) {
            iv_populaStatus.setImageResource(R.mipmap.hot_ic_02);
            rl_item.setVisibility(View.GONE);
            ll_tv.setVisibility(View.GONE);
        }else if (item.getHuodong_status()==0){
            iv_populaStatus.setImageResource(R.mipmap.hot_ic_03);
            tv_time.setText("开始时间：");
            tv_endtime.setText(item.getBegin_time());
            ll_tv.setVisibility(View.VISIBLE);
        }

    }


    /*解析时间*/
    private String setTimeShow(String time) {
        // The end time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and the current time is
        // subtracted from it; seconds are dropped. For example, 90,061,000 ms gives 1 day,
        // 3,661,000 ms left gives 1 hour, and 61,000 ms left gives 1 minute, so the result is
        // "1天1小时1分". A time already past gives a negative difference, and because Java integer
        // division truncates toward zero, every part comes out negative.
        long millis = TimeUtils.getMillis(time, "yyyy-MM-dd HH:mm:ss", true);
        long currentTimeMillis = System.currentTimeMillis();
        millis = millis - currentTimeMillis;
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millis % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
        return day + "天" + hour + "小时" + minute + "分";
    }

    /**
     * Each callback receives the item bound to the row that was clicked.
     */
    public interface OnBtnClickListener{
        void onClickShare(PopularListResponse.PopularItem item);
        void onClickGoToPage(PopularListResponse.PopularItem item);
        void OnClickItemLayout(PopularListResponse.PopularItem item);
    }

}
