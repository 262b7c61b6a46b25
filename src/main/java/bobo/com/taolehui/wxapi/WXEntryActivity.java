/*
 * Handles WeChat SDK callbacks for login. onCreate and onNewIntent both pass the current intent to
 * the same api object's handleIntent, which calls back into onReq or onResp on this activity. If
 * the SDK does not recognise an intent, the screen closes at once. Every path ends in finish, so
 * this screen never stays open for the user.
 */
package bobo.com.taolehui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bobo.com.taolehui.user.view.activity.WXLoginActivity;
import bobo.general.common.config.Config;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen (the SDK calls back into {package}.wxapi.WXEntryActivity). An approved
 * login hands its code to WXLoginActivity under the "code" extra; every answer closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the login app id. onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.getWxAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused
        // rather than recreated.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; they only close the screen.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed. A denied or cancelled auth, or a response of another type,
        // starts nothing, and the cast on the next line is valid only for a SendAuth.Resp.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, WXLoginActivity.class);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        finish();
    }
}
