/*
 * Wraps one PopularListResponse.PopularItem as a BaseExtra. The setter stores the given reference
 * itself, so later changes to that item show through getItem.
 */
package bobo.com.taolehui.home.model.extra;

import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.general.common.model.BaseExtra;

public class PopularExtra extends BaseExtra{

    private PopularListResponse.PopularItem item;

    public PopularListResponse.PopularItem getItem() {
        return item;
    }

    public void setItem(PopularListResponse.PopularItem item) {
        this.item = item;
    }
}
