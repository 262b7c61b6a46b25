/*
 * Handles the add-receiver-address page. It checks the form fields, sends the new address through
 * UserCommand and closes the page on success. It also shows a three-level province, city and
 * district picker. The picker does not return its selection directly: it posts a CityEvent on the
 * bus. The cityId that saveAddaddress later receives is expected to come from that selection.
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
import bobo.com.taolehui.user.model.event.CityEvent;
import bobo.com.taolehui.user.model.params.AccountAddaddressParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.AddReceiverView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class AddReceiverPresenter extends BaseApiPresenter<AddReceiverView, UserCommand> {


    public AddReceiverPresenter(AddReceiverView iView, Context context, UserCommand commandAPI) {
        super(iView, context, commandAPI);
    }

    /**
     * 保存地址
     * 添加常用收货地址
     */
    public void saveAddaddress(int isDeFaultAddress,String cityId,EditText et_realname, EditText tv_phonenum,EditText tv_youbian, TextView tv_address, EditText tv_detailed_address) {
        String receiverName = et_realname.getText().toString();
        String telephone = tv_phonenum.getText().toString();
        String cityName = tv_address.getText().toString();
        String address = tv_detailed_address.getText().toString();

        // The checks run in this order: name, phone, area, detailed address. Only the first empty
        // field gets a toast, and nothing is sent until all four are filled.
        if (StringUtils.isEmpty(receiverName)) {
            mView.showToast(ResourceUtils.getString(R.string.please_user_name));
            return;
        }
        if (StringUtils.isEmpty(telephone)) {
            mView.showToast(ResourceUtils.getString(R.string.please_mobile));
            return;
        }

        if (StringUtils.isEmpty(cityName)) {
            mView.showToast(ResourceUtils.getString(R.string.please_area));
            return;
        }

        if (StringUtils.isEmpty(address)) {
            mView.showToast(ResourceUtils.getString(R.string.please_address));
            return;
        }


        AccountAddaddressParams params = new AccountAddaddressParams();
        params.setAddress(address);
        params.setCityid(cityId);
        params.setCityname(cityName);
        // The default flag is sent as text, so 1 becomes "1" and 0 becomes "0".
        params.setIsdefault(""+isDeFaultAddress);
        params.setReceiver(receiverName);
        params.setTelephone(telephone);
        accountAddaddress(params);
    }
    /**
     * 添加常用收货地址
     */
    public void accountAddaddress(AccountAddaddressParams params) {
        // On success the page shows a toast and closes itself. On error it shows the server
        // message and stays open, so the form contents are kept.
        mApiCommand.accountAddaddress(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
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
     * 显示城市选择
     */
    public void showSelectCity(ArrayList<CityList> options1Items,ArrayList<ArrayList<CityItem>> options2Items,ArrayList<ArrayList<ArrayList<DistItem>>> options3Items) {
        // The picker needs all three levels: each list must be non-null and non-empty, or only a
        // failure toast is shown.
        if (options1Items == null || options2Items ==null || options3Items ==null){
            mView.showToast("城市信息获取失败！");
            return;
        }

        if (options1Items.size() <=0 || options2Items.size() <=0 || options3Items.size() <=0){
            mView.showToast("城市信息获取失败！");
            return;
        }
        //条件选择器
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Builds the label by joining the province text, the city name and the district
                // name with no separator. For example, indices (2,0,1) give options1Items[2] +
                // options2Items[2][0] + options3Items[2][0][1]. Each part falls back to an empty
                // string when its level has no items.
                tx = tx + (options1Items.size()>0 ? options1Items.get(options1).getPickerViewText() : "");
                tx = tx + (options2Items.size() > 0 && options2Items.get(options1).size()>0 ? options2Items.get(options1).get(options2).getCityName() : "");
                tx = tx + (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3).getCityName() : "");


                // 市Id
                String cityId ="";
                // The id sent with the event comes from the selected district, not the city. It is
                // an empty string when the chosen city has no districts.
                cityId = cityId + (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3).getCityId() : "");

                // The choice leaves the picker as a CityEvent on the bus, carrying the label and
                // the id, so the page must be subscribed to receive it.
                BusManager.getBus().post(new CityEvent(tx,cityId));
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelText(ResourceUtils.getString(R.string.cancel))//取消按钮文字
                .setSubmitText(ResourceUtils.getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(20)
                .build();
        // The three lists are linked by index: options2Items is indexed by province, and
        // options3Items is indexed by province and then by city.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }

}
