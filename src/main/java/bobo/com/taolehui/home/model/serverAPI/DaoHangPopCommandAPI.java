/*
 * Retrofit calls for the category and brand queries. Both are posted to gateway with signed
 * CommonParams bodies and come back as BaseResponse<String>.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.BrandIdParams;
import bobo.com.taolehui.home.model.params.GetBrandListParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DaoHangPopCommandAPI {
    /**
     * These values go inside the params, not the URL. The category one is paired with
     * BrandIdParams in getCategoryList.
     */
    String GETCATEGORY = "goods.getcategory";//商品分类二级方法
    String GETBRANDLIST = "goods.getbrandlist";//商品品牌获取方法


    //获取一个分类信息
    @POST("gateway")
    Observable<BaseResponse<String>> getCategoryList(@Body CommonParams<BrandIdParams> params);

    //品牌获取方法
    @POST("gateway")
    Observable<BaseResponse<String>> getBrandList(@Body CommonParams<GetBrandListParams> params);
}
