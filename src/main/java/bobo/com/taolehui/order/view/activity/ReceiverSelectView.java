package bobo.com.taolehui.order.view.activity;

/**
 * 地址列表的View
 */
public interface ReceiverSelectView {

}
