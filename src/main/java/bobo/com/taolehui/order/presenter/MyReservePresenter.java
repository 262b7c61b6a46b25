/*
 * Manages the user's reservation quotes: paging the list, cancelling, deleting and creating
 * quotes, and paying for the order behind one. orderGetPlaceList pages by place_status, 15 rows at
 * a time, into ReserveItem lists. Cancel, delete and build each call refresh on the view after
 * success. Paying takes two steps: OnClickGoToPay loads the full order with orderGetOrder, then
 * goToPay branches on pay type, opening a Config web page for type 0 or OrderPayActivity
 * otherwise. The remaining methods open the main screen or order details, or switch the live
 * MainActivity to its home tab.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.params.SeqIdParams;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.bean.ReserveItem;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.params.OrderGetPlaceListParams;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.params.OrderPlacebuildParams;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.model.response.OrderGetOrderResponse;
import bobo.com.taolehui.order.model.response.OrderGetPlaceListResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.MyReserveView;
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

public class MyReservePresenter extends BaseApiPresenter<MyReserveView<ReserveItem>, OrderCommad> {
    public MyReservePresenter(MyReserveView<ReserveItem> mView, Context mActivity, OrderCommad mApiCommand) {
        super(mView, mActivity, mApiCommand);
    }

    /**
     * The paging rules match the other lists: a fixed 15 rows per page, with pageindex final for
     * the error callback.
     */
    public void orderGetPlaceList(int place_status, final int pageindex) {
        OrderGetPlaceListParams orderGetPlaceListParams = new OrderGetPlaceListParams();
        orderGetPlaceListParams.setPlace_status(place_status);
        orderGetPlaceListParams.setPageindex(pageindex);
        //每页显示数量
        orderGetPlaceListParams.setPagerows(15);
        mApiCommand.orderGetPlaceList(orderGetPlaceListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String t) {

                Gson gson = new Gson();
                Type type = new TypeToken<OrderGetPlaceListResponse>() {
                }.getType();
                OrderGetPlaceListResponse orderGetPlaceListResponse = gson.fromJson(t, type);
                // Only a null parse result reaches loadFail. A response with a null list still
                // goes to loadSuccess, followed by updateUI.
                if (orderGetPlaceListResponse != null) {
                    mView.loadSuccess(orderGetPlaceListResponse.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // loadFail receives the code first. Then "1000" after page 1 adds an empty page,
                // "1000" on page 1 stops there, and other non-empty codes show a toast.
                mView.loadFail(code);
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        if (pageindex > 1) {
                            //分页时填充空数据
                            mView.loadSuccess(new ArrayList<ReserveItem>());
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }

        });
    }

    //取消报价单
    public void orderCancelPlace(long seq_id) {
        // A seq_id of 0 is treated as no quote and returns silently, with no request.
        if (seq_id == 0) {
            return;
        }
        SeqIdParams seqIdParams = new SeqIdParams();
        seqIdParams.setSeq_id(seq_id);
        mApiCommand.orderCancelPlace(seqIdParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                // The success body is ignored. The view gets a toast and a refresh call.
                mView.showToast("订单已取消");
                mView.refresh();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });


    }

    //删除报价单
    public void orderDelPlace(long seq_id) {
        // Delete uses the same guard on 0 and the same toast-then-refresh pattern as cancel.
        if (seq_id == 0) {
            return;
        }
        SeqIdParams seqIdParams = new SeqIdParams();
        seqIdParams.setSeq_id(seq_id);
        mApiCommand.orderDelPlace(seqIdParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mView.showToast("订单已删除");
                mView.refresh();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });


    }

    //重新报价
    public void OnClickReschedule() {
        //跳转到商城主页
        mView.turnToActivity(MainActivity.class);

    }

    //点击去支付
    public void OnClickGoToPay(String orderNo) {
        // This check shows a toast, unlike the silent returns elsewhere. goToPay needs an
        // OrderGetOrderResponse, so the order is loaded from the server first.
        if (StringUtils.isEmpty(orderNo)) {
            mView.showToast("订单号为空");
            return;
        }
        getOrderDetail(orderNo);

    }

    //根据订单号获取订单详情
    private void getOrderDetail(String orderNo) {
        if (StringUtils.isEmpty(orderNo)) {
            mView.showToast("订单号为空");
            return;
        }
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(orderNo);
        mApiCommand.orderGetOrder(orderNoParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                Gson gson = new Gson();
                // Gson parses straight into the class. A null result ends the flow with no
                // feedback.
                OrderGetOrderResponse orderGetOrderResponse = gson.fromJson(t, OrderGetOrderResponse.class);
                if (orderGetOrderResponse != null) {
                    //去支付
                    goToPay(orderGetOrderResponse);
                }

            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });
    }

    /**
     * 去支付
     */
    public void goToPay(OrderGetOrderResponse orderGetOrderResponse) {
        if (orderGetOrderResponse == null) {
            return;
        }
        // pay_type 0 stores the order number in MemoryData, then isIncludeTax chooses the URL. For
        // example, one goods item with include_tax 1 selects getOffLinePayShuiUrl.
        if (orderGetOrderResponse.getPay_type() == 0) {
            MemoryData.setOrderNumber(orderGetOrderResponse.getOrder_no());
            //如果是含税商品线下支付要跳转到带税链接，不含税跳转到不带税链接
            if (isIncludeTax(orderGetOrderResponse)) {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayShuiUrl());
            } else {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayUrl());
            }
        } else {
            // Other pay types copy seven fields into a fresh OrderBuildResponse and open
            // OrderPayActivity with it inside an OrderPayInfoExtra. Fields that are not copied
            // keep their defaults.
            OrderBuildResponse orderBuildResponse = new OrderBuildResponse();
            //返回的字段和OrderGetOrderResponse一样，直接复制
            orderBuildResponse.setAddress_desc(orderGetOrderResponse.getAddress_desc());
            orderBuildResponse.setCreate_time(orderGetOrderResponse.getCreate_time());
            orderBuildResponse.setOrder_no(orderGetOrderResponse.getOrder_no());
            orderBuildResponse.setPay_end_time(orderGetOrderResponse.getPay_end_time());
            orderBuildResponse.setReceiver(orderGetOrderResponse.getReceiver());
            orderBuildResponse.setReceiver_telephone(orderGetOrderResponse.getReceiver_telephone());
            orderBuildResponse.setTotal_money(orderGetOrderResponse.getTotal_money());
            OrderPayInfoExtra orderPayInfoExtra = new OrderPayInfoExtra(orderBuildResponse);
            mView.turnToActivity(OrderPayActivity.class, orderPayInfoExtra);
        }
    }

    //判断是否有含税的商品
    private boolean isIncludeTax(OrderGetOrderResponse orderGetOrderResponse) {
        // Returns true at the first non-null goods item with include_tax exactly 1. A null order,
        // a null or empty list, or no such item give false.
        if (orderGetOrderResponse == null) {
            return false;
        }
        boolean isTax = false;
        List<OrderGetOrderResponse.GoodsItem> goodlist = orderGetOrderResponse.getGoodlist();
        if (goodlist == null) {
            return false;
        }
        if (goodlist.size() <= 0) {
            return false;
        }
        for (OrderGetOrderResponse.GoodsItem goodsItem : goodlist) {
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

    //下单预定报价
    public void orderPlaceBuild(long goods_id, double place_price) {
        // goods_id and place_price are sent without any check, so zero or negative values reach
        // the server unchanged.
        OrderPlacebuildParams orderPlacebuildParams = new OrderPlacebuildParams();
        orderPlacebuildParams.setGoods_id(goods_id);
        orderPlacebuildParams.setPlace_price(place_price);
        // This request goes through a new OrderCommad built from mActivity, not the injected
        // mApiCommand.
        OrderCommad commad = new OrderCommad(mActivity);
        commad.orderPlaceBuild(orderPlacebuildParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object t) {
                mView.showToast("预定报价成功");
                // On success the view shows a toast and refreshes. Errors only toast the server
                // message.
                mView.refresh();

            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }

        });
    }

    /**
     * Navigation only: an empty number is ignored, and otherwise the number travels in an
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

    //跳转到商城首页
    public void goToMainPage() {
        // Switches the live MainActivity to its home tab: first-load flag, then bottom bar index,
        // then fragment.
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.setIsFirstLoad(true);
        mainActivity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        mainActivity.changeFragmentPage(TabIndex.HOME_PAGE);

        // This page finishes only after the home tab has been selected.
        mView.finishPage();

    }
}
