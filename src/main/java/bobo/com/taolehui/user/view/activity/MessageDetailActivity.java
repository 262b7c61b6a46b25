/*
 * Shows a single message. initData reads the MessageInfoExtra from the launching intent and hands
 * it, with the title, content and time text views, to the presenter's showInfo. The screen uses a
 * back-title bar whose title is the msg_detail string.
 */
package bobo.com.taolehui.user.view.activity;

import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.extra.MessageInfoExtra;
import bobo.com.taolehui.user.presenter.MessageDetailPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;

public class MessageDetailActivity extends MvpActivity<MessageDetailPresenter> implements MessageDetailView {

  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_content) TextView tv_content;
  @BindView(R.id.tv_time) TextView tv_time;

  private MessageInfoExtra extra;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_message_detail;
  }

  @Override
  protected void initPresenter() {
    mPresenter = new MessageDetailPresenter(this, this);
  }

  @Override
  protected void initData() {
    // The key comes from MessageInfoExtra.getExtraName(). A null result passes through the cast
    // unchanged, while a stored object of another type throws ClassCastException.
    extra = (MessageInfoExtra) getIntentExtra(MessageInfoExtra.getExtraName());
    mPresenter.showInfo(extra, tv_title, tv_content, tv_time);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initTitle() {
    getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.msg_detail);
  }
}
