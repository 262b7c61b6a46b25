package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 上传成功View
 */

public interface UpLoadInvoiceImgSuccessView  extends IView {
}
