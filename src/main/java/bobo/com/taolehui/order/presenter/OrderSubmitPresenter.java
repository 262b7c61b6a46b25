/*
 * Drives the order submit screen from the cart items the user checked. SetShowMoney totals those
 * items, fills the price labels, chooses the payment checkbox and records in isIncludeTax whether
 * any taxed item was checked. goToPayPage checks the user's choices, builds OrderBuildParams from
 * the same checked items and sends them through orderBuild. A successful build opens the online
 * pay screen or an offline pay web page, and the offline page choice reads isIncludeTax, so
 * SetShowMoney should run before submit. accountGetaddresslist loads the user's addresses and
 * posts the default one on the event bus.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.order.model.bean.GoodListItem;
import bobo.com.taolehui.order.model.bean.UserInfo;
import bobo.com.taolehui.order.model.bean.WebShoppingInfo;
import bobo.com.taolehui.order.model.bean.WebShoppingInfoItem;
import bobo.com.taolehui.order.model.event.DefaultAddressEvent;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.model.params.OrderBuildParams;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.order.view.activity.OrderSubmitView;
import bobo.com.taolehui.order.view.activity.ReceiverSelectActivity;
import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.response.AccountGetaddresslistResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.InvoiceActivity;
import bobo.com.taolehui.utils.PhoneUtil;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderSubmitPresenter extends BaseApiPresenter<OrderSubmitView, OrderCommad> {

    /**
     * Written only by SetShowMoney and read by goToOffLinePayPage once an order is built. It stays
     * false until SetShowMoney sees a checked item whose include_tax is 1.
     */
    private boolean isIncludeTax = false;

    public OrderSubmitPresenter(OrderSubmitView view, Context context, OrderCommad command) {
        super(view, context, command);
    }

    /**
     * A null or empty list only shows a toast and leaves every view as it was. Null and unchecked
     * entries are skipped. The displayed sum adds buy_total_money, but the two upgrade prices are
     * recomputed from amount, price and the stored buyer rates.
     */
    public void SetShowMoney(List<ShoppingCartGetAllResponse.ProductItem> buyList, TextView allmoney, TextView tv_blue, TextView total, CheckBox all_buy, CheckBox checkBox1, LinearLayout ll_membership_rule, TextView tv_membership_rule, View v_line) {
        if (buyList == null) {
            mView.showToast("请选择要购买的商品！");
            return;
        }
        if (buyList.size() <= 0) {
            mView.showToast("请选择要购买的商品！");
            return;
        }
        Logger.i("=====buyList===", "总数：" + buyList.size());
        double total_money_ys = 0;
        double total_money_gs = 0;
        double result = 0;
        int tax = 0;
        for (ShoppingCartGetAllResponse.ProductItem info : buyList) {
            if (info != null) {
                if (info.isCheck()) {
                    result += info.getBuy_total_money();
                    if (info.getInclude_tax() == 1) {
                        tax += 1;//含税的商品数量
                    }
                    // Each item adds amount × price × (rate + 1). For example, 2 units at 10 with
                    // a ys rate of 0.05 add 2 × 10 × 1.05 = 21.0.
                    total_money_ys += info.getBuy_amount() * info.getPrice() * (MemoryData.getYs_buyer_rate() + 1.0);
                    total_money_gs += info.getBuy_amount() * info.getPrice() * (MemoryData.getGs_buyer_rate() + 1.0);
                }
            }
        }
        // Both upgrade totals are rounded to two decimals before they are placed into the
        // membership text.
        double total_money1 = NumberFormatUtils.formatDoubleToWithTwoDecimal(total_money_ys);
        double total_money2 = NumberFormatUtils.formatDoubleToWithTwoDecimal(total_money_gs);

        String money = NumberFormatUtils.formatDoubleToStrWithTwoDecimal(result);
        allmoney.setText("¥" + money);
        tv_blue.setText("¥" + money);
        total.setText("¥" + money);
        // Reset on every call, so a recalculation with no taxed items clears the earlier tax
        // state.
        isIncludeTax = false;
        // When at least one checked item includes tax, checkBox1 is preselected and all_buy is
        // not clickable (offline payment only); otherwise all_buy is preselected.
        if (tax > 0) {
            isIncludeTax = true;
            checkBox1.setChecked(true);
        } else {
            all_buy.setChecked(true);
        }
        // If even one taxed item is checked, all_buy cannot be tapped, and showTishi later reads
        // this clickable state.
        all_buy.setClickable(tax == 0);
        // Member level 0 shows both upgrade prices and level 20 hides the rule block. Any other
        // level shows only the gs upgrade price.
        if (MemoryData.getMemberLevel() == 0) {//非会员
            ll_membership_rule.setVisibility(View.VISIBLE);
            tv_membership_rule.setText("升级为优势会员只需要 ¥" + NumberFormatUtils.double2Str(total_money1)
                    + " \n升级为共生会员只需要 ¥" + NumberFormatUtils.double2Str(total_money2));
        } else if (MemoryData.getMemberLevel() == 20) {//共生
            ll_membership_rule.setVisibility(View.GONE);
            tv_membership_rule.setText("");
            // The line is 1dp high with a 33dp top margin. These RelativeLayout params replace
            // whatever v_line had, so its parent is expected to be a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneUtil.dp2px(mContext, 1));
            params.setMargins(0, PhoneUtil.dp2px(mContext, 33), 0, 0);
            v_line.setLayoutParams(params);
        } else {//优势
            ll_membership_rule.setVisibility(View.VISIBLE);
            tv_membership_rule.setText("升级为共生会员只需要 ¥" + NumberFormatUtils.double2Str(total_money2));
        }
    }

    /**
     * Checks run in this order: payment flag, second agreement flag, address id, then the item
     * list. The first one that fails shows its toast and nothing is sent. An addressid of 0 is
     * treated as "no address".
     */
    public void goToPayPage(boolean checkBox, boolean checkBox2, List<ShoppingCartGetAllResponse.ProductItem> buyList, long addressid, int paytype, long invoiceid, String remark) {
        if (!checkBox) {
            mView.showToast(ResourceUtils.getString(R.string.check_pay));
            return;
        }
        if (!checkBox2) {
            mView.showToast(ResourceUtils.getString(R.string.tygmxy));
            return;
        }
        if (addressid == 0) {
            mView.showToast("请添加收货地址后再提交订单！");
            return;
        }
        if (buyList == null) {
            mView.showToast("请选择要购买的商品！");
            return;
        }
        if (buyList.size() <= 0) {
            mView.showToast("请选择要购买的商品！");
            return;
        } else {
            List<GoodListItem> goodsList = new ArrayList<>();
            double result = 0;
            Logger.i("=====buyList===", "总数：" + buyList.size());
            // Only non-null, checked items become GoodListItems. Each carries the cart row's
            // seq_id as its shoppingcart_id, so the server can match it to the cart entry.
            for (ShoppingCartGetAllResponse.ProductItem info : buyList) {
                if (info != null) {
                    if (info.isCheck()) {
                        double price = info.getBuy_total_money();
                        result += price;
                        GoodListItem goods = new GoodListItem();
                        goods.setAmount(info.getBuy_amount());
                        goods.setGoods_id(info.getGoods_id());
                        goods.setShoppingcart_id(info.getSeq_id());
                        goods.setTotal_money(info.getBuy_total_money());
                        goodsList.add(goods);
                    }
                }
            }
            // The order total is the sum of the checked items' buy_total_money, rounded to two
            // decimals. It is the same sum SetShowMoney displays.
            double total_money = NumberFormatUtils.formatDoubleToWithTwoDecimal(result);
            OrderBuildParams params = new OrderBuildParams();
            params.setAddressid(addressid);
            params.setGoodlist(goodsList);
            params.setInvoice_id(invoiceid);
            params.setPay_type(paytype);
            params.setRemark(remark);
            params.setTotal_money(total_money);
            orderBuild(params);
        }
    }

    /**
     * A success toast is shown before the response is parsed. If parsing yields null, the user
     * sees "success" but nothing navigates. On error, only the server's message is shown.
     */
    public void orderBuild(final OrderBuildParams params) {
        mApiCommand.orderBuild(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                mView.showToast("订单提交成功");
                OrderBuildResponse response = new Gson().fromJson(result, OrderBuildResponse.class);
                if (response != null) {
                    Logger.i("订单号", response.getOrder_no());
                    Logger.i("我的代购比例", "我的代购比例：" + MemoryData.getBuyer_rate());
                    // pay_type 1 goes to the in-app pay activity. Any other value goes to the
                    // offline web page.
                    if (params.getPay_type() == 1) {
                        goToPayPage(response);
                    } else {
                        goToOffLinePayPage(response);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * 跳转到发票页面
     */
    public void goToInvoicePage() {
        mView.turnToActivity(InvoiceActivity.class);
    }

    /**
     * 跳转到客户服务界面
     */
    public void goToServicePage(ProductListExtra extra) {
        // A null extra and a null buy list each stop with the same toast.
        if (extra == null) {
            mView.showToast("商品信息为空！");
            return;
        }
        if (extra.getBuyList() == null) {
            mView.showToast("商品信息为空！");
            return;
        }
        List<WebShoppingInfoItem> webGoodList = new ArrayList<>();
        // Unlike the submit path, this loop copies every non-null item whether or not it is
        // checked. The numeric fields become strings by concatenation, so an amount of 3 becomes
        // "3".
        for (int i = 0; i < extra.getBuyList().size(); i++) {
            if (extra.getBuyList().get(i) != null) {
                WebShoppingInfoItem goodItem = new WebShoppingInfoItem();
                goodItem.setBrand_name(extra.getBuyList().get(i).getBrand_name());
                goodItem.setBuy_amount(extra.getBuyList().get(i).getBuy_amount() + "");
                goodItem.setBuy_total_money(extra.getBuyList().get(i).getBuy_total_money() + "");
                goodItem.setGoods_unit(extra.getBuyList().get(i).getGoods_unit());
                goodItem.setMpn(extra.getBuyList().get(i).getMpn());
                goodItem.setPrice(extra.getBuyList().get(i).getPrice() + "");
                webGoodList.add(goodItem);
            }
        }
        // The uid is parsed from the stored user id string with strToLong.
        UserInfo userInfo = new UserInfo();
        userInfo.setMember_level_name(MemoryData.getMemberLevelName());
        userInfo.setMembername(MemoryData.getMemberName());
        userInfo.setMobile(CMemoryData.getUserMobile());
        userInfo.setUid(NumberFormatUtils.strToLong(CMemoryData.getUserId()));
        WebShoppingInfo webShoppingInfo = new WebShoppingInfo();
        webShoppingInfo.setUser(userInfo);
        webShoppingInfo.setGoods(webGoodList);
        Gson gson = new Gson();
        String strWebShoppingInfo = gson.toJson(webShoppingInfo);
        // The goods and user JSON is kept in MemoryData and is not passed to the web view call.
        // Only the shopping URL is passed.
        MemoryData.setWebShoppingInfo(strWebShoppingInfo);
        Logger.i("=======strWebShoppingInfo=====", "Json：" + strWebShoppingInfo);
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getShoppingUrl());
    }

    /**
     * 跳转到地址管理界面
     */
    public void goToAddAddressPage() {
        mView.turnToActivity(ReceiverSelectActivity.class);
    }

    /**
     * 跳转到地址选择界面
     */
    public void goToSelectAddressPage() {
        mView.turnToActivity(ReceiverSelectActivity.class);
    }

    public void showTishi(CheckBox all_buy) {
        // all_buy being non-clickable is taken to mean that only offline payment is allowed.
        // SetShowMoney makes it so when a checked item includes tax.
        if (!all_buy.isClickable()) {
            mView.showToast("由于部分商品含税，只能选择线下支付");
        }
    }

    /**
     * 跳转到会员规则界面
     */
    public void goToMebPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getMembershipLevelUrl());
    }

    /**
     * 跳转到订单支付界面
     */
    public void goToPayPage(OrderBuildResponse response) {
        // Wraps the build response as the pay screen's extra, then closes the submit page so it is
        // not returned to.
        OrderPayInfoExtra extra = new OrderPayInfoExtra(response);
        mView.turnToActivity(OrderPayActivity.class, extra);
        mView.finishPage();
    }

    /**
     * 跳转到线下支付界面
     */
    public void goToOffLinePayPage(OrderBuildResponse response) {
        // The same order number is stored under two MemoryData keys before the web page opens.
        MemoryData.setOrderNo(response.getOrder_no());
        MemoryData.setOrderNumber(response.getOrder_no());
        // The tax flag from the last SetShowMoney call selects which offline pay URL is opened.
        if (isIncludeTax) {
            CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayShuiUrl());
        } else {
            CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayUrl());
        }
        mView.finishPage();
    }

    /**
     * Builds its own UserCommand because the address list comes from the user API, not the order
     * command this presenter holds.
     */
    public void accountGetaddresslist() {
        UserCommand userCommand = new UserCommand(UserCommandAPI.class, mActivity);
        userCommand.accountGetaddresslist(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                AccountGetaddresslistResponse response = new Gson().fromJson(result, AccountGetaddresslistResponse.class);
                if (response != null) {
                    // A null list or a list with no default posts an event carrying null. A null
                    // parsed response posts no event at all.
                    BusManager.getBus().post(new DefaultAddressEvent(response.getList() == null ? null : getDefaultAddress(response.getList())));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * Returns the first non-null entry whose is_default is 1, or null if there is none, including
     * for an empty list.
     */
    private AddressListItem getDefaultAddress(List<AddressListItem> list) {
        AddressListItem info = null;
        for (AddressListItem temp : list) {
            if (temp != null) {
                if (temp.getIs_default() == 1) {
                    info = temp;
                    break;
                }
            }
        }
        return info;
    }
}
