/*
 * Drives the About Us page: it opens the user service agreement in the shared web view, and it
 * writes a version label into a text view supplied by the caller.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.view.activity.AboutUsView;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.config.Config;
import bobo.general.common.presenter.BasePresenter;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.SystemUtils;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {
    public AboutUsPresenter(AboutUsView iView, Context context) {
        super(iView, context);
    }

    /**
     * 页面跳转：用户服务页面
     */
    public void goToUserServicePage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getServiceUrl());
    }

    public void showVersion(TextView tv_banbenhao) {
        // The label is the about_us_text4 string resource followed directly by the app's version
        // name, with no separator added between them.
        tv_banbenhao.setText(ResourceUtils.getString(R.string.about_us_text4)+ SystemUtils.getVersionName(mActivity));
    }
}
