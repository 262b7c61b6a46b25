/*
 * Sends the jingjia detail, quote submission and baoming requests through PriceDetailCommandAPI.
 * Each method keeps one order: build the inherited mCommonParams from a method-name constant and
 * the bean, sign it, then give the Retrofit observable and the listener to handleOnNextObserver
 * with false. baoMing here sends the same method name and bean type as PriceCommand.baoMing, but
 * through this class's own API interface.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.com.taolehui.home.model.params.SubmitPriceParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class PriceDetailCommand  extends BaseCommand<PriceDetailCommandAPI> {

    public PriceDetailCommand(Class<PriceDetailCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }


    /**
     * 获取竞价详情
     *
     * @param bean
     * @param onNextListener
     */
    public void getPriceInfo(JingJiaIdParams bean, ObserverOnNextListener<String> onNextListener) {
        // Reassigning mCommonParams on every call means the field holds only the latest request's
        // params.
        mCommonParams = getParams(PriceDetailCommandAPI.GETPRICEINFO, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PriceDetailCommandAPI) mApiService).getPriceInfo(mCommonParams), onNextListener, false);
    }

    /**
     *    提交报价
     *
     * @param bean
     * @param onNextListener
     */
    public void submitPrice(SubmitPriceParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(PriceDetailCommandAPI.SUBMITPRICE, bean);
        // Signing follows getParams so that it runs on params that already carry the
        // SubmitPriceParams bean.
        mCommonParams.toSign();
        handleOnNextObserver(((PriceDetailCommandAPI) mApiService).submitPrice(mCommonParams), onNextListener, false);
    }

    /**
     *    报名
     *
     * @param bean
     * @param onNextListener
     */
    public void baoMing(GetPriceListParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(PriceDetailCommandAPI.BAOMING, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PriceDetailCommandAPI) mApiService).baoMing(mCommonParams), onNextListener, false);
    }
}
