/*
 * Drives a fragment that lists preheat goods. It fetches ads and paged goods lists through the
 * fragment's PreheatCommand and parses each JSON string reply with Gson. Ads and total counts go
 * out on the BusManager bus, while the page of goods goes straight to the view. Per-item actions
 * (image zoom, forward, add to cart, offer, customer service) open dialogs or other screens, and
 * cart and offer calls each build their own OrderCommad. A failed add-to-cart re-fetches the item
 * through goodsGetInfo, and pressListItemInfo then patches or removes the matching row in the
 * view's PreheatAdapter data.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.ForwardDialog;
import bobo.com.taolehui.dialog.MyReserveDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ADEvent;
import bobo.com.taolehui.home.model.event.PreheatEvent;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.NumParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.SysconfigGetAdResponse;
import bobo.com.taolehui.home.model.serverAPI.PreheatCommand;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.PreheatAdapter;
import bobo.com.taolehui.home.view.fragment.PreheatView;
import bobo.com.taolehui.order.model.bean.UserInfo;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.order.model.params.OrderPlacebuildParams;
import bobo.com.taolehui.order.model.response.OrderGetplaceResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.extra.GetGoodsListParamsExtra;
import bobo.com.taolehui.user.model.response.SysConfigGetListResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.BatchForwardActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.utils.ForwardSetUtils;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PreheatPresenter extends BaseFragmentApiPresenter<PreheatView<GetGoodsListResponse.GoodsItem>, PreheatCommand> {
    /**
     * Picture-type forward settings taken from the latest settings reply (or the default config)
     * by ForwardSetUtils.getPicList; replaced on every sysConfigGetList result, and the
     * ForwardDialog opens only when this list is non-empty.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    /**
     * Companion list from ForwardSetUtils.getWlList, replaced together with picList and passed
     * unchanged into ForwardDialog.
     */
    private List<ConfigItem> wlList = new ArrayList<>();

    public PreheatPresenter(PreheatView view, Context mContext, RxFragment mFragment, PreheatCommand mApiCommand) {
        super(view, mContext, mFragment, mApiCommand);
    }

    /**
     * 获取广告列表
     */
    public void sysconfigGetAd() {

        // The ad request always carries num 200; the reply is not paged here.
        NumParams params = new NumParams();
        params.setNum(200);
        mApiCommand.sysconfigGetAd(params, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String str) {
                Gson gson = new Gson();
                // Gson yields null for a null or empty body, and in that case nothing is posted.
                SysconfigGetAdResponse response = gson.fromJson(str, new TypeToken<SysconfigGetAdResponse>() {
                }.getType());
                if (response != null) {
                    // Ads reach their consumers only through an ADEvent on the bus, not through
                    // mView.
                    BusManager.getBus().post(new ADEvent(response.getAdlist()));
                }
            }

            @Override
            public void onError(String code, String message) {
                // An empty code, or the codes 1000 and 1009, fail silently; any other code shows
                // the server message as a toast.
                if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009")) {
                    mView.showToast(message);
                }
            }
        });
    }

    /**
     * 获取商品列表（预热产品）
     *
     * @param params
     */
    public void getGoodsList(final GetGoodsListParams params) {

        // params is final so the callback can read its label type when the reply arrives.
        mApiCommand.getGoodsList(params, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String str) {

                Gson gson = new Gson();
                GetGoodsListResponse response = gson.fromJson(str, new TypeToken<GetGoodsListResponse>() {
                }.getType());
                if (response != null) {
                    // Order on success: the total row count is posted with the requested label
                    // type, then the page list goes to loadSuccess, then updateUI.
                    BusManager.getBus().post(new PreheatEvent(response.getAllrows(), params.getLabel_type()));
                    ((PreheatView<GetGoodsListResponse.GoodsItem>) mView).loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    // A body that Gson parses to null is treated as a failed load with a fixed
                    // message.
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String message) {
                Logger.i("=====page===", "（PreheatPresenter）错误信息：(" + code + ")" + message);
                // The toast follows the same silent-code rule as the ad request, but loadFail
                // below runs for every error so the view always learns the load ended.
                if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009")) {

                    mView.showToast(message);
                }
                mView.loadFail(code);
            }
        });
    }

    /**
     * 跳转到转发设置页面
     */
    public void goToForwardSetPage() {
        mView.turnToActivity(ForwardSetActivity.class);
    }

    /**
     * 批量转发
     *
     * @param params
     */
    public void allForward(GetGoodsListParams params) {
        // The caller's params object is changed in place: pageindex is forced to 1 before it is
        // wrapped and handed to BatchForwardActivity.
        params.setPageindex(1);
        GetGoodsListParamsExtra extra = new GetGoodsListParamsExtra(params);
        ((PreheatView<GetGoodsListResponse.GoodsItem>) mView).turnToActivity(BatchForwardActivity.class, extra);
    }

    /**
     * 放大图片
     *
     * @param imgList
     * @param index
     */
    public void OnClickImage(List<GetGoodsListResponse.ImgItem> imgList, int index) {

        // A null or empty list opens nothing. Otherwise the URLs are copied in list order, e.g.
        // three images and index 1 give a three-URL array and index 1 passed to the dialog
        // unchanged, with no range check here.
        if (imgList != null && imgList.size() > 0) {
            String[] resources = new String[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                resources[i] = imgList.get(i).getImg_url();
            }
            BrowsePicturesDialog dialog = new BrowsePicturesDialog(mContext, resources, index);
            dialog.show();
        }
    }

    /**
     * 商品转发
     *
     * @param item
     */
    public void OnClickForward(GetGoodsListResponse.GoodsItem item) {

        if (item == null) {
            return;
        }
        //复制备注
        OrderUtils.copyRemark(mActivity, item);
        sysConfigGetList(item);
    }

    /**
     * 商品加入购物车
     *
     * @param item
     */
    public void OnClickAddCar(final GetGoodsListResponse.GoodsItem item) {

        if (item == null) {
            return;
        }
        GoodsIdParams params = new GoodsIdParams();
        params.setGoods_id(item.getGoods_id());
        // This local OrderCommad shadows the PreheatCommand field, so the cart call goes through
        // the order API and not the preheat one.
        OrderCommad mApiCommand = new OrderCommad(mActivity);
        mApiCommand.addShoppingCart(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object str) {
                mView.showToast("加购物车成功");

                // On success, cart-count listeners are told to refresh through the bus with (true,
                // 0).
                BusManager.getBus().post(new RefreshShppingCartCountEvent(true, 0));
            }

            @Override
            public void onError(String code, String message) {
                // Every failure shows the message and then re-fetches this item, so its row can be
                // updated or, on code 1000, removed.
                mView.showToast(message);
                goodsGetInfo(item);
            }
        });
    }

    /**
     * 复制料号
     *
     * @param liaoHao
     */
    public void OnCopyLiaoHao(String liaoHao) {
        OrderUtils.copyLiaoHao(mActivity, liaoHao);
    }

    /**
     * 联系客服
     *
     * @param liaoHao
     */
    public void OnClickCustomerService(String liaoHao) {

        // The part number is copied before the tab switch so it can be pasted on the message page.
        OrderUtils.copyLiaoHao(mActivity, liaoHao);

        //跳转到消息页面
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        // Both the bottom tab bar and the shown fragment are set to MESSAGE, which keeps the
        // highlighted tab and the content in step.
        mainActivity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        mainActivity.changeFragmentPage(TabIndex.MESSAGE);
    }

    /**
     * 我的报价
     *
     * @param item
     */
    public void OnClickMyOffer(final GetGoodsListResponse.GoodsItem item, boolean isUpdate) {


        // With isUpdate the current place price is fetched first and prefilled in the dialog;
        // without it the dialog opens at once with a price of "0".
        if (isUpdate) {
            GoodsIdParams params = new GoodsIdParams();
            params.setGoods_id(item.getGoods_id());
            OrderCommad mApiCommand = new OrderCommad(mActivity);
            mApiCommand.orderGetPlace(params, new ObserverOnNextListener<String>() {
                @Override
                public void onNext(String str) {
                    Gson gson = new Gson();
                    OrderGetplaceResponse response = gson.fromJson(str, new TypeToken<OrderGetplaceResponse>() {
                    }.getType());

                    if (response != null) {
                        // Prices and the minimum amount are turned into display strings through
                        // double2Str; currency and unit come from the list item.
                        MyReserveDialog dialog = new MyReserveDialog(mContext, isUpdate, item.getCurrency_type(), NumberFormatUtils.double2Str(response.getPlace_price()), NumberFormatUtils.double2Str(item.getMin_amount()), item.getGoods_unit(), new MyReserveDialog.OnBtnClickListener() {
                            @Override
                            public void onConfirm(String price) {
                                // Confirm and update both submit the entered text, parsed as a
                                // double, through orderPlaceBuild.
                                orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                            }

                            @Override
                            public void onUpdate(String price) {
                                orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                            }
                        });
                        dialog.show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    // On failure only a toast is shown and no dialog opens.
                    mView.showToast(message);
                }
            });
        } else {
            // New offer: the price field starts at "0", and the minimum amount and unit still come
            // from the item.
            MyReserveDialog dialog = new MyReserveDialog(mContext, isUpdate, item.getCurrency_type(), "0", NumberFormatUtils.double2Str(item.getMin_amount()), item.getGoods_unit(), new MyReserveDialog.OnBtnClickListener() {
                @Override
                public void onConfirm(String price) {
                    orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                }

                @Override
                public void onUpdate(String price) {
                    orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                }
            });
            dialog.show();
        }


    }

    /**
     * 添加我的预定
     *
     * @param goodsId    商品id
     * @param placePrice 预定价格
     */
    public void orderPlaceBuild(long goodsId, double placePrice) {
        OrderPlacebuildParams params = new OrderPlacebuildParams();
        params.setGoods_id(goodsId);
        params.setPlace_price(placePrice);
        // A new OrderCommad is built for each submission, bound to the current activity.
        OrderCommad mApiCommand = new OrderCommad(mActivity);
        mApiCommand.orderPlaceBuild(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object str) {

                mView.showToast("预定报价成功");
                // After a successful offer the view refreshes so the list shows the new place
                // price.
                mView.refresh();
            }

            @Override
            public void onError(String code, String message) {
                mView.showToast(message);
            }
        });
    }

    /**
     * 获取转发设置列表
     */
    public void sysConfigGetList(final GetGoodsListResponse.GoodsItem item) {

        // Settings come through a separate UserCommand built on UserCommandAPI rather than the
        // fragment's PreheatCommand.
        UserCommand mCommand = new UserCommand(UserCommandAPI.class, mActivity);
        mCommand.sysConfigGetList(new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String str) {
                Gson gson = new Gson();
                SysConfigGetListResponse response = gson.fromJson(str, new TypeToken<SysConfigGetListResponse>() {
                }.getType());
                if (response != null) {
                    // The settings reply replaces both fields; the same sysList feeds the picture
                    // list, the other list and getConfigWenZi.
                    picList = ForwardSetUtils.getPicList(response.getSysList());
                    wlList = ForwardSetUtils.getWlList(response.getSysList());
                    ForwardSetUtils.getConfigWenZi(response.getSysList());
                    // With no picture settings the dialog stays closed and no message is shown.
                    if (picList.size() > 0) {
                        // The dialog gets its own new UserCommand instead of reusing mCommand.
                        ForwardDialog dialog = new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Code 1000 follows the success path but uses getDefaultConfig(0); other non-empty
                // codes toast the message, and an empty code does nothing.
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        picList = ForwardSetUtils.getPicList(ForwardSetUtils.getDefaultConfig(0));
                        wlList = ForwardSetUtils.getWlList(ForwardSetUtils.getDefaultConfig(0));
                        ForwardSetUtils.getConfigWenZi(ForwardSetUtils.getDefaultConfig(0));
                        if (picList.size() > 0) {
                            ForwardDialog dialog = new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                            dialog.show();
                        }
                    } else {
                        mView.showToast(message);
                    }
                }
            }
        }, true);
    }

    /**
     * 广告访问
     */
    public void openADUrl(String url) {

        // An empty URL returns before anything is stored or opened.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        try {
            //保存用户信息
            UserInfo user = new UserInfo();
            user.setMember_level_name(MemoryData.getMemberLevelName());
            user.setMembername(MemoryData.getMemberName());
            user.setNickname(MemoryData.getMemberName());
            user.setMobile(CMemoryData.getUserMobile());
            user.setUid(NumberFormatUtils.strToLong(CMemoryData.getUserId()));
            MemoryData.setStrUserInfo(new Gson().toJson(user));

            CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, url);
        } catch (Exception e) {
            Logger.i("===openADUrl===", "打开地址异常：" + e.getMessage());
        }
    }
    /**
     * 通过商品id获取商品详情
     *
     * @param goodsItem
     */
    public void goodsGetInfo(final GetGoodsListResponse.GoodsItem goodsItem) {

        if (goodsItem == null) {
            return;
        }
        GoodsIdParams params = new GoodsIdParams();
        params.setGoods_id(goodsItem.getGoods_id());
        // The single-item lookup goes through the fragment's PreheatCommand, unlike the cart call
        // that triggered it.
        mApiCommand.goodsGetInfo(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String str) {

                // The body is parsed straight into a GoodsItem, with no wrapper response type.
                GetGoodsListResponse.GoodsItem goodsItem2 = new Gson().fromJson(str, GetGoodsListResponse.GoodsItem.class);
                if (goodsItem2 != null) {

                    // The fetched fields are copied onto the caller's item, which changes that
                    // object in place before the matching row is patched with type 1.
                    goodsItem.setBrand_name(goodsItem2.getBrand_name());
                    goodsItem.setCategory_name(goodsItem2.getCategory_name());
                    goodsItem.setDCN(goodsItem2.getDCN());
                    goodsItem.setDDD(goodsItem2.getDDD());
                    goodsItem.setEnd_time(goodsItem2.getEnd_time());
                    goodsItem.setGoods_id(goodsItem2.getGoods_id());
                    goodsItem.setGoods_unit(goodsItem2.getGoods_unit());
                    goodsItem.setImglist(goodsItem2.getImglist());
                    goodsItem.setLabel_type(goodsItem2.getLabel_type());
                    goodsItem.setMarket_price(goodsItem2.getMarket_price());
                    goodsItem.setMin_amount(goodsItem2.getMin_amount());
                    goodsItem.setMPN(goodsItem2.getMPN());
                    goodsItem.setPlace_price(goodsItem2.getPlace_price());
                    goodsItem.setPrice(goodsItem2.getPrice());
                    goodsItem.setProduct_desc(goodsItem2.getProduct_desc());
                    goodsItem.setShow_min_level(goodsItem2.getShow_min_level());
                    goodsItem.setStock_amount(goodsItem2.getStock_amount());
                    goodsItem.setStock_date(goodsItem2.getStock_date());
                    goodsItem.setSupplier_name(goodsItem2.getSupplier_name());
                    pressListItemInfo(goodsItem,1);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        // Code 1000 removes the item's row through type 2; other non-empty codes
                        // only toast, and an empty code does nothing.
                        pressListItemInfo(goodsItem,2);

                    } else {
                        mView.showToast(message);
                    }
                }
            }
        });
    }
    /**
     * @param goodsItem
     * @param type 1 更新该商品，2 从列表移除该商品
     *  根据商品id 更新列表
     */
    private void pressListItemInfo(GetGoodsListResponse.GoodsItem goodsItem,int type){
        // Scans the adapter's data in order and compares goods_id; null entries are skipped.
        for (int i = 0;i<((PreheatAdapter) mView.getAdapter()).getData().size();i++){
            if (((PreheatAdapter) mView.getAdapter()).getData().get(i)!=null&&(goodsItem.getGoods_id() == (((PreheatAdapter) mView.getAdapter()).getData().get(i)).getGoods_id())) {
                // Type 1 copies each field onto the row found at i and redraws only that position.
                // Type 2 calls List.remove(Object) with the passed item, which matches by equals
                // rather than by index i, and then redraws the whole list.
                if (type == 1 ){
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setBrand_name(goodsItem.getBrand_name());

                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setCategory_name(goodsItem.getCategory_name());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setDCN(goodsItem.getDCN());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setDDD(goodsItem.getDDD());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setEnd_time(goodsItem.getEnd_time());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setGoods_id(goodsItem.getGoods_id());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setGoods_unit(goodsItem.getGoods_unit());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setImglist(goodsItem.getImglist());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setLabel_type(goodsItem.getLabel_type());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setMarket_price(goodsItem.getMarket_price());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setMin_amount(goodsItem.getMin_amount());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setMPN(goodsItem.getMPN());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setPlace_price(goodsItem.getPlace_price());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setPrice(goodsItem.getPrice());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setProduct_desc(goodsItem.getProduct_desc());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setShow_min_level(goodsItem.getShow_min_level());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setStock_amount(goodsItem.getStock_amount());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setStock_date(goodsItem.getStock_date());
                    (((PreheatAdapter) mView.getAdapter()).getData().get(i)).setSupplier_name(goodsItem.getSupplier_name());
                    ((PreheatAdapter) mView.getAdapter()).notifyItemChanged(i);
                }else if (type == 2 ){
                    ((PreheatAdapter) mView.getAdapter()).getData().remove(goodsItem);
                    ((PreheatAdapter) mView.getAdapter()).notifyDataSetChanged();
                }
                // Stops at the first row with a matching id, so later rows with the same id are
                // left alone and the loop never continues after a removal.
                break;
            }
        }
    }
}
