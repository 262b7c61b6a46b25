/*
 * Receives WeChat Pay results through an SDK instance created with the pay app id, which is
 * separate from the login app id. handleIntent calls back into onResp. onResp turns a pay-type
 * answer into one bus event, and any other answer only closes the screen. When onResp runs on the
 * main thread, BusManager delivers the event before finish is called.
 */
package bobo.com.taolehui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bobo.com.taolehui.order.model.event.WXPayEvent;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.config.Config;
import bobo.general.common.utils.Logger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay calls back here: the pay answer goes out as a WXPayEvent (1 = paid, 0 = not) to
 * OrderPayActivity and RechargeActivity, and this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.getWxPayAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest callback when this instance is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs every answer, including answers that are not pay results, as type|errCode|errStr.
        Logger.i("====WXPayEntryActivity===", resp.getType() + "|" + resp.errCode + "|" + resp.errStr);
        // Only pay answers are posted. Other response types are logged and the screen closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK maps to 1. Any other code, such as a user cancel, maps to 0, and errStr
            // travels along as the message.
            BusManager.getBus().post(new WXPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0, resp.errStr));
        }
        finish();
    }
}
