/*
 * Lists the user's bids page by page and navigates from them. getPirceMyList requests 15 rows per
 * page through GetMyPirceCommad and parses the JSON string into GetPriceListResponse with Gson. It
 * hands the JingJiaItem list to the view and then calls updateUI. goToMainPage switches the
 * running MainActivity to its home tab and closes this page. OnClickToPriceDetail opens
 * PriceDetailActivity for one bid.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PriceDetailActivity;
import bobo.com.taolehui.order.model.params.GetMyPriceParams;
import bobo.com.taolehui.order.model.serverAPI.GetMyPirceCommad;
import bobo.com.taolehui.order.view.activity.MyPriceView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 我的竞价
 */

public class MyPricePresenter extends BaseApiPresenter<MyPriceView<GetPriceListResponse.JingJiaItem>, GetMyPirceCommad> {
    public MyPricePresenter(MyPriceView<GetPriceListResponse.JingJiaItem> mView, Context mActivity, GetMyPirceCommad mApiCommand) {
        super(mView, mActivity, mApiCommand);
    }

    /**
     * orderStatus is sent as order_status. pageindex is final so the error callback can test it.
     */
    public void getPirceMyList(int orderStatus, final int pageindex) {
        GetMyPriceParams getMyPriceParams = new GetMyPriceParams();
        getMyPriceParams.setOrder_status(orderStatus);
        getMyPriceParams.setPageindex(pageindex);
        //每页显示数量
        getMyPriceParams.setPagerows(15);
        mApiCommand.getMyPriceList(getMyPriceParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String t) {

                Gson gson = new Gson();
                Type type = new TypeToken<GetPriceListResponse>() {
                }.getType();
                GetPriceListResponse getPriceListResponse = gson.fromJson(t, type);
                // Only a null parse result goes to loadFail. A response with a null list is still
                // passed to loadSuccess.
                if (getPriceListResponse != null) {
                    mView.loadSuccess(getPriceListResponse.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // loadFail always runs first with the code. After that, "1000" on page 2 or later
                // appends an empty list, page 1 stays at loadFail, and any other non-empty code
                // shows the message.
                mView.loadFail(code);
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        if (pageindex > 1) {
                            //分页时填充空数据
                            mView.loadSuccess(new ArrayList<GetPriceListResponse.JingJiaItem>());
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }

        });
    }


    //跳转到商城首页
    public void goToMainPage() {
        // Sets the first-load flag, bottom bar index and fragment of the live MainActivity in that
        // order, then finishes this page.
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.setIsFirstLoad(true);
        mainActivity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        mainActivity.changeFragmentPage(TabIndex.HOME_PAGE);

        mView.finishPage();


    }

    //跳转到竞价详情
    public void OnClickToPriceDetail(long jingjia_id, String order_No) {
        //跳转到竞价详情界面
        PriceExtra priceExtra = new PriceExtra();
        // Neither value is checked, so a zero id or a null order number is passed on as given.
        priceExtra.setJingjia_id(jingjia_id);
        priceExtra.setOrderNo(order_No);
        mView.turnToActivity(PriceDetailActivity.class, priceExtra);
    }
}
