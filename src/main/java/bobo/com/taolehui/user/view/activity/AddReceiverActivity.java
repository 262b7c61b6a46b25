/*
 * Collects a new delivery address and hands the fields to the presenter on save. initView builds
 * and initializes a CityUtils whose three option lists feed the presenter's area picker. The
 * picker's choice comes back as a CityEvent that sets both the area text and cityId. Saving passes
 * the default flag as 1 or 0, that cityId and the input views themselves.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.event.CityEvent;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.AddReceiverPresenter;
import bobo.com.taolehui.utils.CityUtils;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增收货地址: receiver, phone, area from the city picker, detailed address, default flag.
 */
public class AddReceiverActivity extends MvpActivity<AddReceiverPresenter> implements AddReceiverView {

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

    /**
     * Built and initialized in initView, so its three levels of options are ready when the area
     * field is tapped.
     */
    private CityUtils cityUtils;
    /** Id of the district picked last; sent with the address. */
    private String cityId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_receiver_edit;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.add_receiver_address);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddReceiverPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {
        cityUtils = new CityUtils(this);
        cityUtils.initCity();
    }

    @OnClick({R.id.tv_area, R.id.btn_save})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // The three lists go to the picker as its three levels, in order.
                mPresenter.showSelectCity(cityUtils.getOptions1Items(), cityUtils.getOptions2Items(), cityUtils.getOptions3Items());
                break;
            case R.id.btn_save:
                // The checkbox becomes an int flag: checked gives 1, unchecked gives 0. cityId is
                // still empty if no area was picked.
                mPresenter.saveAddaddress(cb_default.isChecked() ? 1 : 0, cityId, et_name, et_phone, et_youbian, tv_area, et_address);
                break;
        }
    }

    /**
     * Posted by the presenter's city picker.
     */
    @Subscribe
    public void onEvent(CityEvent event) {
        if (event == null) {
            return;
        }
        // The text and the id are updated together, so the area shown matches the id sent on save.
        tv_area.setText(event.getCityAllName());
        cityId = event.getCityId();
    }
}
