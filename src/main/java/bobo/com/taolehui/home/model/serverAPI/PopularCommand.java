/*
 * Sends the three huodong requests (list, goods list and share) to the gateway. Each public method
 * follows the same order: it builds the inherited mCommonParams from a method-name string and the
 * caller's bean, calls toSign, then passes the PopularCommanAPI observable and the caller's
 * listener to handleOnNextObserver.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.HuoDongShareParams;
import bobo.com.taolehui.home.model.params.PopularParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class PopularCommand extends BaseCommand<PopularCommanAPI> {

    public PopularCommand(Class<PopularCommanAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }

    /**
     *    获取活动列表
     *
     * @param bean
     * @param onNextListener
     */
    public void getHuoDongList(PopularParams bean, ObserverOnNextListener<String> onNextListener) {
        // Each call replaces the inherited mCommonParams, so the field refers only to the most
        // recently built request. The method name is written inline here instead of coming from a
        // constant.
        mCommonParams = getParams("huodong.getlist", bean);
        mCommonParams.toSign();
        // The cast reaches the API-specific method on mApiService. All three methods in this class
        // pass false as the last argument.
        handleOnNextObserver(((PopularCommanAPI) mApiService).getHuoDongList(mCommonParams), onNextListener, false);
    }

    /**
     *    获取活动商品列表
     *
     * @param bean
     * @param onNextListener
     */
    public void getHuoDongGoodsList(PopularParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams("huodong.getgoodslist", bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PopularCommanAPI) mApiService).getHuoDongGoodsList(mCommonParams), onNextListener, false);
    }

    /**
     *    获取活动分享
     *
     * @param bean
     * @param onNextListener
     */
    public void getHuoDongShare(HuoDongShareParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams("huodong.share", bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PopularCommanAPI) mApiService).getHuoDongShare(mCommonParams), onNextListener, false);
    }
}
