/*
 * Sends the cart, consultation-order and order requests to the server. Every public method runs
 * the same three steps. First, getParams pairs an OrderCommadAPI name constant with the caller's
 * payload and stores the result in the inherited mCommonParams field. Next, toSign is called on
 * that object. Last, the matching OrderCommadAPI method's Observable goes to handleOnNextObserver
 * together with the listener. Because mCommonParams is one shared field that each call overwrites,
 * the steps must stay in this order within a method, so that the object handed to the API has
 * already been signed.
 */
package bobo.com.taolehui.order.model.serverAPI;

import bobo.com.taolehui.home.model.params.SeqIdParams;
import bobo.com.taolehui.home.model.params.SeqIdsParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.order.model.params.OrderBuildParams;
import bobo.com.taolehui.order.model.params.OrderGetListParams;
import bobo.com.taolehui.order.model.params.OrderGetPlaceListParams;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.params.OrderPayParams;
import bobo.com.taolehui.order.model.params.OrderPlacebuildParams;
import bobo.com.taolehui.order.model.params.OrderUpPayImgParams;
import bobo.com.taolehui.order.model.params.ShoppingCartEditParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class OrderCommad extends BaseCommand<OrderCommadAPI> {
    /**
     * Passes OrderCommadAPI.class up to BaseCommand along with the activity; mApiService, used by
     * every method below, exposes the methods of that interface.
     */
    public OrderCommad(MvpActivity mActivity) {
        super(OrderCommadAPI.class, mActivity);
    }

    //添加购物车
    public void addShoppingCart(GoodsIdParams goodsIdParams, ObserverOnNextListener<Object> listener) {
        // The listener's type parameter matches the BaseResponse type of the API method: Object
        // for actions like this one, String for data fetches. Keep the two in step when changing
        // either.
        mCommonParams = getParams(OrderCommadAPI.ADDSHOPPINGCART, goodsIdParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.addShoppingCart(mCommonParams), listener);
    }


    //购物车列表
    public void shoppingCartGetAll(ObserverOnNextListener<String> listener) {
        // The cart list has no payload object, so getParams takes only the name, and the API
        // method accepts a raw CommonParams.
        mCommonParams = getParams(OrderCommadAPI.SHOPPINGCARTGETALL);
        // The init data is set before toSign, so it is already part of the params when they are
        // signed.
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        // Like the other list fetches here (orderGetPlaceList, orderGetList), this uses the
        // handleOnNextObserver overload with a trailing false; single-record and action calls use
        // the two-argument form.
        handleOnNextObserver(mApiService.shoppingCartGetAll(mCommonParams), listener, false);
    }

    //购物车删除
    public void shoppingCartDel(SeqIdParams seqIdParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.SHOPPINGCARTDEL, seqIdParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.shoppingCartDel(mCommonParams), listener);
    }

    //购物车批量删除
    public void shoppingCartDelSelect(SeqIdsParams seqIdsParams, ObserverOnNextListener<Object> listener) {
        // Batch delete takes SeqIdsParams, while the single delete takes SeqIdParams, and each
        // goes to its own gateway name.
        mCommonParams = getParams(OrderCommadAPI.SHOPPINGCARTDELSELECT, seqIdsParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.shoppingCartDelSelect(mCommonParams), listener);
    }
    //咨询下单
    public void orderPlaceBuild(OrderPlacebuildParams orderPlacebuildParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERPLACEBUILD, orderPlacebuildParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderPlaceBuild(mCommonParams), listener);
    }

    //获取咨询单列表
    public void orderGetPlaceList(OrderGetPlaceListParams orderGetPlaceListParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERGETPLACELIST, orderGetPlaceListParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderGetPlaceList(mCommonParams), listener, false);
    }

    //获取一条咨询单
    public void orderGetPlace(GoodsIdParams goodsIdParams, ObserverOnNextListener<String> listener) {
        // Fetching one consultation order takes GoodsIdParams, the same payload type as adding to
        // the cart, not a SeqIdParams.
        mCommonParams = getParams(OrderCommadAPI.ORDERGETPLACE, goodsIdParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderGetPlace(mCommonParams), listener);
    }

    //取消一条咨询单
    public void orderCancelPlace(SeqIdParams seqIdParams, ObserverOnNextListener<Object> listener) {
        // Cancel and delete of a consultation order both take SeqIdParams; only the name constant,
        // order.cancelplace versus order.delplace, tells them apart.
        mCommonParams = getParams(OrderCommadAPI.ORDERCANCELPLACE, seqIdParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderCancelPlace(mCommonParams), listener);
    }

    //删除一条咨询单
    public void orderDelPlace(SeqIdParams seqIdParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERDELPLACE, seqIdParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderDelPlace(mCommonParams), listener);
    }

    //购物车/商品页面下单
    public void orderBuild(OrderBuildParams orderBuildParams, ObserverOnNextListener<String> listener) {
        // Order placement hands a String payload to the listener, unlike the consultation
        // placement above, which yields Object.
        mCommonParams = getParams(OrderCommadAPI.ORDERBUILD, orderBuildParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderBuild(mCommonParams), listener);
    }

    //取消订单
    public void orderCancel(OrderNoParams orderNoParams, ObserverOnNextListener<Object> listener) {
        // Cancel, delete, confirm, details, proof loading and tracking of an order all take
        // OrderNoParams.
        mCommonParams = getParams(OrderCommadAPI.ORDERCANCEL, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderCancel(mCommonParams), listener);
    }

    //获取订单列表
    public void orderGetList(OrderGetListParams orderGetListParams, ObserverOnNextListener<String> listener) {
        // Any paging or filter values come from OrderGetListParams as given; this method adds
        // nothing to them.
        mCommonParams = getParams(OrderCommadAPI.ORDERGETLIST, orderGetListParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderGetList(mCommonParams), listener, false);
    }

    //删除订单列表
    public void orderDelete(OrderNoParams orderNoParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERDELETE, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderDelete(mCommonParams), listener);
    }

    //确认用户收货
    public void orderConfirm(OrderNoParams orderNoParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERCONFIRM, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderConfirm(mCommonParams), listener);
    }


    //订单详情
    public void orderGetOrder(OrderNoParams orderNoParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERGETORDER, orderNoParams);
        mCommonParams.toSign();
        // Order details, like the single consultation order, use the two-argument
        // handleOnNextObserver.
        handleOnNextObserver(mApiService.orderGetOrder(mCommonParams), listener);
    }


    //上传打款凭证
    public void orderUpPayImg(OrderUpPayImgParams orderUpPayImgParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERUPPAYIMG, orderUpPayImgParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderUpPayImg(mCommonParams), listener);
    }

    //加载打款凭证
    public void orderLoadPayImg(OrderNoParams orderNoParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERLOADPAYIMG, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderLoadPayImg(mCommonParams), listener);
    }


    //上传发票凭证
    public void orderUpInvoiceImg(OrderUpPayImgParams orderUpPayImgParams, ObserverOnNextListener<Object> listener) {
        // The invoice upload reuses OrderUpPayImgParams, the payment-proof payload type; only the
        // name constant differs from orderUpPayImg.
        mCommonParams = getParams(OrderCommadAPI.ORDERUPINVOICEIMG, orderUpPayImgParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderUpInvoiceImg(mCommonParams), listener);
    }

    //加载发票凭证
    public void orderLoadInvoiceImg(OrderNoParams orderNoParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERLOADINVOICEIMG, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderLoadInvoiceImg(mCommonParams), listener);
    }
    //购物车编辑
    public void shoppingCartEdit(ShoppingCartEditParams shoppingCartEditParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(OrderCommadAPI.SHOPPINGCARTEDIT, shoppingCartEditParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.shoppingCartEdit(mCommonParams), listener);
    }
    //竞价支付保证金
    public void orderPayBaoMing(OrderPayParams orderPayParams, ObserverOnNextListener<String> listener) {
        // This is the only call here whose name is in the jingjia namespace; it shares
        // OrderPayParams with orderPay below.
        mCommonParams = getParams(OrderCommadAPI.JINGJIABAOMING, orderPayParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderPayBaoMing(mCommonParams), listener);
    }

    //订单支付
    public void orderPay(OrderPayParams orderPayParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDERPAY, orderPayParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderPay(mCommonParams), listener);
    }

    //订单物流信息
    public void orderExpressquery(OrderNoParams orderNoParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(OrderCommadAPI.ORDEREXPRESSQUERY, orderNoParams);
        mCommonParams.toSign();
        handleOnNextObserver(mApiService.orderExpressquery(mCommonParams), listener);
    }

}
