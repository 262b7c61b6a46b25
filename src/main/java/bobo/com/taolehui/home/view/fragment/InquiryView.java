/*
 * List view contract for inquiry results that also exposes its adapter and receives the submitted
 * price query's response.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.com.taolehui.home.model.response.InquiryResponse;
import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 类描述:请求返回的数据
 */

public interface InquiryView<T> extends IListView<T> {

    @Override
    BaseQuickAdapter getAdapter();

    void onSubmitText(InquiryResponse data);
}
