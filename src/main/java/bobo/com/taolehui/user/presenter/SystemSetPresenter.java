/*
 * Backs a settings screen: it measures and clears cached data and opens agreement, policy and
 * about pages. getCacheSize adds the sizes of the app cache directory and the
 * PathHelper.globalExternal folder. It formats the total into the cacheSize field and shows it.
 * clearCache quotes that field in a confirm dialog whose confirm action calls setClearCache.
 * getCacheSize has to run first, because clearing is skipped while cacheSize is still empty.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.AboutUsActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.SystemSetView;
import bobo.general.common.config.Config;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.DataCleanManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;

import java.io.File;

public class SystemSetPresenter extends BaseApiPresenter<SystemSetView, UserCommand> {
    // 格式化后的缓存大小
    private String cacheSize = "";

    public SystemSetPresenter(SystemSetView view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }

    public void goToSetPushPage() {
        // Only shows a toast; no page is opened.
        mView.showToast("推送设置");
    }


    public void clearCache(final TextView tv_cache) {
        // Nothing is deleted unless the user confirms this dialog.
        AutoDialogHelper.showContent(mContext, "缓存大小为" + cacheSize + ",确定要清理缓存吗?", new AutoDialogHelper.OnConfirmListener() {
            @Override
            public void onClick() {
                setClearCache(tv_cache);
            }
        }).show();
    }

    public void goToUserServicePage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getServiceUrl());
    }

    public void goToPolicyPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getRegisterUrl());
    }

    public void goToAboutUsPage() {
        mView.turnToActivity(AboutUsActivity.class);
    }

    public void goToMobPolicyPage() {
        // Opens a fixed external policy address in the shared web view.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, "http://www.mob.com/about/policy");
    }

    /**
     * 获取缓存大小
     */
    public void getCacheSize(TextView tv_cache) {
        try {
            File filesDir = new File(PathHelper.globalExternal());
            // 手机缓存的大小
            double cacheSize = DataCleanManager.getFolderSize(mContext.getCacheDir());
            // sd卡缓存大小
            double filesDirSize = DataCleanManager.getFolderSize(filesDir);
            // The local cacheSize shadows the field. The this.cacheSize below is the field, and it
            // holds the formatted string.
            double totalSize = cacheSize + filesDirSize;
            try {
                this.cacheSize=DataCleanManager.getFormatSize(totalSize);
                // A formatted result of exactly "0" shows the no-cache label instead of a size.
                if ("0".equals(this.cacheSize)) {
                    tv_cache.setText("暂无缓存");
                } else {
                    tv_cache.setText(this.cacheSize);
                }
                Logger.i("MyLog", "文件大小：" + this.cacheSize + "--" + cacheSize + "--" + filesDirSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     */
    private void setClearCache(TextView tv_cache) {
        // With an empty cacheSize nothing is deleted and no toast appears. Otherwise the external
        // folder, the internal cache and the files directory are all cleared.
        if (!StringUtils.isEmpty(cacheSize)) {
            DataCleanManager.deleteFolderFiles(PathHelper.globalExternal(), true);
            DataCleanManager.cleanInternalCache(mContext);
            DataCleanManager.cleanFiles(mContext);
            tv_cache.setText("0.0M");// 将缓存大小归0
            mView.showToast("已清除缓存");
        }
    }
}
