/*
 * Screen for invoice settings. On start, initData asks the presenter to load the account's invoice
 * data. Clicks on the two type buttons, the save button and the content row go through
 * onClickViews to the presenter, together with the input widgets involved. The presenter reports
 * back through showSelectInvoiceContent. An InvoiceInitShowEvent from the event bus resets the
 * form to the btn_qiye type. mPresenter must already be created by initPresenter before initData
 * or any click uses it.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.event.InvoiceInitShowEvent;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.InvoicePresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class InvoiceActivity extends MvpActivity<InvoicePresenter> implements InvoiceView {

  @BindView(R.id.cb_open) CheckBox cbOpen;
  @BindView(R.id.btn_geren) Button btnGeRen;
  @BindView(R.id.btn_qiye) Button btnQiYe;
  @BindView(R.id.et_taitou) EditText etTaiTou;
  @BindView(R.id.et_shuihao) EditText etShuiHao;
  @BindView(R.id.tv_content) TextView tvContent;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_invoice;
  }

  @Override
  protected void initPresenter() {
    mPresenter = new InvoicePresenter(this, this, new UserCommand(UserCommandAPI.class, this));
  }

  @Override
  protected void initData() {
    mPresenter.accountGetInvoice();
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initTitle() {
    getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(ResourceUtils.getString(R.string.invoice));
  }

  @Override
  public void showSelectInvoiceContent(String content) {
    tvContent.setText(content);
  }

  @OnClick({R.id.btn_geren, R.id.btn_qiye, R.id.btn_save, R.id.rl_content})
  public void onClickViews(View view) {
    // The flag passed to changeInvoiceType is true for btn_geren and false for btn_qiye, and both
    // calls hand over the same six widgets. Ids missing from the switch fall through and are
    // ignored.
    switch (view.getId()){
      case R.id.btn_geren:  mPresenter.changeInvoiceType(true, btnGeRen, btnQiYe, etTaiTou, etShuiHao, tvContent); break;
      case R.id.btn_qiye:   mPresenter.changeInvoiceType(false, btnGeRen, btnQiYe, etTaiTou, etShuiHao, tvContent); break;
      case R.id.btn_save:   mPresenter.saveInvoice(etTaiTou, etShuiHao, tvContent); break;
      case R.id.rl_content: mPresenter.goToSelectInvoiceContent(); break;
    }
  }

  @Subscribe
  public void onEvent(InvoiceInitShowEvent event) {
    // A null event is ignored. Any other event has the same effect as tapping btn_qiye, the false
    // flag.
    if(event == null) return;
    mPresenter.changeInvoiceType(false, btnGeRen, btnQiYe, etTaiTou, etShuiHao, tvContent);
  }
}
