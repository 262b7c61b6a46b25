/*
 * Edits one stored delivery address on the same form layout as the new-address screen. initData
 * takes the address id from the CityExtra and asks the presenter to load it. The result arrives as
 * an AccountGetaddressEvent that fills the form and cityId. Picking an area replaces the area text
 * and cityId through a CityEvent. Saving sends the id with the form, and the title bar's right
 * text deletes the address after a confirm dialog.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.event.AccountGetaddressEvent;
import bobo.com.taolehui.user.model.event.CityEvent;
import bobo.com.taolehui.user.model.extra.CityExtra;
import bobo.com.taolehui.user.model.response.AccountGetaddressResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.EditReceiverPresenter;
import bobo.com.taolehui.utils.CityUtils;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 编辑收货地址: loads the address whose id the list passed in, saves it back or deletes it.
 */
public class EditReceiverActivity extends MvpActivity<EditReceiverPresenter> implements EditReceiverView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_youbian)
    EditText et_youbian;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.cb_default)
    CheckBox cb_default;

    private CityUtils cityUtils;
    /**
     * Address id; stays 0 when the intent carries no CityExtra.
     */
    private long id;
    /**
     * Starts empty and is then replaced by the loaded address or by a city pick, whichever comes
     * last.
     */
    private String cityId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_receiver_edit;
    }

    @Override
    protected void initTitle() {
        // The title bar gets a right-hand text, which is the view this screen binds as its delete
        // trigger.
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitleText(R.string.edit_receiver_address)
                .setRightText(R.string.delete);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EditReceiverPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {
        cityUtils = new CityUtils(this);
        cityUtils.initCity();
    }

    @Override
    protected void initData() {
        CityExtra extra = getIntentExtra(CityExtra.getExtraName());
        // Without the extra, id keeps its default of 0, and the load below is still requested with
        // it.
        if (extra != null) {
            id = extra.getId();
        }
        mPresenter.accountGetaddress(id);
    }

    @OnClick({R.id.tv_area, R.id.btn_save, R.id.tv_title_bar_right})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                mPresenter.showSelectCity(cityUtils.getOptions1Items(), cityUtils.getOptions2Items(), cityUtils.getOptions3Items());
                break;
            case R.id.btn_save:
                // The id goes first so the presenter saves over this address. The flag is 1 when
                // checked, otherwise 0.
                mPresenter.saveAddaddress(id, cb_default.isChecked() ? 1 : 0, cityId, et_name, et_phone, et_youbian, tv_area, et_address);
                break;
            case R.id.tv_title_bar_right:
                // Deleting needs a confirm: only the dialog's confirm callback calls
                // accountDeladdress.
                AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.qudingshanchuma),
                        new AutoDialogHelper.OnConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.accountDeladdress(id);
                            }
                        }).show();
                break;
        }
    }

    /**
     * The address loaded by the presenter fills the form.
     */
    @Subscribe
    public void onEvent(AccountGetaddressEvent event) {
        // A null event and an event with no result are handled the same way: the form is left as
        // it is.
        AccountGetaddressResponse result = event == null ? null : event.getResult();
        if (result == null) {
            return;
        }
        et_name.setText(result.getReceiver());
        et_phone.setText(result.getReceiver_telephone());
        tv_area.setText(result.getCity_name());
        et_address.setText(result.getAddress());
        // A null city id is stored as an empty string, matching the field's starting value.
        cityId = result.getCityId() == null ? "" : result.getCityId();
        // Only the exact string 1 checks the box; 0, null or any other value leaves it unchecked.
        cb_default.setChecked("1".equals(result.getIs_default()));
    }

    /**
     * Posted by the presenter's city picker.
     */
    @Subscribe
    public void onEvent(CityEvent event) {
        if (event == null) {
            return;
        }
        // A pick made after loading overrides the loaded area and its id.
        tv_area.setText(event.getCityAllName());
        cityId = event.getCityId();
    }
}
