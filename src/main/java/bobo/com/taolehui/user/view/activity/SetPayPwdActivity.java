/*
 * Screen for setting the payment password. Its two buttons hand the send-code button, the code
 * field and both password fields to SetPayPwdPresenter, which owns the countdown and the update
 * request. Presenter and layout come from the MvpActivity hooks. The binding fills the fields
 * below before initView reads tv_mobile.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SetPayPwdPresenter;
import bobo.com.taolehui.utils.ApplyUtils;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class SetPayPwdActivity extends MvpActivity<SetPayPwdPresenter> implements SetPayPwdView {
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sendcode)
    Button btnSendCode;
    @BindView(R.id.et_newpaypwd)
    EditText et_newpaypwd;
    @BindView(R.id.et_confirmpaypwd)
    EditText et_confirmpaypwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_paypwd;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.update_paypwd);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetPayPwdPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {
        // Shows the string ApplyUtils.getLastMobile derives from the stored user mobile, not the
        // stored value itself.
        tv_mobile.setText(ApplyUtils.getLastMobile(CMemoryData.getUserMobile()));
    }

    @OnClick({R.id.btn_sendcode, R.id.btn_confirm})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_sendcode:
                // Passes the send-code button itself so the presenter can run its countdown on it,
                // with 3 as the starting argument.
                mPresenter.startCountDown(btnSendCode, 3);
                break;
            case R.id.btn_confirm:
                // Any checking of the code and the two password entries is left to the presenter;
                // this method only passes the fields.
                mPresenter.updatePayPwd(etCode,et_newpaypwd,et_confirmpaypwd);
                break;
        }
    }
}
