package bobo.com.taolehui.home.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.params.SysconfigAddLogParams;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.home.model.serverAPI.HomeCommand;
import bobo.com.taolehui.home.model.serverAPI.SysCommand;
import bobo.com.taolehui.home.model.serverAPI.SysCommandAPI;
import bobo.com.taolehui.home.view.activity.MainView;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.service.GetUploadNewInfoService;
import bobo.com.taolehui.service.UploadAbnormalLogService;
import bobo.com.taolehui.user.model.params.PushMsgBindParams;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.response.PushMsgGetPushMsgListResponse;
import bobo.com.taolehui.user.model.serverAPI.LoginCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.App;
import bobo.general.common.config.CPersisData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.FileUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.SystemUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;

public class MainPresenter extends BaseApiPresenter<MainView, HomeCommand> {

    private int shoppingCartCount = 0;
    private int messageCartCount = 0;

    public MainPresenter(MainView view, Context context, HomeCommand model) {
        super(view, context, model);
    }

    // 获取购物车列表
    public void shoppingCartGetAll() {
        new OrderCommad(mActivity)
                .shoppingCartGetAll(new ObserverOnNextListener<String>() {
                    @Override
                    public void onNext(String t) {
                        Gson gson = new Gson();
                        ShoppingCartGetAllResponse response = gson.fromJson(t, new TypeToken<ShoppingCartGetAllResponse>() {
                        }.getType());

                        if (response != null && response.getList() != null) {
                            shoppingCartCount = response.getList().size();
                            mView.showTabLayoutGoodsCount(shoppingCartCount);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (StringUtils.isEmpty(code) || code.equals("1000")) {//系统异常,直接忽略
                            return;
                        }
                        mView.showToast(msg);
                    }
                });
    }

    // 得到消息列表data
    public void getMsgList() {
        PushMsgGetPushMsgListParams params = new PushMsgGetPushMsgListParams();
        params.setMsgtype(-10);// 全部消息
        params.setPageindex(1);
        params.setPagerows(1);
        new UserCommand(UserCommandAPI.class, mActivity)
                .pushMsgGetPushMsgList(params, new ObserverOnNextListener<String>() {
                    @Override
                    public void onNext(String t) {
                        Gson gson = new Gson();
                        PushMsgGetPushMsgListResponse response = gson.fromJson(t,
                                new TypeToken<PushMsgGetPushMsgListResponse>() {
                                }.getType());
                        if (response != null) {
                            messageCartCount = response.getNotReadRows();
                            Logger.i("========>>>>>" + response.getNotReadRows());
                            mView.showTabLayoutMessageCorner(messageCartCount);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (StringUtils.isEmpty(code) || code.equals("1000") || code.equals("1009")) {// 系统异常，直接忽略
                            return;
                        }
                        mView.showToast(msg);
                    }
                });
    };

    //开启日志上传服务
    public void startUploadAbnormalLogService(){
        Intent intent = new Intent(mActivity,UploadAbnormalLogService.class);
        mActivity.startService(intent);
    }


    // 上传异常日志
    public void upLoadAbnormalLog(final String fileName, final String logContent) {
        if (StringUtils.isEmpty(logContent)) {
            return;
        }
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                SysconfigAddLogParams mParams = new SysconfigAddLogParams();
                mParams.setContent(logContent);
                new SysCommand(SysCommandAPI.class, mActivity).sysconfigAddLog(mParams, new ObserverOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Logger.i("====sysconfigAddLog===", "ok");
                        renameFileName(fileName);
                    }
                    @Override
                    public void onError(String code, String msg) {
                        Logger.i("====sysconfigAddLog===", code + "|" + msg);
                    }
                });
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }
        }.execute("");

    }

    // 文件改为已上传
    private void renameFileName(String fileName){
        try {
            String path = PathHelper.externalFCLog();
            if(FileUtils.isFolderExist(path)){
                File dir = new File(path);
                File[] files = dir.listFiles();
                if(files == null){
                    return;
                }
                for(File file:files){
                    if(file == null){
                        continue;
                    }
                    String pressFileName = file.getName();
                    if(pressFileName.startsWith(fileName)){
                        Logger.i("===pressFileName===","文件名："+pressFileName);
                        String newFileName = path + "/"+fileName+"_UpLoaded.log";
                        file.renameTo(new File(newFileName));
                        break;
                    }
                }
            }
        } catch (Exception e){
            Logger.i("====UploadAbnormalLogService===", "Exception：" + e.getMessage());
        }
    }


    //确定退出
    public void confirmExit(){
        AutoDialogHelper.showContent(mContext,
                ResourceUtils.getString(R.string.confirm_exit),
                new AutoDialogHelper.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        mView.finishPage();
                        SystemUtils.killProcess(App.getInstance());
                    }
                }).show();
    }



    //开启后台服务定时获取更新信息
    public void startGetUploadNewInfoService(){
        Logger.i("==getUploadNewInfo==","startGetUploadNewInfoService--1");
        Intent intent = new Intent(mContext,GetUploadNewInfoService.class);

        //每半个小时 发起一次请求，判断更新
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 30*60*1000, pendingIntent);
        Logger.i("==getUploadNewInfo==", "startGetUploadNewInfoService--2");
    }

    //   推送设备与用户绑定
    public void pushMsgBind(){
        Logger.i("================推送设备与用户绑定00000=======");
        PushMsgBindParams params=new PushMsgBindParams();
        params.setDevice_token(CPersisData.getPushToken("PUSHTOKEN"));
        params.setDevice_type(2);

        Logger.i("================推送设备与用户绑定00000======= 设备id："+CPersisData.getPushToken("PUSHTOKEN"));
        new LoginCommand(mActivity).pushMsgBind(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                Logger.i("============推送设备与用户绑定11111============");
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("============推送设备与用户绑定222222============");
            }
        });
    }


}
