/*
 * Sets up the process. attachBaseContext installs MultiDex; onCreate then stores the static
 * instance and hands app-specific values to the common library. It goes on to initialize config,
 * toasts, FCHandler, JPush and BotKit, and registers an activity lifecycle listener. getInstance
 * returns null until onCreate has run, and the init calls depend on the instance being stored
 * first.
 */
package bobo.com.taolehui;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.general.common.App;
import bobo.general.common.config.CPersisData;
import bobo.general.common.config.Config;
import bobo.general.common.config.RespectiveData;
import bobo.general.common.controller.FCHandler;
import bobo.general.common.jpush.ActivityLifecycleListener;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.Toaster;

import cn.jpush.android.api.JPushInterface;

import com.sytatia.botkit.BotKitClient;

public class TaoLeHuiApp extends MultiDexApplication {
    private static TaoLeHuiApp sTaoLeHuiApp;

    public static TaoLeHuiApp getInstance() {
        return sTaoLeHuiApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded once
        // initialization starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initCommons, which passes sTaoLeHuiApp to App.init; if this line moved
        // later, App.init would receive null.
        sTaoLeHuiApp = this;
        initCommons();
        initBases();
        kefuInit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void initBases() {
        Config.init(this);
        Toaster.init();
        FCHandler.init();
        JPushInterface.setDebugMode(true);    // 设置开启日志
        JPushInterface.init(this);            // 初始化 JPush
        // Read only after JPushInterface.init above, so the registration ID comes from an
        // initialized JPush client.
        CPersisData.setPushToken(JPushInterface.getRegistrationID(this));
    }

    private void initCommons() {
        App.init(sTaoLeHuiApp);
        saveRespectiveData();
    }


    /**
     * Stores app-specific values in static holders of the common library: the storage root name,
     * the version string, and the main and login activity classes.
     */
    private void saveRespectiveData() {
        PathHelper.APP_ROOT_NAME = "AiDianZi";
        RespectiveData.setOutVersion("70");
        RespectiveData.setMainActivityClass(MainActivity.class);
        RespectiveData.setLoginActivityClass(LoginActivity.class);
    }

    private void kefuInit() {
        BotKitClient.getInstance().init(this, "YOUR_BOTKIT_ACCESS_KEY");
    }

}
