/*
 * Drives the order list screen. It pages through orders by status, runs per-order actions against
 * the server, and navigates to detail, tracking, payment or the home tab. List requests ask for 15
 * rows per page, parse the JSON string into OrderGetListResponse and feed its list to the view.
 * Cancel, confirm-receipt and delete each show a toast and call refreshData on success. Paying
 * branches on the order's pay type: type 0 opens a web page from Config chosen by whether any item
 * is taxed, and other types build a payment extra for OrderPayActivity.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.bean.OrderListItem;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.params.OrderGetListParams;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.model.response.OrderGetListResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.ExpressqueryActivity;
import bobo.com.taolehui.order.view.activity.MyOrderView;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderPresenter extends BaseApiPresenter<MyOrderView<OrderListItem>, OrderCommad> {
    public MyOrderPresenter(MyOrderView<OrderListItem> mView, Context mActivity, OrderCommad mApiCommand) {
        super(mView, mActivity, mApiCommand);
    }

    /**
     * orderStatus is sent as order_status. pageindex is final because the error callback reads it.
     */
    public void orderGetList(int orderStatus, final int pageindex) {
        OrderGetListParams orderGetListParams = new OrderGetListParams();
        orderGetListParams.setOrder_status(orderStatus);
        orderGetListParams.setPageindex(pageindex);
        //每页显示数量
        orderGetListParams.setPagerows(15);
        mApiCommand.orderGetList(orderGetListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String t) {

                Gson gson = new Gson();
                Type type = new TypeToken<OrderGetListResponse>() {
                }.getType();
                OrderGetListResponse orderGetListResponse = gson.fromJson(t, type);
                // Only a null parse result is reported as a failure. A response object whose list
                // is null is still passed to loadSuccess.
                if (orderGetListResponse != null) {
                    mView.loadSuccess(orderGetListResponse.getList());
                    // updateUI runs only after the list has been delivered.
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // loadFail runs first for every error and receives the code string. The branches
                // below then decide whether anything else follows.
                mView.loadFail(code);
                if (!StringUtils.isEmpty(code)) {
                    // With code "1000", a page after the first gets an empty list appended, and
                    // page 1 gets only the loadFail call. This code never shows a toast. Any other
                    // non-empty code shows the server message, and an empty or null code does
                    // neither.
                    if (code.equals("1000")) {
                        if (pageindex > 1) {
                            //分页时填充空数据
                            mView.loadSuccess(new ArrayList<OrderListItem>());
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }

        });


    }

    /**
     * 取消订单
     */
    public void OnClickCancelOrder(String order_no) {

        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(order_no);
        // The success body is ignored. Only the toast and refreshData follow, so the view decides
        // how to reload.
        mApiCommand.orderCancel(orderNoParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mView.showToast("取消订单成功");
                mView.refreshData();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });


    }

    /**
     * 点击订单去付款
     */
    public void OnClickGoToPay(OrderListItem orderListItem) {
        if (orderListItem == null) {
            return;
        }
        // pay_type 0 stores the order number in MemoryData and opens a web page instead of the
        // in-app payment screen. The URL is getOffLinePayShuiUrl if isIncludeTax finds a taxed
        // item, otherwise getOffLinePayUrl.
        if (orderListItem.getPay_type() == 0) {
            MemoryData.setOrderNumber(orderListItem.getOrder_no());
            if (isIncludeTax(orderListItem)) {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayShuiUrl());
            } else {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayUrl());
            }

        } else {
            // For any other pay type, seven fields of the list item are copied into a fresh
            // OrderBuildResponse. It is then wrapped in an OrderPayInfoExtra for OrderPayActivity.
            // Fields that are not copied keep their defaults.
            OrderBuildResponse orderBuildResponse = new OrderBuildResponse();
            orderBuildResponse.setAddress_desc(orderListItem.getAddress_desc());
            orderBuildResponse.setCreate_time(orderListItem.getCreate_time());
            orderBuildResponse.setOrder_no(orderListItem.getOrder_no());
            orderBuildResponse.setPay_end_time(orderListItem.getPay_end_time());
            orderBuildResponse.setReceiver(orderListItem.getReceiver());
            orderBuildResponse.setReceiver_telephone(orderListItem.getReceiver_telephone());
            orderBuildResponse.setTotal_money(orderListItem.getTotal_money());
            OrderPayInfoExtra orderPayInfoExtra = new OrderPayInfoExtra(orderBuildResponse);
            mView.turnToActivity(OrderPayActivity.class, orderPayInfoExtra);
        }
    }

    //判断是否有含税的商品
    private boolean isIncludeTax(OrderListItem orderGetOrderResponse) {
        // Returns true at the first non-null item whose include_tax is exactly 1. A null order, a
        // null or empty list, or items with other values give false. For example, items with
        // include_tax 0, null, 1 return true at the third item.
        if (orderGetOrderResponse == null) {
            return false;
        }
        boolean isTax = false;
        List<OrderListItem.GoodListItem> goodlist = orderGetOrderResponse.getGoodlist();
        if (goodlist == null) {
            return false;
        }
        if (goodlist.size() <= 0) {
            return false;
        }
        for (OrderListItem.GoodListItem goodsItem : goodlist) {
            if (goodsItem == null) {
                continue;
            }
            int include_tax = goodsItem.getInclude_tax();
            if (include_tax == 1) {
                isTax = true;
                break;
            }
        }
        return isTax;
    }

    /**
     * 点击确认收货
     */
    public void OnClickConfirmReceive(String order_no) {

        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(order_no);
        // Confirm-receipt follows the cancel pattern: toast, then refreshData. Errors only show
        // the server message.
        mApiCommand.orderConfirm(orderNoParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mView.showToast("操作成功");
                mView.refreshData();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });


    }

    /**
     * 点击再次购买
     */
    public void OnClickAgainBuy() {
        // Again-buy and repurchase both just return to the home tab.
        goToMainPage();
    }

    /**
     * 点击去复购
     */
    public void OnClickRepurchase() {
        goToMainPage();
    }

    //跳转到商城首页
    public void goToMainPage() {
        // Finds the running MainActivity through AppManager and switches it to the home tab. It
        // sets the first-load flag, then the bottom bar index, then the shown fragment, so the tab
        // bar and the page agree.
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.setIsFirstLoad(true);
        mainActivity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        mainActivity.changeFragmentPage(TabIndex.HOME_PAGE);

        // This page finishes last, after MainActivity has been switched.
        mView.finishPage();

    }

    /**
     * An empty order number is ignored without feedback. On success the view gets a toast and
     * refreshData.
     */
    public void OnClickDelOder(String order_no) {
        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(order_no);
        mApiCommand.orderDelete(orderNoParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mView.showToast("订单已删除");
                mView.refreshData();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });


    }

    /**
     * Navigation only, with no request. The detail screen gets the order number inside an
     * OrderInfoExtra.
     */
    public void OnClickToOrderDetail(String order_no) {
        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        //跳转到订单详情界面
        OrderInfoExtra orderInfoExtra = new OrderInfoExtra(order_no);
        mView.turnToActivity(OrderDetailActivity.class, orderInfoExtra);

    }

    /**
     * The tracking screen gets the order number the same way, wrapped in an OrderInfoExtra.
     */
    public void OnClickExpressDetail(String order_no) {
        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        //跳转到物流详情界面
        OrderInfoExtra orderInfoExtra = new OrderInfoExtra(order_no);
        mView.turnToActivity(ExpressqueryActivity.class, orderInfoExtra);

    }
}
