/*
 * Handles each start request on IntentService's background worker by posting a fresh
 * RequestGetUploadNewInfoEvent to the bus from BusManager. The intent's contents are never read,
 * so each start produces one post unless creating or posting the event throws.
 */
package bobo.com.taolehui.service;

import android.app.IntentService;
import android.content.Intent;

import bobo.com.taolehui.home.model.event.RequestGetUploadNewInfoEvent;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.Logger;

/**
 * 通过事件总线请求获取上传信息
 */

public class GetUploadNewInfoService extends IntentService{

    public GetUploadNewInfoService() {
        super("GetUploadNewInfoService");
    }

    public GetUploadNewInfoService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.i("====GetUploadNewInfoService===","启动服务执行了");
        try {
            RequestGetUploadNewInfoEvent eventBus = new RequestGetUploadNewInfoEvent();
            BusManager.getBus().post(eventBus);

        }catch (Exception e){
            // Any exception from creating or posting the event is only logged, so the service
            // still completes and stops normally.
            Logger.i("====GetUploadNewInfoService===","Exception："+e.getMessage());
        }
    }
}
