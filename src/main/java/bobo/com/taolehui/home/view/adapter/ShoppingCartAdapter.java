/*
 * Binds shopping-cart rows and reports user actions through OnBtnClickListener. A minus or plus
 * press is checked against the row's minimum order and stock. A valid change is written into the
 * item, shown on the row, and then reported. A rule break is reported as a message instead, and
 * the item is left as it was. Rows whose begin time is in the future get a one-second countdown.
 * Each timer is stored both on its view's tag and in timers: the tag lets a recycled view stop its
 * old timer, and the list lets cancelAllTimers stop all of them.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.general.common.utils.GlideUtils;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表适配器: check box, picture, part number, price, quantity (minus/plus between the minimum
 * order and the stock), subtotal, delete, and a countdown for rows whose sale has not begun.
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGetAllResponse.ProductItem, BaseViewHolder> {

    /**
     * setListener must run before any row is clicked, since every handler calls the listener
     * directly.
     */
    public interface OnBtnClickListener {
        void OnCheckClick(boolean isCheck, ShoppingCartGetAllResponse.ProductItem item);

        /** The quantity of item was changed to num (already set on the item). */
        void OnEditNum(ShoppingCartGetAllResponse.ProductItem item, int num);

        void OnDelete(ShoppingCartGetAllResponse.ProductItem item);

        /**
         * Gets a text already filled in with the limit and its unit.
         */
        void OnOutOfRange(String msg);
    }

    private OnBtnClickListener listener;
    /**
     * Every countdown started since the last cancelAllTimers, including ones whose rows were
     * rebound since.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    public ShoppingCartAdapter(Context context, @Nullable List<ShoppingCartGetAllResponse.ProductItem> data) {
        super(R.layout.list_shopping_cart_item, data);
        // Kept so getString and the countdown text can use this context.
        mContext = context;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartGetAllResponse.ProductItem item) {
        if (item == null) {
            return;
        }
        final CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The state is set before a click listener, not a change listener, is attached. Setting it
        // here therefore never fires OnCheckClick.
        cbCheck.setChecked(item.isCheck());
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked() is read after the click has toggled the box, so it reports the new
                // state. The item's own check flag is not changed here.
                listener.OnCheckClick(cbCheck.isChecked(), item);
            }
        });
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Only the first image is used. With no list, an empty list or a null first entry, the
        // bundled picture is shown; it also serves as placeholder and error image.
        if (item.getImglist() != null && item.getImglist().size() > 0 && item.getImglist().get(0) != null) {
            GlideUtils.loaderImage(item.getImglist().get(0).getImg_url(), R.drawable.home_cart_pic, R.drawable.home_cart_pic, ivPic);
        } else {
            ivPic.setImageResource(R.drawable.home_cart_pic);
        }
        helper.setText(R.id.tv_mpn, item.getMpn());
        helper.setText(R.id.tv_brand, StringUtils.isEmpty(item.getBrand_name()) ? "" : item.getBrand_name());
        helper.setText(R.id.tv_desc, StringUtils.isEmpty(item.getProduct_desc()) ? "" : item.getProduct_desc());
        // Price, a slash and the unit; with a null unit, the text ends at the slash.
        helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.double2Str(item.getPrice()) + "/" + unit(item));
        helper.setText(R.id.tv_num, NumberFormatUtils.double2Str(item.getBuy_amount()));
        // The subtotal is always shown with two decimals, while price and amount use double2Str.
        helper.setText(R.id.tv_total, "¥" + NumberFormatUtils.formatDoubleToStrWithTwoDecimal(item.getBuy_total_money()));

        helper.getView(R.id.tv_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is truncated before stepping. For example, 3.7 becomes 3, and minus
                // gives 2.
                int num = (int) item.getBuy_amount() - 1;
                // For example, with amount 5 and minimum 5, minus tries 4, which is below 5: the
                // message is sent and nothing changes.
                if (num < item.getMin_amount()) {
                    listener.OnOutOfRange(mContext.getString(R.string.home_cart_min,
                            NumberFormatUtils.double2Str(item.getMin_amount()) + unit(item)));
                    return;
                }
                changeNum(helper, item, num);
            }
        });
        helper.getView(R.id.tv_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = (int) item.getBuy_amount() + 1;
                // For example, with amount 10 and stock 10, plus tries 11, which is over 10: the
                // message is sent and nothing changes.
                if (num > item.getStock_amount()) {
                    listener.OnOutOfRange(mContext.getString(R.string.home_cart_stock,
                            NumberFormatUtils.double2Str(item.getStock_amount()) + unit(item)));
                    return;
                }
                changeNum(helper, item, num);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnDelete(item);
            }
        });

        final TextView tvCountdown = helper.getView(R.id.tv_countdown);
        // A recycled view still holds the timer of the row it showed before. Cancelling it stops
        // that countdown from writing into this row. The old timer stays in timers until
        // cancelAllTimers, where cancelling it again has no effect.
        Object old = tvCountdown.getTag();
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
            tvCountdown.setTag(null);
        }
        // An empty begin time gives 0, so there is no countdown. A begin time already past gives a
        // negative diff and the same result.
        long diff = StringUtils.isEmpty(item.getBegin_time()) ? 0
                : TimeUtils.getMillis(item.getBegin_time(), "yyyy-MM-dd HH:mm:ss", true) - System.currentTimeMillis();
        if (diff > 0) {
            tvCountdown.setVisibility(View.VISIBLE);
            // Runs for diff milliseconds with a tick each second.
            CountDownTimer timer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, 3725 seconds left shows as 01:02:05: 3725/3600 is 1, 3725/60 is
                    // 62, 62%60 is 2, and 3725%60 is 5.
                    long s = millisUntilFinished / 1000;
                    tvCountdown.setText(mContext.getString(R.string.home_cart_begin,
                            String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)));
                }

                @Override
                public void onFinish() {
                    // It only hides the label; the row is not rebound or reloaded.
                    tvCountdown.setVisibility(View.GONE);
                }
            }.start();
            // Stored so the next bind of this view can cancel it.
            tvCountdown.setTag(timer);
            timers.add(timer);
        } else {
            tvCountdown.setVisibility(View.GONE);
        }
    }

    /** Sets the new quantity and subtotal on the row, then reports it. */
    private void changeNum(BaseViewHolder helper, ShoppingCartGetAllResponse.ProductItem item, int num) {
        // The item object is the one in the adapter's data, so later binds show the new amount.
        item.setBuy_amount(num);
        // The subtotal is recomputed from price and count and rounded to two decimals. For
        // example, 1.25 × 3 gives 3.75.
        item.setBuy_total_money(NumberFormatUtils.formatDoubleToWithTwoDecimal(item.getPrice() * num));
        helper.setText(R.id.tv_num, NumberFormatUtils.double2Str(item.getBuy_amount()));
        helper.setText(R.id.tv_total, "¥" + NumberFormatUtils.formatDoubleToStrWithTwoDecimal(item.getBuy_total_money()));
        // Called after the row is updated; num equals the amount just set on the item.
        listener.OnEditNum(item, num);
    }

    private String unit(ShoppingCartGetAllResponse.ProductItem item) {
        // A null unit becomes empty so the texts never show the word null.
        return item.getGoods_unit() == null ? "" : item.getGoods_unit();
    }

    /** Stops every row countdown (before the rows are replaced). */
    public void cancelAllTimers() {
        // Cancels every stored timer and empties the list; views keep their tags until they are
        // rebound.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }
}
