/*
 * Declares the order and cart endpoints as Retrofit POSTs to the single path gateway, each taking
 * a CommonParams body and returning an RxJava Observable of BaseResponse. Since the path is
 * identical for all of them, the name constants at the top are what OrderCommad passes to
 * getParams alongside each payload; the path alone does not select the operation. Action-style
 * methods return BaseResponse<Object>, while the list, detail, loading, build, pay and tracking
 * calls return BaseResponse<String>.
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
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderCommadAPI {
    /**
     * Each name is used by exactly one OrderCommad method, which pairs it with the matching
     * Retrofit method declared below.
     */
    String ADDSHOPPINGCART = "shoppingcart.add";//加购物车
    String SHOPPINGCARTGETALL = "shoppingcart.getall";//购物车列表
    String SHOPPINGCARTDEL = "shoppingcart.del";//购物车删除
    String SHOPPINGCARTDELSELECT = "shoppingcart.delselect";//购物车批量删除
    String ORDERPLACEBUILD = "order.placebuild";//咨询下单
    String ORDERGETPLACELIST = "order.getplacelist";//获取咨询单列表
    String ORDERGETPLACE = "order.getplace";//获取一条咨询单
    String ORDERCANCELPLACE = "order.cancelplace";//取消一条咨询单
    String ORDERDELPLACE = "order.delplace";//删除一条咨询单
    String ORDERBUILD = "order.build";//购物车/商品页面下单
    String ORDERCANCEL = "order.cancel";//取消订单
    String ORDERGETLIST = "order.getlist";//获取订单列表
    String ORDERDELETE = "order.delete";//删除订单列表
    String ORDERCONFIRM = "order.confirm";//确认用户收货
    String ORDERGETORDER = "order.getorder";//获取一条订单详情
    String ORDERUPPAYIMG = "order.uppayimg";//上传打款凭证
    String ORDERLOADPAYIMG = "order.loadpayimg";//加载一条打款凭证
    String ORDERUPINVOICEIMG = "order.upinvoiceimg";//上传发票凭证
    String ORDERLOADINVOICEIMG = "order.loadinvoiceimg";//加载一条发票凭证
    String SHOPPINGCARTEDIT = "shoppingcart.edit"; //购物车编辑
    /**
     * This name belongs to the jingjia namespace, not order, yet orderPayBaoMing sends it through
     * this interface.
     */
    String JINGJIABAOMING = "jingjia.paybaoming"; //	竞价支付保证金
    String ORDERPAY = "order.pay"; //订单支付

    String ORDEREXPRESSQUERY = "order.expressquery"; //订单物流信息
    /**
     * The gateway path is relative, so Retrofit resolves it against the base URL of the instance
     * behind BaseCommand.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> addShoppingCart(@Body CommonParams<GoodsIdParams> params); //加购物车

    /**
     * This takes a raw CommonParams because the cart list request is built without a payload type.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> shoppingCartGetAll(@Body CommonParams params); //购物车列表

    /**
     * Single delete is by SeqIdParams; the batch form below takes SeqIdsParams.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> shoppingCartDel(@Body CommonParams<SeqIdParams> params); //购物车删除

    @POST("gateway")
    Observable<BaseResponse<Object>> shoppingCartDelSelect(@Body CommonParams<SeqIdsParams> params); //购物车批量删除

    @POST("gateway")
    Observable<BaseResponse<Object>> orderPlaceBuild(@Body CommonParams<OrderPlacebuildParams> params); //咨询下单

    @POST("gateway")
    Observable<BaseResponse<String>> orderGetPlaceList(@Body CommonParams<OrderGetPlaceListParams> params); //获取咨询单列表

    /**
     * This is looked up by GoodsIdParams, the same payload type as addShoppingCart.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> orderGetPlace(@Body CommonParams<GoodsIdParams> params); //获取一条咨询单

    @POST("gateway")
    Observable<BaseResponse<Object>> orderCancelPlace(@Body CommonParams<SeqIdParams> params); //取消一条咨询单

    @POST("gateway")
    Observable<BaseResponse<Object>> orderDelPlace(@Body CommonParams<SeqIdParams> params); //删除一条咨询单

    /**
     * This returns BaseResponse<String> while orderPlaceBuild returns Object, so their listeners
     * in OrderCommad are typed differently.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> orderBuild(@Body CommonParams<OrderBuildParams> params); //购物车/商品页面下单

    @POST("gateway")
    Observable<BaseResponse<Object>> orderCancel(@Body CommonParams<OrderNoParams> params); //取消订单

    @POST("gateway")
    Observable<BaseResponse<String>> orderGetList(@Body CommonParams<OrderGetListParams> params); //获取订单列表

    @POST("gateway")
    Observable<BaseResponse<Object>> orderDelete(@Body CommonParams<OrderNoParams> params); //删除订单列表

    /**
     * Like cancel and delete, confirming receipt needs only an OrderNoParams.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> orderConfirm(@Body CommonParams<OrderNoParams> params); //确认用户收货

    @POST("gateway")
    Observable<BaseResponse<String>> orderGetOrder(@Body CommonParams<OrderNoParams> params); //获取一条订单详情

    @POST("gateway")
    Observable<BaseResponse<Object>> orderUpPayImg(@Body CommonParams<OrderUpPayImgParams> params); //上传打款凭证

    @POST("gateway")
    Observable<BaseResponse<String>> orderLoadPayImg(@Body CommonParams<OrderNoParams> params); //加载打款凭证

    /**
     * This takes the same payload type as orderUpPayImg; the two differ only by the name constant
     * in the body.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> orderUpInvoiceImg(@Body CommonParams<OrderUpPayImgParams> params); //上传发票凭证

    @POST("gateway")
    Observable<BaseResponse<String>> orderLoadInvoiceImg(@Body CommonParams<OrderNoParams> params); //加载发票凭证
    @POST("gateway")
    Observable<BaseResponse<Object>> shoppingCartEdit(@Body CommonParams<ShoppingCartEditParams> paras); //购物车修改

    /**
     * This shares OrderPayParams and the String result with orderPay; the name constant decides
     * which of the two the body is for.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> orderPayBaoMing(@Body CommonParams<OrderPayParams> paras); //竞价支付保证金

    @POST("gateway")
    Observable<BaseResponse<String>> orderPay(@Body CommonParams<OrderPayParams> paras); //订单支付

    @POST("gateway")
    Observable<BaseResponse<String>> orderExpressquery(@Body CommonParams<OrderPayParams> paras); //订单物流信息
}
