/*
 * Retrofit declaration for the advertisement call: one POST to the relative path gateway, with the
 * signed params as the request body.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.NumParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdCommandAPI {

    /**
     * Passed to getParams to name the operation, because every call in these interfaces shares the
     * gateway path.
     */
    String SYSCONFIGGETAD = "sysconfig.getad";

    // 获取广告信息
    @POST("gateway")
    Observable<BaseResponse<String>> sysconfigGetAd(@Body CommonParams<NumParams> params);

}
