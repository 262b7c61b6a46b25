/*
 * Looks up the views of a PriceDetailActivity by resource id and assigns them to its fields.
 * Clicks on four of them (tv_baozhengjinxuzhi, btn_subtract, btn_add and btn_submit_price) go to
 * the activity's single onClickViews method. The constructor does every lookup in one pass over
 * the given root view. A lookup throws an exception naming the field if its id is absent or the
 * view has a different type, so a layout mismatch fails when binding rather than later. unbind
 * undoes the work once: it clears every field that was set, detaches the four listeners and marks
 * the binding as cleared.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, and a null value is how a second
   * unbind call is detected.
   */
  private PriceDetailActivity target;

  /**
   * This field and the next three keep the four clickable views, so that unbind can later remove
   * their click listeners.
   */
  private View view2131296937;

  private View view2131296350;

  private View view2131296315;

  private View view2131296349;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups throw.
   */
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it; source is the root under
   * which every id is searched.
   */
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because each needs the plain View for its listener as well
    // as the typed field.
    View view;
    // Throws if R.id.tabLayout is missing under source or is not a TabLayout. The quoted string
    // only names the field in that error, and every lookup below follows the same rule.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_back, "field 'imageView'", ImageView.class);
    target.iv_price_detail = Utils.findRequiredViewAsType(source, R.id.iv_price_detail, "field 'iv_price_detail'", ImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_myprice, "field 'tvDetailMyPrice'", TextView.class);
    target.tvDetailCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_price_currentmoney, "field 'tvDetailCurrentMoney'", TextView.class);
    target.tvDetailSingup = Utils.findRequiredViewAsType(source, R.id.tv_price_singup, "field 'tvDetailSingup'", TextView.class);
    target.tvDetailoffer = Utils.findRequiredViewAsType(source, R.id.tv_price_offer, "field 'tvDetailoffer'", TextView.class);
    target.tvDetailwatch = Utils.findRequiredViewAsType(source, R.id.tv_price_watch, "field 'tvDetailwatch'", TextView.class);
    target.tvDetailBaoZhengJIn = Utils.findRequiredViewAsType(source, R.id.tv_price_baozhengjin, "field 'tvDetailBaoZhengJIn'", TextView.class);
    target.tvDetailQiPaiJia = Utils.findRequiredViewAsType(source, R.id.tv_price_qipaijia, "field 'tvDetailQiPaiJia'", TextView.class);
    target.tvDetailFudu = Utils.findRequiredViewAsType(source, R.id.tv_price_jiajiafudu, "field 'tvDetailFudu'", TextView.class);
    target.tvDetailZhouQi = Utils.findRequiredViewAsType(source, R.id.tv_price_yanshizhouqi, "field 'tvDetailZhouQi'", TextView.class);
    target.tvDetailLeiXing = Utils.findRequiredViewAsType(source, R.id.tv_price_paimaileixing, "field 'tvDetailLeiXing'", TextView.class);
    target.tvPriceShui = Utils.findRequiredViewAsType(source, R.id.tv_price_shui, "field 'tvPriceShui'", TextView.class);
    target.tvPrice_liuzhijia = Utils.findRequiredViewAsType(source, R.id.tv_price_liuzhijia, "field 'tvPrice_liuzhijia'", TextView.class);
    // A clickable view is bound in two steps. findRequiredView returns the plain View, which is
    // kept for the listener and for unbind. castView then checks the view and narrows it to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_baozhengjinxuzhi, "field 'tv_baozhengjinxuzhi' and method 'onClickViews'");
    target.tv_baozhengjinxuzhi = Utils.castView(view, R.id.tv_baozhengjinxuzhi, "field 'tv_baozhengjinxuzhi'", TextView.class);
    view2131296937 = view;
    // The debouncing listener drops a tap that arrives before the previous debounced click has
    // been released on the main thread. A quick double tap therefore runs onClickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same method, so onClickViews has to tell
        // the views apart by p0's id.
        target.onClickViews(p0);
      }
    });
    target.pricedetail_liuzhijia_layout = Utils.findRequiredViewAsType(source, R.id.pricedetail_liuzhijia_layout, "field 'pricedetail_liuzhijia_layout'", LinearLayout.class);
    target.et_pricedetail_baojia = Utils.findRequiredViewAsType(source, R.id.et_pricedetail_baojia, "field 'et_pricedetail_baojia'", EditText.class);
    // btn_subtract, btn_add and btn_submit_price each follow the same steps: find, cast, keep the
    // view, attach a listener into onClickViews.
    view = Utils.findRequiredView(source, R.id.btn_subtract, "field 'btn_subtract' and method 'onClickViews'");
    target.btn_subtract = Utils.castView(view, R.id.btn_subtract, "field 'btn_subtract'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClickViews'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.iv_pricedetail1 = Utils.findRequiredViewAsType(source, R.id.iv_pricedetail1, "field 'iv_pricedetail1'", ImageView.class);
    target.tv_price_dtail_jingjiatype = Utils.findRequiredViewAsType(source, R.id.tv_price_dtail_jingjiatype, "field 'tv_price_dtail_jingjiatype'", TextView.class);
    target.tv_price_chengjiao = Utils.findRequiredViewAsType(source, R.id.tv_price_chengjiao, "field 'tv_price_chengjiao'", TextView.class);
    target.tv_price_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_money, "field 'tv_price_detail_money'", TextView.class);
    target.ll_pricestatus = Utils.findRequiredViewAsType(source, R.id.ll_pricestatus, "field 'll_pricestatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_price, "field 'btn_submit_price' and method 'onClickViews'");
    target.btn_submit_price = Utils.castView(view, R.id.btn_submit_price, "field 'btn_submit_price'", Button.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_price_detail_zhengzai = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_zhengzai, "field 'tv_price_detail_zhengzai'", TextView.class);
    target.tv_price_end = Utils.findRequiredViewAsType(source, R.id.tv_price_end, "field 'tv_price_end'", TextView.class);
    target.tv_price_end_time = Utils.findRequiredViewAsType(source, R.id.tv_price_end_time, "field 'tv_price_end_time'", TextView.class);
    target.ll_djs = Utils.findRequiredViewAsType(source, R.id.ll_djs, "field 'll_djs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the lines below can still reach the
    // activity.
    PriceDetailActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity no longer holds these views once unbinding
    // is done.
    target.tabLayout = null;
    target.viewPager = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.imageView = null;
    target.iv_price_detail = null;
    target.tvDetailTitle = null;
    target.tvDetailMyPrice = null;
    target.tvDetailCurrentMoney = null;
    target.tvDetailSingup = null;
    target.tvDetailoffer = null;
    target.tvDetailwatch = null;
    target.tvDetailBaoZhengJIn = null;
    target.tvDetailQiPaiJia = null;
    target.tvDetailFudu = null;
    target.tvDetailZhouQi = null;
    target.tvDetailLeiXing = null;
    target.tvPriceShui = null;
    target.tvPrice_liuzhijia = null;
    target.tv_baozhengjinxuzhi = null;
    target.pricedetail_liuzhijia_layout = null;
    target.et_pricedetail_baojia = null;
    target.btn_subtract = null;
    target.btn_add = null;
    target.iv_pricedetail1 = null;
    target.tv_price_dtail_jingjiatype = null;
    target.tv_price_chengjiao = null;
    target.tv_price_detail_money = null;
    target.ll_pricestatus = null;
    target.btn_submit_price = null;
    target.tv_price_detail_zhengzai = null;
    target.tv_price_end = null;
    target.tv_price_end_time = null;
    target.ll_djs = null;

    // Removes each listener before dropping its view. Each listener captures target, so a view
    // that kept its listener would still call onClickViews on the activity.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
