/*
 * Read-only holder for one parsed page of BrandBean entries; the list may be null if the reply has
 * none.
 */
package bobo.com.taolehui.home.model.response;

import bobo.com.taolehui.home.model.bean.BrandBean;
import java.util.List;

/**
 * One page of brands.
 */
public class GetBrandListResponse {

    private List<BrandBean> list;

    public List<BrandBean> getList() {
        return list;
    }
}
