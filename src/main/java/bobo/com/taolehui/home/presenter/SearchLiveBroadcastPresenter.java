/*
 * Presenter behind a search results fragment that lists goods. getGoodsList loads a page through
 * the search command, parses the JSON with Gson and hands the rows to the view, and for label
 * types 1 and 3 it also posts the total row count on the event bus. Row clicks come here: an image
 * click opens a picture browser, a forward click copies a remark and then fetches system config to
 * build the forward dialog, and an add-to-cart click calls the order command. A failed cart add
 * calls goodsGetInfo, which re-reads that item and then patches or removes its adapter row through
 * pressListItemInfo.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.ForwardDialog;
import bobo.com.taolehui.dialog.UpgradeMemberDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ExplosiveFashionEvent;
import bobo.com.taolehui.home.model.event.LiveBroadcastEvent;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.LiveBroadcastAdapter;
import bobo.com.taolehui.home.view.fragment.SearchLiveBroadcastFragmentView;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ForwardItem;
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
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic view type fixes the list rows to GoodsItem. mView, mContext, mActivity and
 * mApiCommand are inherited from BaseFragmentApiPresenter.
 */
public class SearchLiveBroadcastPresenter extends BaseFragmentApiPresenter<SearchLiveBroadcastFragmentView<GetGoodsListResponse.GoodsItem>, SearchCommand> {

    /**
     * Picture entries for the forward dialog, split out of the latest config response by
     * ForwardSetUtils and reassigned, not appended, in each sysConfigGetList callback.
     */
    private List<ConfigItem> picList=new ArrayList<>();
    /**
     * Text entries taken from the same response as picList; the two lists are always passed to
     * ForwardDialog together.
     */
    private List<ConfigItem> wlList=new ArrayList<>();

    public SearchLiveBroadcastPresenter(SearchLiveBroadcastFragmentView<GetGoodsListResponse.GoodsItem> view, Context context, RxFragment activity, SearchCommand apiCommand) {
        super(view, context, activity, apiCommand);
    }

    /**
     * Loads one page described by params. params is final because both callbacks read its
     * label_type and pageindex after the request returns.
     */
    public void getGoodsList(final GetGoodsListParams params) {
        mApiCommand.getGoodsList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                // The anonymous TypeToken subclass gives Gson the full response type. Gson returns
                // null for empty input, and that case falls to the loadFail branch below.
                GetGoodsListResponse response = new Gson().fromJson(json, new TypeToken<GetGoodsListResponse>() {
                }.getType());
                if (response != null) {
                    // Only label types 1 and 3 post a count event; any other type just fills the
                    // list. Each event carries this presenter's name as its tag.
                    if(params.getLabel_type()==1){
                        LiveBroadcastEvent liveBroadcastEvent=new LiveBroadcastEvent(response.getAllrows());
                        liveBroadcastEvent.setTag("SearchLiveBroadcastPresenter");
                        BusManager.getBus().post(liveBroadcastEvent);
                    }else if(params.getLabel_type()==3){
                        ExplosiveFashionEvent explosiveFashionEvent=new ExplosiveFashionEvent(response.getAllrows());
                        explosiveFashionEvent.setTag("SearchLiveBroadcastPresenter");
                        BusManager.getBus().post(explosiveFashionEvent);
                    }
                    // loadSuccess receives only the page rows, and updateUI runs after them so the
                    // view redraws with the rows already in place.
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // loadFail receives the error code, not the message; msg is used only for the
                // toast further down.
                mView.loadFail(errorCode);
                // A failed request still posts the count event for types 1 and 3, with 0 in place
                // of allrows.
                if(params.getLabel_type()==1){
                    LiveBroadcastEvent liveBroadcastEvent=new LiveBroadcastEvent(0);
                    liveBroadcastEvent.setTag("SearchLiveBroadcastPresenter");
                    BusManager.getBus().post(liveBroadcastEvent);
                }else if(params.getLabel_type()==3){
                    ExplosiveFashionEvent explosiveFashionEvent=new ExplosiveFashionEvent(0);
                    explosiveFashionEvent.setTag("SearchLiveBroadcastPresenter");
                    BusManager.getBus().post(explosiveFashionEvent);
                }
                if (!StringUtils.isEmpty(errorCode)) {
                    if (errorCode.equals("1000")) {
                        // Code 1000 on page 2 or later also hands the view an empty page. For
                        // example, pageindex 3 leads to loadFail followed by loadSuccess with an
                        // empty list, while pageindex 1 gets only loadFail.
                        if (params.getPageindex() > 1) {
                            mView.loadSuccess(new ArrayList<>());
                        }
                    } else if (!errorCode.equals("1009")) {//1009 不提示
                        // Any other non-empty code shows the server message. A null or empty code
                        // shows nothing.
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Opens the batch forward screen for the current query, always starting from page 1. Label
     * type 3 needs a member level above 0; otherwise the upgrade dialog opens instead and params
     * is left untouched.
     */
    public void allForward(GetGoodsListParams params){
        if(params.getLabel_type()==3){
            if(MemoryData.getMemberLevel()>0){
                // setPageindex changes the caller's own params object before it is wrapped in the
                // extra.
                params.setPageindex(1);
                GetGoodsListParamsExtra extra=new GetGoodsListParamsExtra(params);
                mView.turnToActivity(BatchForwardActivity.class,extra);
            }else{
                new UpgradeMemberDialog(mContext).show();
            }
        }else{
            params.setPageindex(1);
            GetGoodsListParamsExtra extra=new GetGoodsListParamsExtra(params);
            mView.turnToActivity(BatchForwardActivity.class,extra);
        }
    }

    /**
     * Copies the image URLs in list order, so each URL keeps its index from imgList, and passes
     * position through unchecked. A null or empty list opens nothing.
     */
    public void OnClickImage(List<GetGoodsListResponse.ImgItem> imgList,int position){
        if(imgList!=null&&imgList.size()>0){
            String[] imgs=new String[imgList.size()];
            for (int i=0;i<imgList.size();i++){
                imgs[i]=imgList.get(i).getImg_url();
            }
            new BrowsePicturesDialog(mContext,imgs,position).show();
        }
    }

    /**
     * Copies the item's remark first and then requests the config that supplies the dialog's
     * picture and text entries. The dialog itself is shown only from that request's callback, so
     * it never opens here directly.
     */
    public void OnClickForward(GetGoodsListResponse.GoodsItem item){
        if(item==null){
            return;
        }
        OrderUtils.copyRemark(mActivity,item);
        //赋值之后，显示转发对话框
        sysConfigGetList(item);
    }

    /**
     * item is final because the error callback reuses it to re-read that goods entry.
     */
    public void OnClickAddCar(final GetGoodsListResponse.GoodsItem item){
        if(item==null){
            return;
        }
        GoodsIdParams params=new GoodsIdParams();
        params.setGoods_id(item.getGoods_id());
        new OrderCommad(mActivity).addShoppingCart(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object json) {
                mView.showToast("加购物车成功");

                //发送刷新购物车数
                RefreshShppingCartCountEvent refreshShppingCartCountEvent=new RefreshShppingCartCountEvent(true,0);
                // Posts a cart-count refresh event, passing the arguments true and 0 as they
                // stand.
                BusManager.getBus().post(refreshShppingCartCountEvent);
            }

            @Override
            public void onError(String errorCode, String msg) {
                // After the toast, goodsGetInfo re-reads the same item and then either patches its
                // row or drops it, depending on the answer.
                mView.showToast(msg);

                //加入购物车失败之后，从新刷新一下这条商品的详细信息
                goodsGetInfo(item);
            }
        });

    }

    public void OnClickLock(){
        new UpgradeMemberDialog(mContext).show();
    }

    public void OnCopyLiaoHao(String label_name){
        OrderUtils.copyLiaoHao(mActivity,label_name);
    }

    /**
     * Copies label_name the same way OnCopyLiaoHao does, then switches the main screen to the
     * message tab. It finds the running MainActivity through AppManager and sets both the bottom
     * bar index and the shown fragment, so the two stay in step.
     */
    public void OnClickCustomerService(String label_name) {
        OrderUtils.copyLiaoHao(mActivity,label_name);
        MainActivity mainActivity=(MainActivity)AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        mainActivity.changeFragmentPage(TabIndex.MESSAGE);
    }

    /**
     * Fetches system config and builds the forward dialog from it. The dialog opens only when at
     * least one picture entry results; otherwise nothing is shown. The trailing true is handed to
     * UserCommand as is.
     */
    public void sysConfigGetList(final GetGoodsListResponse.GoodsItem item) {
        new UserCommand(UserCommandAPI.class, mActivity).sysConfigGetList(new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String json) {
                SysConfigGetListResponse response = new Gson().fromJson(json, new TypeToken<SysConfigGetListResponse>() {
                }.getType());
                if (response != null) {
                    // Both lists are split from the same sysList, so each dialog always gets a
                    // matching pair.
                    picList = ForwardSetUtils.getPicList(response.getSysList());
                    wlList = ForwardSetUtils.getWlList(response.getSysList());
                    if (picList.size() > 0) {
                        new ForwardDialog(mContext,picList,wlList,item,new UserCommand(UserCommandAPI.class, mActivity)).show();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!StringUtils.isEmpty(errorCode)) {
                    if (errorCode.equals("1000")) {//直接显示默认的
                        // Code 1000 falls back to getDefaultConfig(0), and the result goes through
                        // the same split and size check as a normal response.
                        List<ForwardItem> forwardItemList = ForwardSetUtils.getDefaultConfig(0);
                        picList = ForwardSetUtils.getPicList(forwardItemList);
                        wlList = ForwardSetUtils.getWlList(forwardItemList);
                        if (picList.size() > 0) {
                            new ForwardDialog(mContext,picList,wlList,item,new UserCommand(UserCommandAPI.class, mActivity)).show();
                        }
                    } else {
                        // Other non-empty codes only show the message, and an empty code is
                        // ignored; in both cases no dialog opens.
                        mView.showToast(msg);
                    }
                }
            }
        }, true);
    }

    /**
     * Re-reads one goods item by its id and copies each listed field onto itemOld in place, so any
     * holder of that same object sees the new values. A null itemOld is ignored before any request
     * is made.
     */
    public void goodsGetInfo(final GetGoodsListResponse.GoodsItem itemOld){
        if(itemOld==null){
            return;
        }
        GoodsIdParams params=new GoodsIdParams();
        params.setGoods_id(itemOld.getGoods_id());
        mApiCommand.goodsGetInfo(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                // Parsed with a plain Class rather than a TypeToken, since GoodsItem has no
                // generic type to keep.
                GetGoodsListResponse.GoodsItem item=new Gson().fromJson(json, GetGoodsListResponse.GoodsItem.class);
                if(item!=null){
                    // goods_id is copied along with the rest, so a changed id from the server also
                    // replaces the old one.
                    itemOld.setBrand_name(item.getBrand_name());
                    itemOld.setCategory_name(item.getCategory_name());
                    itemOld.setDCN(item.getDCN());
                    itemOld.setDDD(item.getDDD());
                    itemOld.setEnd_time(item.getEnd_time());
                    itemOld.setGoods_id(item.getGoods_id());
                    itemOld.setGoods_unit(item.getGoods_unit());
                    itemOld.setImglist(item.getImglist());
                    itemOld.setLabel_type(item.getLabel_type());
                    itemOld.setMarket_price(item.getMarket_price());
                    itemOld.setMin_amount(item.getMin_amount());
                    itemOld.setMPN(item.getMPN());
                    itemOld.setPlace_price(item.getPlace_price());
                    itemOld.setPrice(item.getPrice());
                    itemOld.setProduct_desc(item.getProduct_desc());
                    itemOld.setShow_min_level(item.getShow_min_level());
                    itemOld.setStock_amount(item.getStock_amount());
                    itemOld.setStock_date(item.getStock_date());
                    itemOld.setSupplier_name(item.getSupplier_name());

                    // Mode 1 then finds the row with the same goods id and notifies the adapter
                    // for that one position.
                    pressListItemInfo(itemOld,1);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (!StringUtils.isEmpty(errorCode)) {
                    // Code 1000 uses mode 2, which removes this item from the adapter data. Any
                    // other non-empty code only shows the message and leaves the row as it is.
                    if (errorCode.equals("1000")) {
                        pressListItemInfo(itemOld,2);
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

//    1表示--成功
//    2表示--已被删除 需要删除列表中的这条信息
    private void pressListItemInfo(GetGoodsListResponse.GoodsItem item,int type){
        // Scans the adapter data for the first non-null row whose goods_id equals item's. Mode 1
        // copies the fields onto that row and calls notifyItemChanged for its index. Mode 2
        // removes item from the data and refreshes the whole list. For example, a match at index 4
        // in mode 1 redraws only row 4.
        for (int i=0;i<((LiveBroadcastAdapter)mView.getAdapter()).getData().size();i++){
            if(((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)!=null){
                GetGoodsListResponse.GoodsItem item_temp= (GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i);
                if(item.getGoods_id()==item_temp.getGoods_id()){
                    if(type==1){
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setBrand_name(item.getBrand_name());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setCategory_name(item.getCategory_name());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setDCN(item.getDCN());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setDDD(item.getDDD());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setEnd_time(item.getEnd_time());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setGoods_id(item.getGoods_id());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setGoods_unit(item.getGoods_unit());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setImglist(item.getImglist());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setLabel_type(item.getLabel_type());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setMarket_price(item.getMarket_price());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setMin_amount(item.getMin_amount());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setMPN(item.getMPN());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setPlace_price(item.getPlace_price());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setPrice(item.getPrice());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setProduct_desc(item.getProduct_desc());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setShow_min_level(item.getShow_min_level());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setStock_amount(item.getStock_amount());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setStock_date(item.getStock_date());
                        ((GetGoodsListResponse.GoodsItem)((LiveBroadcastAdapter)mView.getAdapter()).getData().get(i)).setSupplier_name(item.getSupplier_name());
                        ((LiveBroadcastAdapter)mView.getAdapter()).notifyItemChanged(i);
                    }else if(type==2){
                        ((LiveBroadcastAdapter)mView.getAdapter()).getData().remove(item);
                        ((LiveBroadcastAdapter)mView.getAdapter()).notifyDataSetChanged();
                    }
                    // Stopping at the first match means later rows with the same id are left
                    // alone. After a mode 2 removal, it also keeps the loop from reading indexes
                    // of a list that has just shrunk.
                    break;
                }
            }
        }
    }

}
