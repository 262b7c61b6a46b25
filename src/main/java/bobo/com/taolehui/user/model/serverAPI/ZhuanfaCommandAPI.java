/*
 * Declares the Retrofit endpoints for relay lists and quotes, all posted to the "gateway" path.
 * The paired string constants carry the operation name. The three quote constants share the same
 * value, so those endpoints differ only in their request body type and response type.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ZhuanfaCommandAPI {

    /**
     * 转发比价
     */
    String GETHTMLLIST = "htmlrelay.gethtmllist" ;
    @POST("gateway")
    Observable<BaseResponse<String>> getHtmlList(@Body CommonParams<ForwardListBean.Request> commonParams);
    /**
     * 我的报价
     */
    String MYBAOJIA = "htmlrelay.getbjlist";
    /**
     * MYBAOJIA, GETFORWARDBJ and CHECKBAOJIA all hold "htmlrelay.getbjlist", so changing one of
     * these values splits it away from the other two.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getMyBaoJList(@Body CommonParams<ForwardListBean.Request2> commonParams);
    /**
     * 转发比价
     */
    String GETFORWARDBJ = "htmlrelay.getbjlist";
    @POST("gateway")
    Observable<BaseResponse<Object>> getForwardBj(@Body CommonParams<ForwardListBean.Request3> commonParams);
    /**
     * 查看同行报价
     */
    String CHECKBAOJIA = "htmlrelay.getbjlist";
    @POST("gateway")
    Observable<BaseResponse<String>> getBjDetail(@Body CommonParams<ForwardListBean.Request4> commonParams);
}
