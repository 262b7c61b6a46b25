/*
 * Sends the three jingjia requests through PriceCommandAPI: list, config and baoming. Each method
 * overwrites the inherited mCommonParams with params built from a method-name constant and signs
 * them. It then passes the Retrofit observable and the caller's listener to handleOnNextObserver,
 * with false as the last argument.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class PriceCommand extends BaseCommand<PriceCommandAPI> {


    public PriceCommand(Class<PriceCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }

    /**
     *   获取竞价列表
     *
     * @param bean
     * @param onNextListener
     */
    public void getPriceList(GetPriceListParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(PriceCommandAPI.GETPRICELIST, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PriceCommandAPI) mApiService).getPriceList(mCommonParams), onNextListener, false);
    }

    /**
     *    获取竞价配置
     *
     * @param onNextListener
     */
    public void getPriceConfig(ObserverOnNextListener<String> onNextListener) {
        // The config request has no bean, so only the method name goes to getParams. The init data
        // is set to empty before signing.
        mCommonParams = getParams(PriceCommandAPI.GETPRICECONFIG);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((PriceCommandAPI) mApiService).getPriceConfig(mCommonParams), onNextListener, false);
    }

    /**
     *    报名
     *
     * @param bean
     * @param onNextListener
     */
    public void baoMing(GetPriceListParams bean, ObserverOnNextListener<String> onNextListener) {
        // baoMing sends the same bean type, GetPriceListParams, that getPriceList uses, under a
        // different method name.
        mCommonParams = getParams(PriceCommandAPI.BAOMING, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PriceCommandAPI) mApiService).baoMing(mCommonParams), onNextListener, false);

    }
}
