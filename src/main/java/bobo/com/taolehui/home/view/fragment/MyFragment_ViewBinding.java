/*
 * Connects a MyFragment to the views of its inflated layout. The constructor looks up each
 * required view in `source` by resource id and stores 35 of them in the fragment's fields. It also
 * gives 29 views a click listener that forwards to the fragment's single `onClickViews` method,
 * and keeps its own reference to each of those views. `unbind` uses those references to clear the
 * fragment's fields and detach every listener, and it may run only once per binding object.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and set back to null by `unbind`, which
   * treats null here as the sign that the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Each of these 29 fields holds a view that got a click listener, kept only so `unbind` can
   * detach it. Ten of these views are also stored in fields of the fragment. The other nineteen
   * are reachable from the fragment only as the View passed to `onClickViews`.
   */
  private View tvMebClick;
  private View tvTianyaoqingmaClick;
  private View tvPriceQxClick;
  private View tvPriceWcClick;
  private View tvPriceYdzClick;
  private View tvPriceDfClick;
  private View btnTixianClick;
  private View btnChongzhiClick;
  private View llHuiyuandetailClick;
  private View llZhuanfacishuClick;
  private View ivSetClick;
  private View tvOrderAllClick;
  private View tvYudingAllClick;
  private View tvMybillClick;
  private View tvYaoqingClick;
  private View tvSellerClick;
  private View tvOrderDfClick;
  private View tvOrderDsClick;
  private View tvOrderWcClick;
  private View tvOrderQxClick;
  private View tvYudingYdzClick;
  private View tvYudingDfClick;
  private View tvYudingWcClick;
  private View tvYudingQxClick;
  private View rlMyreserveClick;
  private View rlMyorderClick;
  private View tvFollowClick;
  private View tvPriceAllClick;
  private View rlMypriceClick;

  /**
   * `source` is the view tree searched by id. Every lookup is required: a missing id or a view of
   * the wrong class throws. Binding then stops at that point, so fields bound earlier stay set and
   * later ones stay unset. The layout must therefore contain every id below with a matching view
   * type.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener. Each value is copied into its matching
    // `...Click` field before the next lookup overwrites it, which is what lets `unbind` find the
    // view again.
    View view;
    // `findRequiredViewAsType` finds the view by id and casts it in one step. The quoted text is
    // used only to name this binding in the exception message when the id is absent or the class
    // does not match.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // Views that both fill a field and take clicks are looked up once with `findRequiredView` and
    // then cast separately by `castView`. That way the same View object is both the field value
    // and the listener host.
    view = Utils.findRequiredView(source, R.id.tv_meb, "field 'tv_meb' and method 'onClickViews'");
    target.tv_meb = Utils.castView(view, R.id.tv_meb, "field 'tv_meb'", TextView.class);
    tvMebClick = view;
    // Every listener forwards the clicked view `p0` to the same `onClickViews`, so that method can
    // tell the sources apart only through `p0`, for example by its id. The debouncing base class
    // ignores a click until a re-enable posted to the main thread has run. That block is shared by
    // all such listeners, so a second tap on any bound view in the same instant is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Display-only views: they are bound to fields with no listener, so the fragment can set their
    // content, but taps on them are not routed anywhere by this binding.
    target.tv_daigouno = Utils.findRequiredViewAsType(source, R.id.tv_daigouno, "field 'tv_daigouno'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_todayzongmoney = Utils.findRequiredViewAsType(source, R.id.tv_todayzongmoney, "field 'tv_todayzongmoney'", TextView.class);
    target.tv_todaymoney = Utils.findRequiredViewAsType(source, R.id.tv_todaymoney, "field 'tv_todaymoney'", TextView.class);
    target.tv_todaydaigouzongmoney = Utils.findRequiredViewAsType(source, R.id.tv_todaydaigouzongmoney, "field 'tv_todaydaigouzongmoney'", TextView.class);
    target.tv_todaydaigoumoney = Utils.findRequiredViewAsType(source, R.id.tv_todaydaigoumoney, "field 'tv_todaydaigoumoney'", TextView.class);
    target.tv_todaytuijianzongmoney = Utils.findRequiredViewAsType(source, R.id.tv_todaytuijianzongmoney, "field 'tv_todaytuijianzongmoney'", TextView.class);
    target.tv_todaytuijianmoney = Utils.findRequiredViewAsType(source, R.id.tv_todaytuijianmoney, "field 'tv_todaytuijianmoney'", TextView.class);
    target.tv_order_daifu = Utils.findRequiredViewAsType(source, R.id.tv_order_daifu, "field 'tv_order_daifu'", TextView.class);
    target.tv_order_daishou = Utils.findRequiredViewAsType(source, R.id.tv_order_daishou, "field 'tv_order_daishou'", TextView.class);
    target.tv_order_wancheng = Utils.findRequiredViewAsType(source, R.id.tv_order_wancheng, "field 'tv_order_wancheng'", TextView.class);
    target.tv_order_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_order_quxiao, "field 'tv_order_quxiao'", TextView.class);
    target.tv_yuding_yudingzhong = Utils.findRequiredViewAsType(source, R.id.tv_yuding_yudingzhong, "field 'tv_yuding_yudingzhong'", TextView.class);
    target.tv_yuding_daifu = Utils.findRequiredViewAsType(source, R.id.tv_yuding_daifu, "field 'tv_yuding_daifu'", TextView.class);
    target.tv_yuding_wancheng = Utils.findRequiredViewAsType(source, R.id.tv_yuding_wancheng, "field 'tv_yuding_wancheng'", TextView.class);
    target.tv_yuding_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_yuding_quxiao, "field 'tv_yuding_quxiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tianyaoqingma, "field 'tv_tianyaoqingma' and method 'onClickViews'");
    target.tv_tianyaoqingma = Utils.castView(view, R.id.tv_tianyaoqingma, "field 'tv_tianyaoqingma'", TextView.class);
    tvTianyaoqingmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_qx, "field 'tv_price_qx' and method 'onClickViews'");
    target.tv_price_qx = Utils.castView(view, R.id.tv_price_qx, "field 'tv_price_qx'", TextView.class);
    tvPriceQxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_wc, "field 'tv_price_wc' and method 'onClickViews'");
    target.tv_price_wc = Utils.castView(view, R.id.tv_price_wc, "field 'tv_price_wc'", TextView.class);
    tvPriceWcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_ydz, "field 'tv_price_ydz' and method 'onClickViews'");
    target.tv_price_ydz = Utils.castView(view, R.id.tv_price_ydz, "field 'tv_price_ydz'", TextView.class);
    tvPriceYdzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_df, "field 'tv_price_df' and method 'onClickViews'");
    target.tv_price_df = Utils.castView(view, R.id.tv_price_df, "field 'tv_price_df'", TextView.class);
    tvPriceDfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The field `btn_Tixian` differs in case from the id `btn_tixian`. The lookup goes by id
    // alone, so renaming either the layout id or the field needs this line changed to match.
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btn_Tixian' and method 'onClickViews'");
    target.btn_Tixian = Utils.castView(view, R.id.btn_tixian, "field 'btn_Tixian'", Button.class);
    btnTixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btn_Chongzhi' and method 'onClickViews'");
    target.btn_Chongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btn_Chongzhi'", Button.class);
    btnChongzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // These text views sit between clickable bindings but take no listener. The order of lookups
    // does not change the result, only whether each id exists with the expected type.
    target.tv_price_jingjiaznumber = Utils.findRequiredViewAsType(source, R.id.tv_price_jingjiaznumber, "field 'tv_price_jingjiaznumber'", TextView.class);
    target.tv_price_daifumuber = Utils.findRequiredViewAsType(source, R.id.tv_price_daifumuber, "field 'tv_price_daifumuber'", TextView.class);
    target.tv_tixianmoney = Utils.findRequiredViewAsType(source, R.id.tv_tixianmoney, "field 'tv_tixianmoney'", TextView.class);
    // A LinearLayout is bound as a clickable container. `castView` checks its class, so changing
    // this container in the layout to another view type would throw here unless the field type
    // changes too.
    view = Utils.findRequiredView(source, R.id.ll_huiyuandetail, "field 'll_huiyuandetail' and method 'onClickViews'");
    target.ll_huiyuandetail = Utils.castView(view, R.id.ll_huiyuandetail, "field 'll_huiyuandetail'", LinearLayout.class);
    llHuiyuandetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_huiyuantotaldetail = Utils.findRequiredViewAsType(source, R.id.tv_huiyuantotaldetail, "field 'tv_huiyuantotaldetail'", TextView.class);
    target.tv_huiyuandetail = Utils.findRequiredViewAsType(source, R.id.tv_huiyuandetail, "field 'tv_huiyuandetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanfacishu, "field 'll_zhuanfacishu' and method 'onClickViews'");
    target.ll_zhuanfacishu = Utils.castView(view, R.id.ll_zhuanfacishu, "field 'll_zhuanfacishu'", LinearLayout.class);
    llZhuanfacishuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_zhuanfatotalcishu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfatotalcishu, "field 'tv_zhuanfatotalcishu'", TextView.class);
    target.tv_zhuanfacishu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfacishu, "field 'tv_zhuanfacishu'", TextView.class);
    // From here on, views get only a listener and no fragment field, which is why the message
    // names just the method. If a later change needs to read one of these views from the fragment,
    // both a field and a `castView` step must be added.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClickViews'");
    ivSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onClickViews'");
    tvOrderAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuding_all, "method 'onClickViews'");
    tvYudingAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mybill, "method 'onClickViews'");
    tvMybillClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'onClickViews'");
    tvYaoqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller, "method 'onClickViews'");
    tvSellerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The order and booking status entries each have their own id but share the same handler, so
    // any per-entry behaviour must be decided inside `onClickViews` from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_order_df, "method 'onClickViews'");
    tvOrderDfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_ds, "method 'onClickViews'");
    tvOrderDsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_wc, "method 'onClickViews'");
    tvOrderWcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_qx, "method 'onClickViews'");
    tvOrderQxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuding_ydz, "method 'onClickViews'");
    tvYudingYdzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuding_df, "method 'onClickViews'");
    tvYudingDfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuding_wc, "method 'onClickViews'");
    tvYudingWcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuding_qx, "method 'onClickViews'");
    tvYudingQxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myreserve, "method 'onClickViews'");
    rlMyreserveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myorder, "method 'onClickViews'");
    rlMyorderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClickViews'");
    tvFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_all, "method 'onClickViews'");
    tvPriceAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Last lookup. If the constructor returns normally, all 35 fields and all 29 listener
    // references are set, which `unbind` relies on when it dereferences each `...Click` field
    // without a null check.
    view = Utils.findRequiredView(source, R.id.rl_myprice, "method 'onClickViews'");
    rlMypriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment object from keeping the old view tree
    // reachable. Code in the fragment that reads these fields after `unbind` will see null.
    target.iv_head = null;
    target.tv_username = null;
    target.tv_meb = null;
    target.tv_daigouno = null;
    target.tv_money = null;
    target.tv_todayzongmoney = null;
    target.tv_todaymoney = null;
    target.tv_todaydaigouzongmoney = null;
    target.tv_todaydaigoumoney = null;
    target.tv_todaytuijianzongmoney = null;
    target.tv_todaytuijianmoney = null;
    target.tv_order_daifu = null;
    target.tv_order_daishou = null;
    target.tv_order_wancheng = null;
    target.tv_order_quxiao = null;
    target.tv_yuding_yudingzhong = null;
    target.tv_yuding_daifu = null;
    target.tv_yuding_wancheng = null;
    target.tv_yuding_quxiao = null;
    target.tv_tianyaoqingma = null;
    target.tv_price_qx = null;
    target.tv_price_wc = null;
    target.tv_price_ydz = null;
    target.tv_price_df = null;
    target.btn_Tixian = null;
    target.btn_Chongzhi = null;
    target.tv_price_jingjiaznumber = null;
    target.tv_price_daifumuber = null;
    target.tv_tixianmoney = null;
    target.ll_huiyuandetail = null;
    target.tv_huiyuantotaldetail = null;
    target.tv_huiyuandetail = null;
    target.ll_zhuanfacishu = null;
    target.tv_zhuanfatotalcishu = null;
    target.tv_zhuanfacishu = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // `target`, so while attached they would keep the fragment reachable from the views.
    tvMebClick.setOnClickListener(null);
    tvMebClick = null;
    tvTianyaoqingmaClick.setOnClickListener(null);
    tvTianyaoqingmaClick = null;
    tvPriceQxClick.setOnClickListener(null);
    tvPriceQxClick = null;
    tvPriceWcClick.setOnClickListener(null);
    tvPriceWcClick = null;
    tvPriceYdzClick.setOnClickListener(null);
    tvPriceYdzClick = null;
    tvPriceDfClick.setOnClickListener(null);
    tvPriceDfClick = null;
    btnTixianClick.setOnClickListener(null);
    btnTixianClick = null;
    btnChongzhiClick.setOnClickListener(null);
    btnChongzhiClick = null;
    llHuiyuandetailClick.setOnClickListener(null);
    llHuiyuandetailClick = null;
    llZhuanfacishuClick.setOnClickListener(null);
    llZhuanfacishuClick = null;
    ivSetClick.setOnClickListener(null);
    ivSetClick = null;
    tvOrderAllClick.setOnClickListener(null);
    tvOrderAllClick = null;
    tvYudingAllClick.setOnClickListener(null);
    tvYudingAllClick = null;
    tvMybillClick.setOnClickListener(null);
    tvMybillClick = null;
    tvYaoqingClick.setOnClickListener(null);
    tvYaoqingClick = null;
    tvSellerClick.setOnClickListener(null);
    tvSellerClick = null;
    tvOrderDfClick.setOnClickListener(null);
    tvOrderDfClick = null;
    tvOrderDsClick.setOnClickListener(null);
    tvOrderDsClick = null;
    tvOrderWcClick.setOnClickListener(null);
    tvOrderWcClick = null;
    tvOrderQxClick.setOnClickListener(null);
    tvOrderQxClick = null;
    tvYudingYdzClick.setOnClickListener(null);
    tvYudingYdzClick = null;
    tvYudingDfClick.setOnClickListener(null);
    tvYudingDfClick = null;
    tvYudingWcClick.setOnClickListener(null);
    tvYudingWcClick = null;
    tvYudingQxClick.setOnClickListener(null);
    tvYudingQxClick = null;
    rlMyreserveClick.setOnClickListener(null);
    rlMyreserveClick = null;
    rlMyorderClick.setOnClickListener(null);
    rlMyorderClick = null;
    tvFollowClick.setOnClickListener(null);
    tvFollowClick = null;
    tvPriceAllClick.setOnClickListener(null);
    tvPriceAllClick = null;
    rlMypriceClick.setOnClickListener(null);
    rlMypriceClick = null;
  }
}
