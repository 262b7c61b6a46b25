/*
 * Runs the launch screen. next() starts a two-second timer and asks for a set of runtime
 * permissions. The timer firing and the permission stream completing both call
 * sysconfigCheckVersion, which sends the version request only once the timer has finished and the
 * phone-state permission is granted. The version answer either goes straight to turnToMain or
 * shows a forced or optional UpdateDialog. turnToMain picks the guide, main or login screen from a
 * persisted flag and the in-memory session id. The flags isCountDownFinished, isAllow and
 * isRequestServer are shared by these asynchronous callbacks.
 */
package bobo.com.taolehui.home.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.params.SysconfigCheckVersionParams;
import bobo.com.taolehui.home.model.response.SysconfigCheckVersionResponse;
import bobo.com.taolehui.home.model.serverAPI.LauncherCommand;
import bobo.com.taolehui.home.model.serverAPI.SysCommand;
import bobo.com.taolehui.home.model.serverAPI.SysCommandAPI;
import bobo.com.taolehui.home.view.activity.GuideActivity;
import bobo.com.taolehui.home.view.activity.LauncherView;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.CPersisData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.RxHelper;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.dialog.UpdateDialog;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LauncherPresenter extends BaseApiPresenter<LauncherView, LauncherCommand> {

    /**
     * Set only by the timer callback. It gates both the version request and turnToMain, so neither
     * can move on before two seconds have passed.
     */
    private boolean isCountDownFinished = false;// 计时器是否结束
    /**
     * 权限是否被允许，默认false
     */
    private boolean isAllow = false;
    /**
     * Assigned in doOnSubscribe, so it holds the timer's subscription. A denied phone-state
     * permission can then cancel the timer before it fires.
     */
    Disposable mTimeDsposable;
    /**
     * Each update answer replaces this reference, so closeDialog dismisses only the most recently
     * shown dialog.
     */
    private UpdateDialog dialog = null;
    /**
     * 请求接口的时候有可能网络缓慢，有可能会多次请求接口，用这个变量做一下特殊处理
     */
    private boolean isRequestServer = false;
    public LauncherPresenter(LauncherView baseView, Context context, LauncherCommand apiCommand) {
        super(baseView, context, apiCommand);
    }


    /**
     * 开始请求接口，判断版本更新
     */
    public void sysconfigCheckVersion() {
        /**
         * 因为接口走的慢，有可能倒计时都结束了，接口也没返回，所以使用这个变量控制
         */
        if (!isCountDownFinished) {
            return;
        }
        /**
         * 如果权限没有允许就直接返回了
         */
        if (!isAllow) {
            return;
        }

        // This flag is set only inside the two callbacks, not when the request is sent. It
        // therefore blocks calls made after an answer or error has arrived.
        if (isRequestServer) {
            return;
        }

        // Every comparison below uses this local version, parsed from a fixed string with 0 as the
        // fallback if parsing fails.
        int IN_VERSION = NumberFormatUtils.strToInt("70",0);
        SysconfigCheckVersionParams params = new SysconfigCheckVersionParams();
        params.setInno_version(NumberFormatUtils.strToInt("70",0));
        params.setSystem_type(1);
        SysCommand command = new SysCommand(SysCommandAPI.class,mActivity);
        command.sysconfigCheckVersion(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The flag is set before parsing, so a null parse result still counts as answered.
                // In that case neither a dialog nor navigation follows.
                isRequestServer = true;
                SysconfigCheckVersionResponse response = new Gson().fromJson(data, SysconfigCheckVersionResponse.class);
                if (response != null) {
                    Logger.i("====LauncherPresenter===",IN_VERSION+">>>>>>"+response.getInnoVersion());
                    // Take a local value of 70. If the server version is 70, the user goes
                    // straight on. If it is 75 with isForced 1, a forced dialog is shown. If it is
                    // 75 with isForced 0 and lastForceInnoVersion 72, then 70 < 72 also forces the
                    // update. With lastForceInnoVersion 70 the update is optional. No dialog
                    // branch calls turnToMain.
                    if(IN_VERSION >= response.getInnoVersion()){
                        //不弹出更新页面直渲染登陆页/首页
                        turnToMain();
                    }else if(response.getIsForced() == 1){
                        //强制更新
                        dialog = new UpdateDialog(mContext,true,response.getDowloadAddress());
                        dialog.show();
                    }else if(IN_VERSION < response.getLastForceInnoVersion()){
                        //强制更新
                        dialog = new UpdateDialog(mContext,true,response.getDowloadAddress());
                        dialog.show();
                    }else {
                        //软跟新
                        dialog = new UpdateDialog(mContext,false,response.getDowloadAddress());
                        dialog.show();
                    }
                }
            }


            @Override
            public void onError(String code, String msg) {
                Logger.i("====LauncherPresenter===","返回的错误信息："+code+"|"+msg);
                isRequestServer = true;
                // A non-empty code other than "1000" shows the message. An empty code or "1000"
                // stays silent, and either way the launcher moves on.
                if (!StringUtils.isEmpty(code) && !code.equals("1000"))
                    mView.showToast(msg);
                turnToMain();
            }

        });

    }

    public void closeDialog(){
        // Does nothing if no update dialog has been shown yet.
        if(dialog != null){
            dialog.dismiss();
        }
    }




    /**
     * 点击下一步
     **/
    public void next() {
        // The timer starts first so that mTimeDsposable is already assigned when a phone-state
        // denial tries to dispose it.
        startTheTime();
        /**
         * 进行注册权限，点击下一步的时候
         */
        initPermissionAndGoMain(false);
    }

    /**************************************************** 计时器 ****************************/

    /**
     * 开始启动计时器
     */
    public void startTheTime() {
        Logger.d("loadSplashImg startTheTime");
        Observable.timer(2, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mTimeDsposable = disposable;
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The flag is set before the call so that the gate in sysconfigCheckVersion, and
                // later in turnToMain, sees the timer as done.
                isCountDownFinished = true;
                Logger.d("loadSplashImg subscribe");
                sysconfigCheckVersion();
            }
        });

    }


    /**************************************************** 注册权限 ****************************/
    /**
     * 初始化权限，然后检查版本
     *
     * @param isJump 未使用
     */
    public void initPermissionAndGoMain(final boolean isJump) {
        // timer(0) only supplies a single trigger item. ensureEach then emits one Permission
        // result for each listed permission and completes.
        RxPermissions rxPermissions = new RxPermissions(mActivity); // where this is an Activity instance
        //进行注册
        Observable.timer(0, TimeUnit.SECONDS)
                .compose(rxPermissions.ensureEach(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA))
                .compose(RxHelper.<Permission>rxSchedulerHelper())
                .subscribe(new Consumer<Permission>() {
                               @Override
                               public void accept(Permission permission) throws Exception {
                                   // Only the READ_PHONE_STATE result changes isAllow. Results for
                                   // the other listed permissions are only logged.
                                   Logger.d("Permission", "accept  " + permission.name + "  " + permission.granted);
                                   /*********************** 读取手机信息 **************************/
                                   /**
                                    *  如果权限读取手机信息的权限没有被打开，直接停止计时器
                                    */
                                   if (!permission.granted && permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                       isAllow = false;
                                       Logger.i("===accept==","读取手机信息权限被拒绝，停止计时，不跳转首页");
                                       disposePHONE_STATEPermissionResult(permission);
                                       //让计数器不启动
                                       mTimeDsposable.dispose();
                                       //不跳转
                                   }
                                if (permission.granted && permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                    // Setting isAllow before the stream completes lets the
                                    // onComplete call below pass this gate.
                                    isAllow = true;
                                }

                               }
                           }

                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Under the RxJava contract, onComplete does not run after an error, so
                        // this path never starts the version check.
                        Logger.d("Permission", "onError" + throwable);
                        /**
                         * 发生error直接不跳转了
                         */

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.d("Permission", "initPermissionAndGoMain OnComplete");
                        // This runs after all permission results. If the timer has not fired yet,
                        // the call returns early and the timer's own call sends the request later.
                        // After a phone-state denial isAllow stays false and the timer is
                        // disposed, so no request is made.
                        sysconfigCheckVersion();
                    }
                });
    }


    /**
     * 读取手机信息权限结果处理
     *
     * @param permission
     */

    private void disposePHONE_STATEPermissionResult(Permission permission) {
        if (!permission.granted) {
            // Both branches show the same dialog, so the rationale flag does not change what the
            // user sees.
            if (permission.shouldShowRequestPermissionRationale) {
                showPermissionDialog();

            } else {//拒绝 提示
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        AutoDialogHelper.showContentOneBtn(mContext, "您的手机信息使用权限未打开，应用无法开启。请前往应用权限设置打开权限"
                , "去打开", new AutoDialogHelper.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        startAppSettings();
                    }
                })
                .show();
    }

    /**
     * 启动权限管理
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's details page in the system settings. The launcher
        // page is then finished.
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));

        mActivity.startActivity(intent);
        mView.finishPage();
    }


    /********************************************* 跳转 *************************************/


    /**
     * 如果权限接口都走完了，就去真正跳转首页
     */
    public void turnToMain() {
        // Because the timer flag is checked here too, the error path navigates only after the
        // timer has fired. The guide flag is checked before the session. A non-empty session id
        // leads to the main screen, and otherwise to login.
        if (isCountDownFinished && mView != null) {
            if (CPersisData.getIsGuide()) {
                mView.turnToActivityWithFinish(GuideActivity.class);
            }else {
                // Only logs the selective-classification flag; the choice of screen does not use
                // it.
                Logger.i("=============type:" + MemoryData.getIsSetSelectiveClassification());
                if (!StringUtils.isEmpty(CMemoryData.getSessionId())){
                    mView.turnToActivityWithFinish(MainActivity.class);
                }else {
                    mView.turnToActivityWithFinish(LoginActivity.class);
                }
            }
        }
    }
}
