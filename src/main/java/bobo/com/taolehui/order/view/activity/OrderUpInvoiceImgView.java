package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 上传发票View
 */

public interface OrderUpInvoiceImgView extends IView {
}
