/*
 * Drives the shopping cart fragment: it loads the cart and keeps its items in shoppingCartList,
 * where check flags are set by single-item, select-all and clear-all actions. The total price,
 * checkout and batch delete all read the checked items from that list through
 * getUserBuyProductList. Deletes and quantity edits go to the server through OrderCommad. After a
 * successful delete the view is asked to refresh, which lets a new load replace the list. Checkout
 * is refused when the selection mixes items with include_tax 1 and items with any other value.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.params.SeqIdParams;
import bobo.com.taolehui.home.model.params.SeqIdsParams;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.ShoppingCartAdapter;
import bobo.com.taolehui.home.view.fragment.ShoppingCartView;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.model.params.ShoppingCartEditParams;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：购物车页，Presenter
 */
public class ShoppingCartPresenter  extends BaseFragmentApiPresenter<ShoppingCartView<ShoppingCartGetAllResponse.ProductItem>, OrderCommad> {
    /**
     * Holds the last cart returned by the server. Check flags live on these items, so
     * totals and selections read from here, not from the adapter.
     */
    public List<ShoppingCartGetAllResponse.ProductItem> shoppingCartList =new ArrayList<>();

    /**
     * The view is passed as a raw ShoppingCartView, so its item type is not checked here.
     */
    public ShoppingCartPresenter(ShoppingCartView iview, Context context, RxFragment rxFragment, OrderCommad apiCommand) {
        super(iview, context, rxFragment,apiCommand);

    }

    /**
     * 获取购物车列表
     */
    public void shoppingCartGetAll(final  ShoppingCartAdapter shoppingCartAdapter) {
        mApiCommand.shoppingCartGetAll(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                ShoppingCartGetAllResponse  shoppingCartGetAllResponse =new Gson().fromJson(response, new TypeToken<ShoppingCartGetAllResponse>() {
                }.getType());
                if(shoppingCartGetAllResponse !=null){
                    // The adapter's timers are cancelled before the view gets the new list, which
                    // may itself be null.
                    shoppingCartAdapter.cancelAllTimers();
                    mView.loadSuccess(shoppingCartGetAllResponse.getList());
                    // A null list counts as 0, and the count is posted on the event bus with false
                    // as the first argument so other screens can update their cart count.
                    int count = shoppingCartGetAllResponse.getList() == null ? 0 : shoppingCartGetAllResponse.getList().size();
                    BusManager.getBus().post(new RefreshShppingCartCountEvent(false,count));
                    // An empty or null list clears shoppingCartList, so no items from the previous
                    // load stay selectable or count toward the total and the batch delete.
                    if(null!=  shoppingCartGetAllResponse.getList()&&  shoppingCartGetAllResponse.getList().size()>0){
                        shoppingCartList=   shoppingCartGetAllResponse.getList();
                    }else{
                        shoppingCartList=new ArrayList<>();
                    }
                }else{
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                    // loadFail receives the error code rather than the message.
                    mView.loadFail(errorCode);
                // "1000" means the cart is empty now, so no item of the previous load stays.
                if ("1000".equals(errorCode)) {
                    shoppingCartList = new ArrayList<>();
                }
                // No toast is shown for an empty code or for codes 1000 and 1009; any other code
                // shows the server message.
                if (!StringUtils.isEmpty(errorCode)){
                    if (!errorCode.equals("1000") &&!errorCode.equals("1009")){
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

    //切换到首页
    public void goToMainPage() {
        // This cast only works while the fragment's host activity is MainActivity; any other host
        // throws ClassCastException.
        MainActivity  mainActivity =(MainActivity)mActivity;
        mainActivity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        mainActivity.changeFragmentPage(TabIndex.HOME_PAGE);
    }



    //根据ID删除购物车中的数据
    public void shoppingCartDel(long seqID) {
        SeqIdParams  seqIdParams  =new SeqIdParams();
        seqIdParams.setSeq_id(seqID);
        mApiCommand.shoppingCartDel(seqIdParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                mView.showToast("删除成功");
                mView.refreshData();
            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void checkClick( boolean isCheck, ShoppingCartGetAllResponse.ProductItem productItem) {
        setShoppingCartList(isCheck,productItem);
    }

    public void setShoppingCartList(boolean isCheck, ShoppingCartGetAllResponse.ProductItem productItem) {
        if (productItem==null) return;
        for (ShoppingCartGetAllResponse.ProductItem productItem1 :shoppingCartList){
            // Items are matched by goods_id, so every entry with that id gets the new flag, not
            // only the instance passed in.
            if (productItem1!=null && productItem.getGoods_id() == productItem1.getGoods_id()){
                productItem1.setCheck(isCheck);
            }
        }
    }

    public void calculationPriceAndQuantity(TextView tvTotalPrice, Button btnConfirmSubmit) {
        Logger.i("=====calculationPriceAndQuantity===","总数："+shoppingCartList.size());
        double allPrice=0;
        for (ShoppingCartGetAllResponse.ProductItem productItem : shoppingCartList){
            // Only checked items add their buy_total_money. For example, checked items of 12.5 and
            // 7.25 give 19.75, which is formatted by NumberFormatUtils after a ¥ prefix; nothing
            // checked gives 0.
            if (productItem!=null&&productItem.isCheck()){
                allPrice=allPrice+productItem.getBuy_total_money();
            }
        }
        tvTotalPrice.setText("¥"+NumberFormatUtils.formatDoubleToStrWithTwoDecimal(allPrice));

    }

    public void checkAll(){
        Logger.i("=====list2===","总数："+shoppingCartList.size());
        for (ShoppingCartGetAllResponse.ProductItem productItem :shoppingCartList){
            // Only items whose stock_amount is at least min_amount are checked. An item with stock
            // 3 and minimum 5 keeps whatever flag it had.
            if (productItem != null&&productItem.getStock_amount() >= productItem.getMin_amount()){
                Logger.i("=====list2===", productItem.getGoods_id() + "|" + productItem.getStock_amount()+ "：" + productItem.getMin_amount());
                productItem.setCheck(true);
            }
        }

    }


    public void  checkCancelAll(){
        for (ShoppingCartGetAllResponse.ProductItem productItem:shoppingCartList){
            // Every item's flag is cleared, whatever its stock.
            productItem.setCheck(false);
        }
    }
    /**
     * 获取已选中的商品
     */
    public List<ShoppingCartGetAllResponse.ProductItem> getUserBuyProductList(){

        // A new list is always returned, empty when nothing is checked, holding checked items in
        // the order of shoppingCartList.
        List<ShoppingCartGetAllResponse.ProductItem> list =new ArrayList<>();
        if(null!=shoppingCartList&&shoppingCartList.size()>0){
            for(ShoppingCartGetAllResponse.ProductItem productItem :shoppingCartList){
                if(null !=productItem){
                    if(productItem.isCheck()){
                        list.add(productItem);
                    }
                }
            }

        }
        return list;
    }




    /**
     * 跳转到支付界面
     */
    public void  goToPayPage(){
        List<ShoppingCartGetAllResponse.ProductItem> list =getUserBuyProductList();
        if(null ==list){
            mView.showToast("请选择要购买的商品！");
        }else{
            if(list.size()>0){
                // The two flags record whether the selection has any item with include_tax 1 and
                // any item with another value. For example, values 1 and 0 block checkout, while 1
                // and 1, or 0 and 2, go on to submit.
                boolean isIncludeTax=false;
                boolean isNotInclueTax =false;

                for(ShoppingCartGetAllResponse.ProductItem productItem :list){
                    if(null !=productItem){

                        int includeTax  =productItem.getInclude_tax();
                        if(includeTax==1){
                            isIncludeTax=true;
                        }else{
                            isNotInclueTax=true;
                        }
                    }
                }

                if(isIncludeTax&&isNotInclueTax){
                    //含税与不含税商品不能一起支付
                    mView.showToast("由于含税部分需要开票，无法合并支付，请分开结算！");
                }else{

                    // The checked items are wrapped in ProductListExtra and handed to
                    // OrderSubmitActivity.
                    ProductListExtra productListExtra =new ProductListExtra(list);
                    mView.turnToActivity(OrderSubmitActivity.class,productListExtra);
                }
            }else{
                mView.showToast("请选择要购买的商品！");
            }
        }

    }


    //确认删除
    public void  confirmDelSelect(){
        // The batch delete runs only when the user confirms the dialog.
        AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.qudingshanchuma), new AutoDialogHelper.OnConfirmListener() {
            @Override
            public void onClick() {
                shoppingCartDelSelect();
            }
        }).show();
    }

    //批量删除购物车列表中的数据
    public void  shoppingCartDelSelect(){
        List<ShoppingCartGetAllResponse.ProductItem> list =getUserBuyProductList();
        if(null ==list){
            mView.showToast("请选择要删除的商品！");
        }else{
            if(list.size()>0){
                String seqIds="";
                // Seq ids are joined with commas in selection order with no trailing comma. For
                // example, three checked items with seq ids 12, 15 and 20 give "12,15,20".
                for(int i=0;i<list.size();i++){
                    if(null !=list.get(i)){
                        if(i==list.size()-1){
                            seqIds=seqIds+list.get(i).getSeq_id();
                        }else{
                            seqIds=seqIds+list.get(i).getSeq_id()+",";
                        }
                    }
                }

                SeqIdsParams  seqIdsParams  =new SeqIdsParams();
                seqIdsParams.setSeq_ids(seqIds);
                mApiCommand.shoppingCartDelSelect(seqIdsParams, new ObserverOnNextListener<Object>() {
                    @Override
                    public void onNext(Object response) {
                        mView.showToast("删除成功");
                        // shoppingCartList is not changed here; the view's refreshData is called
                        // after the server confirms the delete.
                        mView.refreshData();
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        mView.showToast(msg);
                    }
                });

            }else{
                mView.showToast("请选择要删除的商品！");
            }
        }

    }

  //修改购物车数据
    public void shoppingCartEdit(long goodsId,int num) {
        ShoppingCartEditParams  shoppingCartEditParams =new ShoppingCartEditParams();
        shoppingCartEditParams.setGoods_id(goodsId);
        shoppingCartEditParams.setNum(num);
        // On success nothing is updated here, so the items in shoppingCartList, and the totals
        // read from them, stay as they were until the next shoppingCartGetAll.
        mApiCommand.shoppingCartEdit(shoppingCartEditParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {

            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.showToast(msg);
            }
        });
    }

}
