/*
 * Connects SearchHistoryActivity's annotated fields and click handler to the views in its layout,
 * and later disconnects them. The constructor looks up each required view under a root view and
 * stores it in the activity's field. For the eleven clickable ids, it attaches a listener that
 * forwards to onClickViews. The clicked views are also kept in this object, so unbind can later
 * detach their listeners and null every reference it set.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.AutoLinefeedLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity. It is created once with a root view and released once through
 * unbind.
 */
public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  /**
   * These view fields exist only so that unbind can reach the clicked views again. Some of those
   * views have no matching field on the activity.
   */
  private View view2131296986;

  private View view2131297061;

  private View view2131296513;

  private View view2131296947;

  private View view2131297138;

  private View view2131296874;

  private View view2131296884;

  private View view2131296883;

  private View view2131296514;

  private View view2131297062;

  private View view2131296987;

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // With no root given, lookups run under the window's decor view, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type, so a layout change that drops one of these ids breaks binding at startup.
    target.ll_lishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'll_lishi'", LinearLayout.class);
    target.ll_jieguo = Utils.findRequiredViewAsType(source, R.id.ll_jieguo, "field 'll_jieguo'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.alflayout = Utils.findRequiredViewAsType(source, R.id.alflayout, "field 'alflayout'", AutoLinefeedLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'viewPager'", ViewPager.class);
    // Views that are both a field and a click target are found once, then cast for the field, and
    // the same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei' and method 'onClickViews'");
    target.tv_fenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
    view2131296986 = view;
    // Every listener passes the clicked view to the single onClickViews, which tells the views
    // apart by id. DebouncingOnClickListener drops repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinpai, "field 'tv_pinpai' and method 'onClickViews'");
    target.tv_pinpai = Utils.castView(view, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClickViews'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickViews'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onClickViews'");
    target.tv_sousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The tab buttons, iv_delete and the two title views only need a listener, so the activity
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.stb_baokuan, "method 'onClickViews'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_zhibo, "method 'onClickViews'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_yure, "method 'onClickViews'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClickViews'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinpai_title, "method 'onClickViews'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenlei_title, "method 'onClickViews'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views once the bindings end. The activity must not touch
    // them after this point.
    target.ll_lishi = null;
    target.ll_jieguo = null;
    target.et_search = null;
    target.alflayout = null;
    target.viewPager = null;
    target.tv_fenlei = null;
    target.tv_pinpai = null;
    target.iv_del = null;
    target.tv_cancel = null;
    target.tv_sousuo = null;

    // Each kept view loses its click listener, so a late click cannot reach an activity whose
    // fields are already null.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
