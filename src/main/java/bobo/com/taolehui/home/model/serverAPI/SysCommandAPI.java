/*
 * Retrofit service for the version check and log requests. Both POST a CommonParams body to the
 * shared "gateway" path. The two constants are the method names SysCommand passes to getParams.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.SysconfigAddLogParams;
import bobo.com.taolehui.home.model.params.SysconfigCheckVersionParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 设置的网络请求控制层实现
 */

public interface SysCommandAPI {

    //检查版本
    @POST("gateway")
    Observable<BaseResponse<String>> sysconfigCheckVersion(@Body CommonParams<SysconfigCheckVersionParams> params);

    //添加日志
    @POST("gateway")
    Observable<BaseResponse<Object>> sysconfigAddLog(@Body CommonParams<SysconfigAddLogParams> params);

    String SYSCONFIGCHECKVERSION = "sysconfig.checkversion";
    String SYSCONFIGADDLOG = "sysconfig.addlog";

}
