/*
 * Validates and submits edits to a receiver address, loads and deletes single addresses by id, and
 * shows a three-level province/city/district picker. Server calls go through the UserCommand held
 * by the base presenter. Results come back in ObserverOnNextListener callbacks, which either drive
 * the view (toast, close the page) or post events on the shared bus. Fetched address data and
 * picker choices leave this presenter only as AccountGetaddressEvent and CityEvent posts, so a
 * receiver must be subscribed to the bus to get them.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.CityItem;
import bobo.com.taolehui.user.model.bean.CityList;
import bobo.com.taolehui.user.model.bean.DistItem;
import bobo.com.taolehui.user.model.event.AccountGetaddressEvent;
import bobo.com.taolehui.user.model.event.CityEvent;
import bobo.com.taolehui.user.model.params.AccountEditaddressParams;
import bobo.com.taolehui.user.model.params.IdParams;
import bobo.com.taolehui.user.model.response.AccountGetaddressResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.EditReceiverView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EditReceiverPresenter extends BaseApiPresenter<EditReceiverView,UserCommand>{

    public EditReceiverPresenter(EditReceiverView baseView, Context context, UserCommand apiCommand) {
        super(baseView, context, apiCommand);
    }

    /**
     * Reads the form fields and checks them in a fixed order: id, name, phone, area, address. It
     * stops at the first failure with one toast, so the user sees only the earliest problem. When
     * all checks pass, it builds the request and hands it to accountEditaddress. The cityId
     * argument is sent as given and is not checked here.
     */
    public void saveAddaddress(long id, int isDefault, String cityId, EditText et_name, EditText et_phone, EditText et_restPhone, TextView tv_area, EditText et_address) {
        String receiver = et_name.getText().toString();
        String telephone = et_phone.getText().toString();
        String cityname = tv_area.getText().toString();
        String address = et_address.getText().toString();
        // An id of 0 is rejected, so this path only edits an existing address.
        if (id == 0){
            mView.showToast("ID错误");
            return;
        }
        if (StringUtils.isEmpty(receiver)){
            mView.showToast(ResourceUtils.getString(R.string.please_user_name));
            return;
        }
        if (StringUtils.isEmpty(telephone)){
            mView.showToast(ResourceUtils.getString(R.string.please_mobile));
            return;
        }
        if (StringUtils.isEmpty(cityname)){
            mView.showToast(ResourceUtils.getString(R.string.please_area));
            return;
        }
        if (StringUtils.isEmpty(address)){
            mView.showToast(ResourceUtils.getString(R.string.please_address));
            return;
        }
        AccountEditaddressParams params = new AccountEditaddressParams();
        params.setId(id);
        params.setAddress(address);
        params.setCityid(cityId);
        params.setCityname(cityname);
        // The default flag is sent as text, e.g. 1 becomes "1".
        params.setIsDefault(isDefault+"");
        params.setReceiver(receiver);
        params.setTelephone(telephone);
        accountEditaddress(params);
    }

    /**
     * 修改地址
     */
    public void accountEditaddress(AccountEditaddressParams params) {
        // On success the page closes, so nothing after this call should depend on the view staying
        // open; on error it stays open and shows the server message.
        mApiCommand.accountEditaddress(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                mView.showToast("保存成功");
                mView.finishPage();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * 城市选择界面的选择器(省、市、区)
     */
    public void showSelectCity(final ArrayList<CityList> options1Items,
                               final ArrayList<ArrayList<CityItem>> options2Items,
                               final ArrayList<ArrayList<ArrayList<DistItem>>> options3Items) {
        // Null and empty lists are both reported with the same toast, and no picker is built in
        // either case.
        if (options1Items == null || options2Items == null || options3Items == null){
            mView.showToast("城市信息获取失败！");
            return;
        }
        if (options1Items.size()<=0 || options2Items.size()<=0 || options3Items.size()<=0){
            mView.showToast("城市信息获取失败！");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            // The three indices are the selected positions per level. The name joins province
            // text, city name and district name with no separator, e.g. picks 0,1,2 give
            // options1Items[0] text + options2Items[0][1] name + options3Items[0][1][2] name. A
            // level whose sub-list is empty contributes "" instead of being read.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = (options1Items.size()>0?options1Items.get(options1).getPickerViewText():"") +
                (options2Items.size()>0 && options2Items.get(options1).size()>0?options2Items.get(options1).get(option2).getCityName():"") +
                (options2Items.size()>0 && options3Items.get(options1).size()>0 &&options3Items.get(options1).get(option2).size()>0  ? options3Items.get(options1).get(option2).get(options3).getCityName():"");
                // The id comes only from the district level. When the chosen city has no
                // districts, the posted id is an empty string even though the name is filled.
                String id = (options2Items.size()>0 && options3Items.get(options1).size()>0 && options3Items.get(options1).get(option2).size()>0 ?options3Items.get(options1).get(option2).get(options3).getCityId():"");
                // The picker result reaches the rest of the app only through this bus event.
                BusManager.getBus().post(new CityEvent(name,id));
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelText(ResourceUtils.getString(R.string.cancel))//取消按钮文字
                .setSubmitText(ResourceUtils.getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(20)
                .build();
        /*三级联动效果*/
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 获取收货地址
     */
    public void accountGetaddress(long id) {
        IdParams params = new IdParams();
        params.setId(id);
        mApiCommand.accountGetaddress(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // Gson returns null for empty input, so the null check skips posting when the body
                // is empty.
                AccountGetaddressResponse response = new Gson().fromJson(data,AccountGetaddressResponse.class);
                if (response != null){
                    BusManager.getBus().post(new AccountGetaddressEvent(response));
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * 删除地址
     */
    public void accountDeladdress(long id) {
        IdParams params = new IdParams();
        params.setId(id);
        mApiCommand.accountDeladdress(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // Success is handled as in accountEditaddress: toast, then close the page. The
                // response body is ignored.
                mView.showToast("删除成功");
                mView.finishPage();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

}
