/*
 * Drives a goods-list fragment. It asks the server for the ad list and for pages of goods through
 * mApiCommand, parses each JSON reply with Gson, posts events on the BusManager bus and passes the
 * results to the view. It also handles clicks on list items: browsing pictures, forwarding (copy
 * the remark, load the forward config, then open ForwardDialog), adding to the cart, contacting
 * customer service and opening ad links. The success and error callbacks of sysConfigGetList both
 * write picList and wlList before handing them to the dialog. goodsGetInfo refreshes a single
 * item, and pressListItemInfo writes that result back into the adapter's data list.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.ForwardDialog;
import bobo.com.taolehui.dialog.UpgradeMemberDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ADEvent;
import bobo.com.taolehui.home.model.event.ExplosiveFashionEvent;
import bobo.com.taolehui.home.model.event.LiveBroadcastEvent;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.NumParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.SysconfigGetAdResponse;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommand;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.LiveBroadcastAdapter;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastView;
import bobo.com.taolehui.order.model.bean.UserInfo;
import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ForwardItem;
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

//直播视图圈子业务处理
public class LiveBroadcastPresenter extends BaseFragmentApiPresenter<LiveBroadcastView<GetGoodsListResponse.GoodsItem>, LiveBroadcastCommand> {

    //发布管理  图片列表
    private List<ConfigItem> picList = new ArrayList<>();
    //发布管理  文字列表  包含小尾巴
    private List<ConfigItem> wlList = new ArrayList<>();


    /**
     * Everything goes to the base presenter; mView, mApiCommand, mContext and mActivity, which
     * this class uses but does not declare, are inherited from it.
     */
    public LiveBroadcastPresenter(LiveBroadcastView lv, Context context, RxFragment rxFragment, LiveBroadcastCommand mApiCommand) {
        super(lv, context, rxFragment, mApiCommand);
    }

    /**
     * 广告配置列表
     */
    public void sysconfigGetAd(int label_type) {
        NumParams numParams = new NumParams();
        // A label_type of 3 sends num 0 and every other value sends 180, so label_type 1 requests
        // with num 180.
        if (label_type == 3) {
            numParams.setNum(0);
        } else {
            numParams.setNum(180);
        }
        mApiCommand.sysconfigGetAd(numParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                // A null parse result posts no ADEvent, so subscribers keep whatever ads they
                // already hold.
                SysconfigGetAdResponse bean = gson.fromJson(response, new TypeToken<SysconfigGetAdResponse>() {
                }.getType());
                if (bean != null) {
                    BusManager.getBus().post(new ADEvent(bean.getAdlist()));
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Codes "1000" and "1009" are dropped with no feedback, other non-empty codes show
                // the server message as a toast, and an empty code shows nothing.
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {

                    } else if (code.equals("1009")) {

                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * 增加转发次数
     */
    public void goodsForward(GoodsForwardParams goodsForwardParams) {
        // Fire-and-forget: both callbacks are empty, so neither a failure nor the reply reaches
        // the view.
        mApiCommand.goodsForward(goodsForwardParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onNext(Object object) {

            }
        });
    }

    /**
     * 商品列表
     */
    public void getGoodsList(GetGoodsListParams getGoodsListParams) {
        Logger.i("=====getGoodsList===", "到这了");
        // The getGoodsListParams object is read again inside onNext, so its base_label_type at
        // reply time decides which event gets posted.
        mApiCommand.getGoodsList(getGoodsListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                GetGoodsListResponse goodsListBean = gson.fromJson(response, new TypeToken<GetGoodsListResponse>() {
                }.getType());
                if (goodsListBean != null) {
                    // Base_label_type 1 posts getAllrows() in a LiveBroadcastEvent and 3 posts it
                    // in an ExplosiveFashionEvent; any other type posts no event but still loads
                    // the list below.
                    if (getGoodsListParams.getBase_label_type() == 1) {
                        BusManager.getBus().post(new LiveBroadcastEvent(goodsListBean.getAllrows()));
                    } else if (getGoodsListParams.getBase_label_type() == 3) {
                        BusManager.getBus().post(new ExplosiveFashionEvent(goodsListBean.getAllrows()));
                    }
                    // The view receives the page through loadSuccess first and is only then told
                    // to refresh through updateUI.
                    mView.loadSuccess(goodsListBean.getList());
                    mView.updateUI();
                } else {
                    // This branch runs only when Gson returns null for the reply body. An empty
                    // list inside a parsed reply still goes through loadSuccess.
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("=====page===", "（LiveBroadcastPresenter）错误信息：(" + code + ")"+ msg);
                // The toast filter matches sysconfigGetAd. Unlike there, loadFail(code) below runs
                // for every error, including 1000, 1009 and an empty code, so the view always
                // leaves its loading state.
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {

                    } else if (code.equals("1009")) {

                    } else {
                        mView.showToast(msg);
                    }
                }
                mView.loadFail(code);
            }
        });
    }


    //跳转至转发页面
    public void goToForwardSetPage() {
        mView.turnToActivity(ForwardSetActivity.class);
    }


    /**
     * 一键转发
     */
    public void allForward(GetGoodsListParams mParams) {
        // Label type 3 needs a member level above 0; level 0 or below shows the upgrade dialog and
        // opens nothing. Both opening paths set pageindex to 1 on the caller's own params object,
        // so that caller now also holds page 1 before the batch-forward page gets the wrapped
        // copy.
        if (mParams.getLabel_type() == 3) {
            if (MemoryData.getMemberLevel() > 0) {
                mParams.setPageindex(1);
                GetGoodsListParamsExtra mExtraData = new GetGoodsListParamsExtra(mParams);
                mView.turnToActivity(BatchForwardActivity.class, mExtraData);
            } else {
                new UpgradeMemberDialog(mContext).show();
            }
        } else {
            mParams.setPageindex(1);
            GetGoodsListParamsExtra mExtraData = new GetGoodsListParamsExtra(mParams);
            mView.turnToActivity(BatchForwardActivity.class, mExtraData);
        }
    }

    //点了图片
    public void OnClickImage(List<GetGoodsListResponse.ImgItem> imgList, int entryType) {
        // A null or empty image list returns early, so the dialog never opens with zero URLs.
        if (imgList == null || imgList.size() <= 0) {
            return;
        }
        // The array keeps list order, so the image at index i of imgList becomes URL i in the
        // dialog.
        String[] urlStr = new String[imgList.size()];
        for (int i = 0; i < imgList.size(); i++) {
            urlStr[i] = imgList.get(i).getImg_url();
        }
        BrowsePicturesDialog browsePicturesDialog = new BrowsePicturesDialog(mContext, urlStr, entryType);
        browsePicturesDialog.show();
    }

    //点转发
    public void OnClickForward(GetGoodsListResponse.GoodsItem goodsItem) {
        // The remark is copied synchronously, while the forward dialog appears only after the
        // config request in sysConfigGetList completes.
        if (goodsItem == null) {
            return;
        }
        //复制一行字
        OrderUtils.copyRemark(mActivity, goodsItem);
        //显示转发弹窗
        sysConfigGetList(goodsItem);
    }

    //点加入购物车
    public void OnClickAddCar(GetGoodsListResponse.GoodsItem goodsItem) {
        // A null item returns before any request, which also keeps goodsGetInfo from getting a
        // null in the error path.
        if (goodsItem == null) {
            return;
        }
        // The cart call uses its own OrderCommad built on mActivity rather than mApiCommand.
        GoodsIdParams goodsIdParams = new GoodsIdParams();
        goodsIdParams.setGoods_id(goodsItem.getGoods_id());
        new OrderCommad(mActivity).addShoppingCart(goodsIdParams
                , new ObserverOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // On success the bus gets RefreshShppingCartCountEvent(true, 0) so
                        // listeners can update the cart badge count.
                        mView.showToast("加购物车成功");
                        //通知改变购物车数量
                        BusManager.getBus().post(new RefreshShppingCartCountEvent(true,0));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // After the failure toast, the item is fetched again; goodsGetInfo then
                        // either refreshes its row or, on code 1000, removes it from the list.
                        mView.showToast(msg);
                        //加购物车失败，再次查询商品接口
                        goodsGetInfo(goodsItem);
                    }
                });
    }

    //点锁住
    public void OnClickLock() {
        // A locked item only offers the member upgrade dialog and does nothing else.
        new UpgradeMemberDialog(mContext).show();
    }

    /**
     * Copies the given chat number with no navigation, unlike OnClickCustomerService.
     */
    public void OnCopyLiaoHao(String liaohao) {
        OrderUtils.copyLiaoHao(mActivity, liaohao);
    }

    //点客服
    public void OnClickCustomerService(String liaohao) {
        //复制聊天号
        OrderUtils.copyLiaoHao(mActivity, liaohao);
        //设置跳转下标为消息页面
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        mainActivity.changeFragmentPage(TabIndex.MESSAGE);
    }


    //调接口获取配置列表
    public void sysConfigGetList(GetGoodsListResponse.GoodsItem item) {
        // The response's sysList is split into the picture list and the text/tail list. Both
        // overwrite the fields, so the dialog always gets the lists from the latest request.
        // getConfigWenZi is called only for its own work; nothing it returns is kept here.
        new UserCommand(UserCommandAPI.class, mActivity).sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                Logger.i("===sysConfigGetList===", "成功");
                Gson gson = new Gson();
                SysConfigGetListResponse bean = gson.fromJson(response, new TypeToken<SysConfigGetListResponse>() {
                }.getType());
                if (bean != null) {
                    Logger.i("===sysConfigGetList===", "成功1");
                    //获取图片列表
                    picList = ForwardSetUtils.getPicList(bean.getSysList());
                    //获取文字和尾巴、客服
                    wlList = ForwardSetUtils.getWlList(bean.getSysList());
                    //文字和模板
                    ForwardSetUtils.getConfigWenZi(bean.getSysList());
                    //配置项数据已经被调用，显示转发弹框
                    if (picList.size() > 0) {
                        // The dialog opens only when at least one picture config exists; an empty
                        // picList shows nothing and no message.
                        Logger.i("===sysConfigGetList===", "成功2");
                        ForwardDialog forwardDialog = new ForwardDialog(mContext, picList,
                                wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                        forwardDialog.show();
                    }

                }
            }

            @Override
            public void onError(String code, String msg) {
                // Code "1000" falls back to the defaults from ForwardSetUtils.getDefaultConfig(0)
                // and runs the same three steps and the same non-empty-picList check as onNext.
                // Other non-empty codes toast the message, and an empty code does nothing.
                Logger.i("===sysConfigGetList===", "失败：" + code + "|" + msg);
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals("1000")) {
                        Logger.i("===sysConfigGetList===", "失败2：" + code + "|" + msg);
                        //默认配置
                        List<ForwardItem> wenziList = ForwardSetUtils.getDefaultConfig(0);
                        //获取图片列表
                        picList = ForwardSetUtils.getPicList(wenziList);
                        //获取文字和尾巴、客服
                        wlList = ForwardSetUtils.getWlList(wenziList);
                        //文字和模板
                        ForwardSetUtils.getConfigWenZi(wenziList);
                        //配置项数据已经被调用，显示转发弹框
                        if (picList.size() > 0) {
                            Logger.i("===sysConfigGetList===", "失败3：" + code + "|" + msg);
                            ForwardDialog forwardDialog = new ForwardDialog(mContext, picList,
                                    wlList, item, new UserCommand(UserCommandAPI.class, mActivity));
                            forwardDialog.show();
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        }, true);
    }

    //点击广告打开地址
    public void openADUrl(String adurl) {
        // An empty or null URL returns before any user data is written.
        if (StringUtils.isEmpty(adurl)) {
            return;
        }

        try {
            // Nickname and membername both take MemoryData.getMemberName(), and the user id string
            // is turned into a long by NumberFormatUtils.strToLong.
            UserInfo uu = new UserInfo();
            uu.setMember_level_name(MemoryData.getMemberLevelName());
            uu.setMembername(MemoryData.getMemberName());
            uu.setNickname(MemoryData.getMemberName());
            uu.setMobile(CMemoryData.getUserMobile());
            uu.setUid(NumberFormatUtils.strToLong(CMemoryData.getUserId()));
            String wwjsondata = new Gson().toJson(uu);
            // The JSON is stored before the web page opens, so it is already in MemoryData when
            // that page starts.
            MemoryData.setStrUserInfo(wwjsondata);//设置用户信息，供接口调用
            CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, adurl);
        } catch (Exception ex) {
            // Any exception while building the data or opening the page is only logged, and no
            // page is shown.
            Logger.i("===openADUrl===", "打开地址异常：" + ex.getMessage());
        }
    }


    //获取商品详情
    public void goodsGetInfo(GetGoodsListResponse.GoodsItem item) {
        // A null item returns early, with no request and no list update.
        if (item == null) {
            return;
        }
        GoodsIdParams goodsIdParams = new GoodsIdParams();
        goodsIdParams.setGoods_id(item.getGoods_id());
        mApiCommand.goodsGetInfo(goodsIdParams
                , new ObserverOnNextListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // The fields of the fresh copy are written onto the same item object the
                        // caller passed in, so any holder of that reference sees the new values.
                        // The list row with the same goods_id is then updated through
                        // pressListItemInfo mode 1.
                        GetGoodsListResponse.GoodsItem newitem = new Gson().fromJson(response, GetGoodsListResponse.GoodsItem.class);
                        if (newitem != null) {
                            item.setBrand_name(newitem.getBrand_name());
                            item.setCategory_name(newitem.getCategory_name());
                            item.setDCN(newitem.getDCN());
                            item.setDDD(newitem.getDDD());
                            item.setEnd_time(newitem.getEnd_time());
                            item.setGoods_id(newitem.getGoods_id());
                            item.setGoods_unit(newitem.getGoods_unit());
                            item.setImglist(newitem.getImglist());
                            item.setLabel_type(newitem.getLabel_type());
                            item.setMarket_price(newitem.getMarket_price());
                            item.setMin_amount(newitem.getMin_amount());
                            item.setMPN(newitem.getMPN());
                            item.setPlace_price(newitem.getPlace_price());
                            item.setPrice(newitem.getPrice());
                            item.setProduct_desc(newitem.getProduct_desc());
                            item.setShow_min_level(newitem.getShow_min_level());
                            item.setStock_amount(newitem.getStock_amount());
                            item.setStock_date(newitem.getStock_date());
                            item.setSupplier_name(newitem.getSupplier_name());
                            //更新软件内缓存列表数据
                            pressListItemInfo(item, 1);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (!StringUtils.isEmpty(code)) {
                            // Code "1000" removes the item from the list (mode 2), other non-empty
                            // codes toast the message, and an empty code leaves the list as it is.
                            if (code.equals("1000")) {
                                pressListItemInfo(item, 2);
                            } else {
                                mView.showToast(msg);
                            }
                        }

                    }
                });
    }


    //更新列表：1 更新该商品，2 移除该商品
    private void pressListItemInfo(GetGoodsListResponse.GoodsItem item, int processing) {
        // Scans the adapter's data list in order, skips null rows and acts only on the first row
        // whose goods_id matches item's. Mode 1 copies the fields onto that row and redraws only
        // position i. Mode 2 removes the item object through List.remove(Object) and redraws the
        // whole list. Any other processing value changes nothing but still ends the scan.
        for (int i = 0; i < ((LiveBroadcastAdapter) mView.getAdapter()).getData().size(); i++) {
            if (((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i) == null) {
                continue;
            }
            if (item.getGoods_id() == ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).getGoods_id()) {
                if (processing == 1) {
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setBrand_name(item.getBrand_name());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setCategory_name(item.getCategory_name());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setDCN(item.getDCN());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setDDD(item.getDDD());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setEnd_time(item.getEnd_time());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setGoods_id(item.getGoods_id());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setGoods_unit(item.getGoods_unit());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setImglist(item.getImglist());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setLabel_type(item.getLabel_type());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setMarket_price(item.getMarket_price());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setMin_amount(item.getMin_amount());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setMPN(item.getMPN());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setPlace_price(item.getPlace_price());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setPrice(item.getPrice());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setProduct_desc(item.getProduct_desc());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setShow_min_level(item.getShow_min_level());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setStock_amount(item.getStock_amount());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setStock_date(item.getStock_date());
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().get(i).setSupplier_name(item.getSupplier_name());
                    ((LiveBroadcastAdapter) mView.getAdapter()).notifyItemChanged(i);
                } else if (processing == 2) {
                    ((LiveBroadcastAdapter) mView.getAdapter()).getData().remove(item);
                    ((LiveBroadcastAdapter) mView.getAdapter()).notifyDataSetChanged();
                }
                // Stopping after the first match matters in mode 2, because removing from the list
                // while still looping would shift the indexes.
                break;
            }
        }
    }

}
