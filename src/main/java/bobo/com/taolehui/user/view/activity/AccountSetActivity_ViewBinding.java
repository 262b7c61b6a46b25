/*
 * Binds AccountSetActivity's five display views and its ten clickable rows to the layout under a
 * root view. The constructor assigns the view fields directly on the activity. It then walks
 * CLICK_IDS, stores each found view in the matching slot of clickViews and gives it a listener
 * that calls onClickViews. unbind undoes both in the same order and blocks a second call.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout's views and click targets onto AccountSetActivity (ButterKnife's binding form).
 */
public class AccountSetActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.rl_head, R.id.rl_nicheng, R.id.rl_vip, R.id.rl_invite,
      R.id.rl_ziliao, R.id.rl_address, R.id.rl_forward, R.id.rl_paypwd, R.id.rl_system, R.id.btn_logout};

  private AccountSetActivity target;

  /**
   * Sized from CLICK_IDS so both arrays have the same length; ten ids give ten slots.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in the message.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tv_phonenum'", TextView.class);
    target.tv_shadow_id = Utils.findRequiredViewAsType(source, R.id.tv_shadow_id, "field 'tv_shadow_id'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClickViews'");
      clickViews[i] = view;
      // Each row gets its own listener. The view passed on lets onClickViews tell the rows apart
      // by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickViews(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AccountSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_username = null;
    target.tv_phonenum = null;
    target.tv_shadow_id = null;
    target.tv_vip = null;

    // The listener is cleared before the slot, so no view calls back into the released activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
