/*
 * Wraps a GetGoodsListParams in a BaseExtra; the reference is stored as given, so later changes to
 * that object show through getParams.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.general.common.model.BaseExtra;

public class GetGoodsListParamsExtra extends BaseExtra {
    private GetGoodsListParams params;

    public GetGoodsListParamsExtra(GetGoodsListParams params) {
        this.params = params;
    }

    public GetGoodsListParams getParams() {
        return params;
    }
}
