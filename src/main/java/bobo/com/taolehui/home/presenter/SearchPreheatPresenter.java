/*
 * Drives a fragment that shows goods fetched with search parameters and reacts to taps on each
 * row. getGoodsList parses each page's JSON reply with Gson, posts a PreheatEvent carrying the
 * total row count on the bus, and hands the page to the view. Row taps open picture browsing,
 * forwarding, cart and quote flows, each through its own server command. When adding to the cart
 * fails, goodsGetInfo re-fetches the goods and pressListItemInfo refreshes or removes the matching
 * adapter row. picList and wlList hold the config split for the forward dialog and are overwritten
 * on each forward request.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.ForwardDialog;
import bobo.com.taolehui.dialog.MyReserveDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.PreheatEvent;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse.GoodsItem;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse.ImgItem;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.PreheatAdapter;
import bobo.com.taolehui.home.view.fragment.SearchPreheatFragmentView;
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
import bobo.com.taolehui.utils.ForwardSetUtils;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchPreheatPresenter extends BaseFragmentApiPresenter<SearchPreheatFragmentView<GoodsItem>, SearchCommand> {
    /**
     * Image entries taken from the system config by sysConfigGetList and passed to ForwardDialog;
     * the dialog opens only when this list is non-empty.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    /**
     * Companion entries from the same config response, passed alongside picList to ForwardDialog.
     */
    private List<ConfigItem> wlList = new ArrayList<>();

    public SearchPreheatPresenter(SearchPreheatFragmentView<GoodsItem> mView, Context mContext, RxFragment fragment, SearchCommand mApiCommand) {
        super(mView, mContext, fragment,mApiCommand);
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(final GetGoodsListParams params) {
        // The listener receives the reply as a raw JSON string, so each callback in this class
        // parses it itself with Gson and a TypeToken.
        mApiCommand.getGoodsList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Logger.e("====onNext：" + result);
                Gson gson = new Gson();
                Type type = new TypeToken<GetGoodsListResponse>() {
                }.getType();
                GetGoodsListResponse response = gson.fromJson(result, type);

                // A null parse, such as from an empty body, is reported as a load failure; a
                // non-null response posts the row count before the page reaches the view.
                if (response != null) {
                    // The event pairs the total row count with the request's label type, so a
                    // listener can tell which label's count it belongs to; the tag string is
                    // fixed.
                    PreheatEvent event = new PreheatEvent(response.getAllrows(), params.getLabel_type());
                    event.setTag("SearchLiveBroadcastPresenter");
                    BusManager.getBus().post(event);

                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.e("====onError：" + msg);
                mView.loadFail(code);
                // A failure still posts an event with a count of 0, so listeners replace any
                // earlier total for this label type.
                PreheatEvent event = new PreheatEvent(0, params.getLabel_type());
                event.setTag("SearchLiveBroadcastPresenter");
                BusManager.getBus().post(event);
                if (!StringUtils.isEmpty(code)) {
                    // Code 1000 on page 2 or later delivers an empty list so the view can treat it
                    // as the end of paging; on page 1 only loadFail runs. Code 1009 stays silent,
                    // any other non-empty code shows its message as a toast, and an empty code
                    // shows nothing beyond loadFail.
                    if (code.equals("1000")) {
                        if (params.getPageindex() > 1) {
                            ((SearchPreheatFragmentView) mView).loadSuccess(new ArrayList());
                        }
                    } else if (!code.equals("1009")) {
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Sets page 1 on the caller's own params object before wrapping it in the extra, so the batch
     * forward screen always starts from the first page and the caller sees the changed page index.
     */
    public void allForward(GetGoodsListParams params) {
        params.setPageindex(1);
        GetGoodsListParamsExtra getGoodsListParamsExtra = new GetGoodsListParamsExtra(params);
        ((SearchPreheatFragmentView) mView).turnToActivity(BatchForwardActivity.class, getGoodsListParamsExtra);
    }

    /**
     * 点击图片组
     *
     * @param position
     */
    public void OnClickImage(List<ImgItem> imglist, int position) {
        // Null or empty lists do nothing; otherwise URLs are copied in list order so position
        // selects the same picture, e.g. position 2 of three images opens on the third URL.
        if (imglist != null && imglist.size() > 0) {
            String[] urls = new String[imglist.size()];
            for (int i = 0; i < imglist.size(); i++) {
                urls[i] = imglist.get(i).getImg_url();
            }
            BrowsePicturesDialog browsePicturesDialog = new BrowsePicturesDialog(mContext, urls, position);
            browsePicturesDialog.show();
        }
    }

    /**
     * 点击转发
     *
     * @param item
     */
    public void OnClickForward(GoodsItem item) {
        if (item == null) {
            return;
        }
        // The remark is copied at once; the forward dialog appears only later, once
        // sysConfigGetList gets its reply.
        OrderUtils.copyRemark(mActivity, item);
        sysConfigGetList(item);
    }

    /**
     * 点击加入购物车
     *
     * @param item
     */
    public void OnClickAddCar(final GoodsItem item) {
        if (item == null) {
            return;
        }
        GoodsIdParams paramsNew = new GoodsIdParams();
        paramsNew.setGoods_id(item.getGoods_id());
        // A new OrderCommad bound to the host activity is built on every call.
        new OrderCommad(mActivity).addShoppingCart(paramsNew, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                mView.showToast("加购物车成功");
                // Posting the refresh event lets other listeners reload the shopping cart count.
                BusManager.getBus().post(new RefreshShppingCartCountEvent(true, 0));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
                // After showing the error, the goods detail is re-fetched so the row can be
                // updated with fresh data or, on code 1000, removed.
                goodsGetInfo(item);
            }
        });
    }

    /**
     * 点击复制原厂料号
     */
    public void OnCopyLiaoHao(String liaoHao) {
        OrderUtils.copyLiaoHao(mActivity, liaoHao);
    }

    /**
     * 点击联系客服
     *
     * @param liaoHao
     */
    public void OnClickCustomerService(String liaoHao) {
        OrderUtils.copyLiaoHao(mActivity, liaoHao);
        // Finds the running MainActivity through AppManager and switches both the bottom tab bar
        // and the shown fragment to the message tab, so tab highlight and page stay in step.
        MainActivity activity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);

        activity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        activity.changeFragmentPage(TabIndex.MESSAGE);
    }

    /**
     * 点击我要报价
     *
     * @param isUpdate
     */
    public void OnClickMyOffer(final GoodsItem item, final boolean isUpdate) {
        // An update first fetches the existing quote so the dialog opens with it filled in; a new
        // quote opens straight away with a price of "0". Both branches submit the entered price
        // the same way through orderPlaceBuild.
        if (isUpdate) {// 调用获取预订报价
            GoodsIdParams paramsNew = new GoodsIdParams();
            paramsNew.setGoods_id(item.getGoods_id());
            new OrderCommad(mActivity).orderGetPlace(paramsNew, new ObserverOnNextListener<String>() {
                @Override
                public void onNext(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<OrderGetplaceResponse>() {
                    }.getType();
                    OrderGetplaceResponse response = gson.fromJson(result, type);
                    if (response != null) {
                        // Only the quote price comes from the reply; currency, minimum amount and
                        // unit come from the list item, and amounts are formatted with double2Str.
                        MyReserveDialog myReserveDialog = new MyReserveDialog(mContext, isUpdate, item.getCurrency_type(), NumberFormatUtils.double2Str(response.getPlace_price()), NumberFormatUtils.double2Str(item.getMin_amount()), item.getGoods_unit(), new MyReserveDialog.OnBtnClickListener() {
                            @Override
                            public void onConfirm(String price) {
                                // Double.parseDouble throws on a blank or non-numeric string, so
                                // the dialog must hand back a number string.
                                orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                            }

                            @Override
                            public void onUpdate(String price) {
                                orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                            }
                        });
                        myReserveDialog.show();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // On failure only a toast is shown and no dialog opens.
                    mView.showToast(msg);
                }
            });
        } else {// 添加预定报价
            // onConfirm and onUpdate submit identically, so either button sends the entered price.
            MyReserveDialog myReserveDialog = new MyReserveDialog(mContext, isUpdate, item.getCurrency_type(), "0", NumberFormatUtils.double2Str(item.getMin_amount()), item.getGoods_unit(), new MyReserveDialog.OnBtnClickListener() {
                @Override
                public void onConfirm(String price) {
                    orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                }

                @Override
                public void onUpdate(String price) {
                    orderPlaceBuild(item.getGoods_id(), Double.parseDouble(price));
                }
            });
            myReserveDialog.show();
        }
    }

    /**
     * 调用提交预订报价
     *
     * @param goods_id    商品编号
     * @param place_price 报价
     */
    public void orderPlaceBuild(long goods_id, double place_price) {
        // Sends the goods id and price as given, with no range check here.
        OrderPlacebuildParams paramsNew = new OrderPlacebuildParams();
        paramsNew.setGoods_id(goods_id);
        paramsNew.setPlace_price(place_price);
        new OrderCommad(mActivity).orderPlaceBuild(paramsNew, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                mView.showToast("预定报价成功");
                // On success the view refreshes so the row shows the new quote; on error only the
                // message is shown.
                mView.refresh();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * 调用接口获取系统配置列表
     *
     * @param item 商品
     */
    public void sysConfigGetList(final GoodsItem item) {
        // Config is fetched on every forward tap, and the reply replaces picList and wlList before
        // the dialog is built.
        new UserCommand(UserCommandAPI.class, mActivity).sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<SysConfigGetListResponse>() {
                }.getType();
                SysConfigGetListResponse response = gson.fromJson(result, type);
                if (response != null) {
                    picList = ForwardSetUtils.getPicList(response.getSysList());
                    wlList = ForwardSetUtils.getWlList(response.getSysList());
                    // An empty image list means nothing to forward, so no dialog is shown.
                    if (picList.size() > 0) {
                        // A separate UserCommand is handed to the dialog for its own requests.
                        final ForwardDialog forwardDialog = new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                        forwardDialog.show();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(code)) {
                    // Code 1000 falls back to getDefaultConfig(0) and builds the dialog from that;
                    // other non-empty codes show a toast, and an empty code does nothing.
                    if (code.equals("1000")) {
                        picList = ForwardSetUtils.getPicList(ForwardSetUtils.getDefaultConfig(0));
                        wlList = ForwardSetUtils.getWlList(ForwardSetUtils.getDefaultConfig(0));
                        if (picList.size() > 0) {
                            final ForwardDialog forwardDialog = new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                            forwardDialog.show();
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        }, true);
    }

    /**
     * 获取商品详情
     * @param item 商品详情
     *
     */
    public void goodsGetInfo(final GoodsItem item){
        // Null items are ignored, so onError of OnClickAddCar can call this without a check.
        if(item==null){return;}
        GoodsIdParams paramsNew = new GoodsIdParams();
        paramsNew.setGoods_id(item.getGoods_id());
        mApiCommand.goodsGetInfo(paramsNew, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The reply is a single goods object; its fields are copied one by one onto the
                // caller's item so existing references see the new values, then the matching row
                // is updated with action 1.
                GoodsItem response = new Gson().fromJson(result,GoodsItem.class);
                if(response!=null){
                    item.setBrand_name(response.getBrand_name());
                    item.setCategory_name(response.getCategory_name());
                    item.setDCN(response.getDCN());
                    item.setDDD(response.getDDD());
                    item.setEnd_time(response.getEnd_time());
                    item.setGoods_id(response.getGoods_id());
                    item.setGoods_unit(response.getGoods_unit());
                    item.setImglist(response.getImglist());
                    item.setLabel_type(response.getLabel_type());
                    item.setMarket_price(response.getMarket_price());
                    item.setMin_amount(response.getMin_amount());
                    item.setMPN(response.getMPN());
                    item.setPlace_price(response.getPlace_price());
                    item.setPrice(response.getPrice());
                    item.setProduct_desc(response.getProduct_desc());
                    item.setShow_min_level(response.getShow_min_level());
                    item.setStock_amount(response.getStock_amount());
                    item.setStock_date(response.getStock_date());
                    item.setSupplier_name(response.getSupplier_name());
                    pressListItemInfo(item,1);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        // Code 1000 removes the row from the list with action 2; other non-empty
                        // codes show the message.
                        pressListItemInfo(item,2);
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        });
    }
    /**
     * 更新列表数据
     * @param item

     */
    private void pressListItemInfo(GoodsItem item,int action) {
        // Scans the adapter data for the first non-null row whose goods id equals the item's.
        // Action 1 copies every detail field onto that row and redraws only its position; action 2
        // removes the item object from the data and redraws the whole list. With no match the list
        // is left unchanged.
        for (int i = 0; i < ((PreheatAdapter) mView.getAdapter()).getData().size(); i++) {
            if (((PreheatAdapter) mView.getAdapter()).getData().get(i) != null &&  item.getGoods_id()== ((PreheatAdapter) mView.getAdapter()).getData().get(i).getGoods_id() ) {
                if (action == 1) {
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setBrand_name(item.getBrand_name());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setCategory_name(item.getCategory_name());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setDCN(item.getDCN());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setDDD(item.getDDD());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setEnd_time(item.getEnd_time());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setGoods_id(item.getGoods_id());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setGoods_unit(item.getGoods_unit());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setImglist(item.getImglist());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setLabel_type(item.getLabel_type());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setMarket_price(item.getMarket_price());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setMin_amount(item.getMin_amount());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setMPN(item.getMPN());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setPlace_price(item.getPlace_price());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setPrice(item.getPrice());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setProduct_desc(item.getProduct_desc());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setShow_min_level(item.getShow_min_level());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setStock_amount(item.getStock_amount());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setStock_date(item.getStock_date());
                    ((PreheatAdapter) mView.getAdapter()).getData().get(i).setSupplier_name(item.getSupplier_name());
                    ((PreheatAdapter) mView.getAdapter()).notifyItemChanged(i);

                } else if (action == 2) {
                    ((PreheatAdapter) mView.getAdapter()).getData().remove(item);
                    ((PreheatAdapter) mView.getAdapter()).notifyDataSetChanged();
                }

                // Stops at the first match, so duplicate ids after it are not touched and the loop
                // does not carry on over a list that action 2 just shortened.
                break;
            }
        }
    }

}
