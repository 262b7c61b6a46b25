/*
 * Loads goods lists from the server, preselects items up to a cap, tracks how many are checked,
 * and turns the checked items into shareable output. getGoodsList and getHuoDongGoodsList parse
 * the JSON reply, filter it with getMebResultGoodsList and preselect it with
 * getDefualtSelectByList before passing it to the view. batchForward gathers the checked adapter
 * rows and sends them down one of four share paths: a drawn table image, one stacked long image,
 * one image per item, or a server-signed web link shared to QQ or WX from a bottom dialog. It then
 * reports the ids through goodsForward. sysConfigGetList loads the forward settings into picList,
 * plList, wlList and configWenZi and posts a bus event per type. selectedNum is shared by the
 * load, check and count methods.
 */
package bobo.com.taolehui.user.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.JiaJiaDialog;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommand;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommandAPI;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.com.taolehui.qqshare.BaseUiListener;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.com.taolehui.user.model.bean.ForwardItem;
import bobo.com.taolehui.user.model.bean.ForwardWebBean;
import bobo.com.taolehui.user.model.event.PicListEvent;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.model.event.WenZiEvent;
import bobo.com.taolehui.user.model.event.WlListEvent;
import bobo.com.taolehui.user.model.extra.GetGoodsListParamsExtra;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.com.taolehui.user.model.response.SysConfigGetListResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.BatchForwardView;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.user.view.adapter.BatchForwardAdapter;
import bobo.com.taolehui.user.view.widget.DrawLongPictureLayout;
import bobo.com.taolehui.user.view.widget.MyTableLayout;
import bobo.com.taolehui.utils.ForwardHistoryUtils;
import bobo.com.taolehui.utils.ForwardSetUtils;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.com.taolehui.utils.PhoneUtil;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.SystemShareUtils;
import bobo.general.common.view.widget.MyTitleBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The view is typed to GoodsItem rows, and the SearchCommand held by the base class serves the
 * list requests. UserCommand and LiveBroadcastCommand instances are built fresh inside the methods
 * that need them.
 */
public class BatchForwardPresenter extends BaseApiPresenter<BatchForwardView<GetGoodsListResponse.GoodsItem>, SearchCommand> {

    /**
     * Side length in pixels of the square thumbnail that WXShare scales the fetched image to
     * before PNG-encoding it.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Replaced with a new Dialog each time shareDialog runs.
     */
    private Dialog bottomDialog;
    /**
     * Rebuilt and re-registered by initWX on every WXShare call, then used from that call's
     * background thread.
     */
    private IWXAPI api;
    /**
     * Filled by pressList for config types 1, 3 and 2 in that order of fields. Each list is
     * replaced wholesale rather than appended to.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    private List<ConfigItem> wlList = new ArrayList<>();
    private List<ConfigItem> plList = new ArrayList<>();
    /**
     * Replaced only when a type-4 config arrives with non-empty content. Otherwise it keeps its
     * previous value.
     */
    private ConfigWenZi configWenZi = new ConfigWenZi();
    /**
     * Set to true by pressList once a type has been handled, and never reset in this class.
     * getList reads these flags to decide which defaults still need loading.
     */
    private boolean isPic = false;
    private boolean isPl = false;
    private boolean isWl = false;
    private boolean isWZ = false;

    public BatchForwardPresenter(BatchForwardView<GetGoodsListResponse.GoodsItem> mView, Context mContext, SearchCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * Running count of checked rows. It is reset on page 1 of getGoodsList, raised by
     * getDefualtSelectByList and checkAll, lowered by checkCancelAll and overwritten by countNum.
     * checkClick reads it but does not change it.
     */
    private int selectedNum=0;


    /**
     *   默认进入页面选择数量的个数
     * */
    public void getGoodsList(final GetGoodsListParams params, final TextView tv_count, final MyTitleBar myTitleBar, final CheckBox cbAll, int selectMaxNum){
        // Only the first page restarts the count. Later pages add to it, so preselection spans
        // pages until the cap is reached. For example, with a cap of 50, a 30-item first page
        // selects 30 and the next page selects only 20.
        if(params.getPageindex()==1){
            selectedNum=0;
        }

        mApiCommand.goodsGetBatchList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                Logger.i("===goodsGetBatchList===","成功："+params.getPageindex());
                GetGoodsListResponse response= new Gson().fromJson(s
                        ,new TypeToken<GetGoodsListResponse>() {}.getType());
                if(response!=null){

                    // The list is filtered before it is preselected, so only surviving rows are
                    // counted and the title shows the filtered size. goodsForwad below still
                    // receives the unfiltered response list.
                    mView.loadSuccess(getDefualtSelectByList(tv_count,myTitleBar,cbAll,selectMaxNum,getMebResultGoodsList(params,response.getList())));
                    mView.updateUI();
                    mView.goodsForwad(response.getList());
                }else{
                    // Reached when Gson yields null, for example for an empty body.
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("===goodsGetBatchList===","失败：（"+code+"|"+msg+"）"+params.getPageindex());
                // loadFail runs first for every error, including code "1000".
                mView.loadFail(code);
                if(!StringUtils.isEmpty(code)){
                    // For code "1000", a page after the first is closed off with an empty
                    // loadSuccess, while page 1 gets only the loadFail above. Any other non-empty
                    // code shows the server message.
                    if(code.equals("1000")){
                        if(params.getPageindex()>1){
                            mView.loadSuccess(new ArrayList<GetGoodsListResponse.GoodsItem>());
                        }
                    }else{
                        mView.showToast(msg);
                    }
                }
            }
        });
    }

    /**  设置默认值选择的商品 数量 */
    private List<GetGoodsListResponse.GoodsItem> getDefualtSelectByList(TextView tv_count,MyTitleBar myTitleBar ,final CheckBox cbAll,int selectMaxNum,List<GetGoodsListResponse.GoodsItem> list ){
        // A null list is returned as is. Nothing is counted and the views are left untouched.
        if(list==null){
            Logger.i("===getDefualtSelectByList===","空了");
            return list;
        }
        // Rows are checked in order until selectedNum reaches MemoryData.getGoodsSelectNum(). Null
        // rows are skipped without being counted, and the loop stops early once the cap is hit.
        for(int i=0;i<list.size();i++){
            if(list.get(i)==null)continue;
            if(selectedNum>=MemoryData.getGoodsSelectNum())break;
            list.get(i).setCheck(true);
            selectedNum++;

        }
       // setIsALL(false) and setIsALL(true) bracket the cbAll.setChecked call in both branches.
       // cbAll ends up checked whichever branch runs.
       if(selectedNum>= selectMaxNum){
           mView.setIsALL(false);
           cbAll.setChecked(true);
           mView.setIsALL(true);
       }else{
           mView.setIsALL(false);
           cbAll.setChecked(true);
           mView.setIsALL(true);
       }

        // tv_count shows the total across pages, but the title shows only this page's filtered
        // size. A second page of 20 rows shows "(20)" even when 50 are selected.
        tv_count.setText(selectedNum+"");
        myTitleBar.setTitleText(ResourceUtils.getString(R.string.forward_all_title)+"("+list.size()+")");
        return list;
    }







    /**如果是直播中的  过滤出所有会员等级为0的列表(普游会员)*/
    private List<GetGoodsListResponse.GoodsItem> getMebResultGoodsList(GetGoodsListParams params,List<GetGoodsListResponse.GoodsItem> list){
        List<GetGoodsListResponse.GoodsItem> mebList=new ArrayList<GetGoodsListResponse.GoodsItem>();
        // Each early return hands back the input list unchanged, including null and empty lists.
        if(list==null) {
            Logger.i("===getMebResultGoodsList===","空了");
            return list;
        }
        if(list.size()<=0) {
            Logger.i("===getMebResultGoodsList===","无记录");
            return list;
        }
        // Filtering applies only when label_type is 1 and the member level is 0. Every other case
        // keeps the full list.
        if(params.getLabel_type()!=1){
            Logger.i("===getMebResultGoodsList===","不是直播");
            return list;//不是直播
        }



        if(MemoryData.getMemberLevel()!=0 ) {//如果是直播中的  过滤出所有会员等级为0的列表
            Logger.i("===getMebResultGoodsList===","会员等级"+MemoryData.getMemberLevel());
            return list;
        }

        // Keeps rows whose show_min_level is 0 and drops null rows. For example, levels [0, 2, 0]
        // give a two-item list.
        for(int i=0;i<list.size();i++){
            if(list.get(i)==null)continue;
            if(list.get(i).getShow_min_level()==0){
                mebList.add(list.get(i));
            }
        }
        Logger.i("===getMebResultGoodsList===","是普通会员的列表");
        return mebList;
    }

    public void sysConfigGetList(){
        // The false flag is passed through to sysConfigGetList on the command as is.
        UserCommand command = new UserCommand(UserCommandAPI.class,mActivity);
        command.sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                SysConfigGetListResponse response = new Gson().fromJson(s, new TypeToken<SysConfigGetListResponse>() {
                }.getType());
                if (response != null) {
                    getList(response.getSysList());
                }
            }
            @Override
            public void onError(String code, String msg) {
                if(!StringUtils.isEmpty(code)){
                    // Code "1000" falls back to ForwardSetUtils.getDefaultConfig(0). Other
                    // non-empty codes show the message, and empty codes do nothing.
                    if(code.equals("1000")){
                        getList(ForwardSetUtils.getDefaultConfig(0));

                    }else{
                        mView.showToast(msg);
                    }
                }

            }
        }, false);
    }


    /**
     * Each entry goes through pressList. Then, for any of the pic, pl, wl or WZ types not yet
     * seen, the method recurses with that type's default config (1, 3, 2, 4). Each recursive call
     * runs these same checks again.
     */
    private void getList(List<ForwardItem> list) {
        // A null or empty list returns before the default checks. An empty server list therefore
        // loads no defaults at all.
        if (list == null)return;
        if(list.size()<=0)return;
        for (ForwardItem item:list){
            if(item==null)continue;
            pressList(item.getConfig_type(),item.getConfig_name(),item.getConfig_content());
        }
        if (!isPic) {
            getList(ForwardSetUtils.getDefaultConfig(1));
        }
        if (!isPl) {
            getList(ForwardSetUtils.getDefaultConfig(3));
        }
        if (!isWl) {
            getList(ForwardSetUtils.getDefaultConfig(2));
        }
        if (!isWZ) {
            getList(ForwardSetUtils.getDefaultConfig(4));
        }
    }


    /**
     * Type 4 content is parsed into a ConfigWenZi object, and other types into a ConfigItem list.
     * Empty content leaves types 1–3 with a fresh empty list and leaves configWenZi unchanged.
     * Types outside 1–4 are parsed but then ignored.
     */
    private void pressList(int configType,String configName, String configContent) {
        List<ConfigItem> list = new ArrayList<>();
        if (!StringUtils.isEmpty(configContent)) {
            //把文本格式转换成集合
            if(configType == 4){
                configWenZi =new Gson().fromJson(configContent, ConfigWenZi.class);
            }else{
                list = new Gson().fromJson(configContent, new TypeToken<List<ConfigItem>>() {}.getType());
            }
        }
        // Each recognised type stores its data, sets its flag and posts its own bus event. The
        // list events carry the item picked by ForwardSetUtils.getSelectConfigItem, while the
        // type-4 event carries the whole configWenZi.
        if (configType == 1) {
            picList = list;
            isPic = true;
            Logger.e("====:"+ForwardSetUtils.getSelectConfigItem(list).toString());
            BusManager.getBus().post(new PicListEvent(configType,configName, ForwardSetUtils.getSelectConfigItem(list)));
        } else if (configType == 3) {
            plList = list;
            isPl = true;
            BusManager.getBus().post(new PlListEvent(configType,configName, ForwardSetUtils.getSelectConfigItem(list)));
        } else if (configType == 2) {
            wlList = list;
            isWl = true;
            BusManager.getBus().post(new WlListEvent(configType,configName, ForwardSetUtils.getSelectConfigItem(list)));
        }else if(configType == 4){
            isWZ = true;
            BusManager.getBus().post(new WenZiEvent(configType,configName, configWenZi));
        }
    }

    /**
     * The getters return the live field references, which pressList may later replace.
     */
    public List<ConfigItem> getPicList() {
        return picList;
    }

    public List<ConfigItem> getPlList() {
        return plList;
    }

    public List<ConfigItem> getWlList() {
        return wlList;
    }

    /**
     * Works out what the count would be after this toggle, but leaves selectedNum unchanged. For
     * example, with maxNum 50, checking the 50th row gives 50 and ticks cbAll, while unchecking
     * from 50 gives 49 and clears it.
     */
    public void checkClick(boolean isChecked,GetGoodsListResponse.GoodsItem item,int maxNum,CheckBox cbAll) {
         int temSelectedNum=selectedNum;
        if(isChecked){
            temSelectedNum++;
        }else{
            temSelectedNum--;
        }
        // As in getDefualtSelectByList, setIsALL(false) and setIsALL(true) wrap the programmatic
        // change to cbAll.
        if(temSelectedNum>= maxNum){
            mView.setIsALL(false);
            cbAll.setChecked(true);
            mView.setIsALL(true);
        }else{
            mView.setIsALL(false);
            cbAll.setChecked(false);
            mView.setIsALL(true);
        }
        setGoodsList( isChecked, item, maxNum);
    }
/**
 * Marks the first adapter row whose goods_id matches the item. Other rows with the same id are
 * left alone.
 */
public void setGoodsList(boolean isChecked,GetGoodsListResponse.GoodsItem item,int maxNum  ){
    if(item==null) return;
    // Like every adapter use here, this cast requires mView.getAdapter() to return a
    // BatchForwardAdapter, or it throws ClassCastException.
    if(((BatchForwardAdapter)mView.getAdapter()).getData()==null)return;
    for(int i=0;i<((BatchForwardAdapter)mView.getAdapter()).getData().size();i++){
        if(((BatchForwardAdapter)mView.getAdapter()).getData().get(i)==null)continue;
        if(item.getGoods_id()== ((BatchForwardAdapter)mView.getAdapter()).getData().get(i).getGoods_id()){
            ((BatchForwardAdapter)mView.getAdapter()).getData().get(i).setCheck(isChecked);
            break;
        }
    }
}

    /**
     * Only unchecked rows are counted here, so rows that are already checked must already be in
     * selectedNum. For example, with a cap of 100 and 30 already counted, up to 70 more rows get
     * checked.
     */
    public void checkAll(int maxNum) {
        Logger.i("====checkAll===",selectedNum+"|"+maxNum);
        if(((BatchForwardAdapter)mView.getAdapter()).getData()==null)return;
        for (GetGoodsListResponse.GoodsItem item : ((BatchForwardAdapter)mView.getAdapter()).getData()) {
            if(item==null||item.isCheck())continue;
            if(selectedNum>=MemoryData.getGoodsSelectNum())break;
            item.setCheck(true);
           selectedNum++;
        }

        ((BatchForwardAdapter)mView.getAdapter()).notifyDataSetChanged();
    }


    /**
     * Clears the flag on every non-null row and redraws the list.
     */
    public void checkCancelAll() {
        if(((BatchForwardAdapter)mView.getAdapter()).getData()==null)return;
        for (GetGoodsListResponse.GoodsItem item : ((BatchForwardAdapter)mView.getAdapter()).getData()) {
            if(item==null)continue;
            item.setCheck(false);
            selectedNum--;
        }

        ((BatchForwardAdapter)mView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Recounts from the adapter's check flags and overwrites selectedNum with that exact figure.
     */
    public void countNum(TextView tv_count,MyTitleBar myTitleBar) {
        if(((BatchForwardAdapter)mView.getAdapter()).getData()==null)return;
        int count = 0;
        for (GetGoodsListResponse.GoodsItem item : ((BatchForwardAdapter)mView.getAdapter()).getData()) {
            if(item==null)continue;
            if (item.isCheck()){
                count++;
            }
        }
        selectedNum=count;
        tv_count.setText(selectedNum+"");
    }
    public int getSelectedNum(){
        return selectedNum;
    }

    /**
     * The URL array keeps the list order, so position still points to the tapped image in the
     * browser dialog.
     */
    public void OnClickImage(List<GetGoodsListResponse.ImgItem> list, int position) {
        if (list == null) return;
        if (list.size() <= 0) return;
        String[] urls = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            urls[i] = list.get(i).getImg_url();
        }
        new BrowsePicturesDialog(mContext, urls, position).show();
    }
    public void goToForwardSetPage() {
        mView.turnToActivity(ForwardSetActivity.class);
    }

    /**
     * The dialog opens only when pressList has already filled wlList with a non-empty type-2
     * config.
     */
    public void showJiaJiaBox() {
        if (wlList != null && wlList.size() > 0)
            new JiaJiaDialog(mContext, wlList).show();
    }

    /**
     * The share path follows checkbox priority cb1, cb2, cb3, cbWeb, and only the first checked
     * box runs. goodsForward runs whatever is chosen, even when no share box is ticked. It runs
     * right away and does not wait for the background share work.
     */
    public void batchForward(CheckBox cbWeb, CheckBox cb1, CheckBox cb2, CheckBox cb3) {

        if(((BatchForwardAdapter)mView.getAdapter()).getData()==null){
            mView.showToast("列表数据为空");
            return;
        }
        List<GetGoodsListResponse.GoodsItem> selectedList = new ArrayList<>();
        StringBuffer ids=new StringBuffer();
        int count = 0;
        for (GetGoodsListResponse.GoodsItem item : ((BatchForwardAdapter)mView.getAdapter()).getData()) {
            if(item==null)continue;
            if(item.isCheck()){
                count++;
                    ids.append(item.getGoods_id()+",");
                    selectedList.add(item);

            }
        }
        if(count<=0){
            mView.showToast("请选择要转发的信息");
            return;
        }
        String strIds=ids.toString();
        // count above zero means ids ends with a comma, and this drops it. For example, "12,34,"
        // becomes "12,34".
        strIds=strIds.substring(0,strIds.length()-1);

        if (cb1.isChecked())  heChengBiaoGe(selectedList);
        else if (cb2.isChecked()) heChengChangTu(selectedList);
        else if (cb3.isChecked()) jiuGongGe(selectedList);
        else if (cbWeb.isChecked()) getShareWebIDSign(selectedList);

        GoodsForwardParams params=new GoodsForwardParams();
        params.setGoods_ids(strIds);
        params.setDevice_type(2);
        goodsForward(params);

    }

    /**
     * Draws every selected row into one image with MyTableLayout off the main thread, records the
     * forward history, then shares the saved path. Unlike the other two image paths, there is no
     * 100-item limit here.
     */
    private void heChengBiaoGe(final List<GetGoodsListResponse.GoodsItem> selectedList) {
        if(selectedList==null) return;
        if(selectedList.size()<=0) return;

        mActivity.showLoadingDialog();

        // doInBackground runs on a worker thread, and onPostExecute runs back on the main thread,
        // where the loading dialog is closed.
        new AsyncTask<String, String,String >(){
            @Override
            protected String doInBackground(String... strings) {
                String path="";
                try {
                    MyTableLayout myTableLayout = new MyTableLayout(mContext);
                    myTableLayout.setData(selectedList);
                    path = myTableLayout.startDraw();
                    // History is recorded only if drawing finished without an exception.
                    ForwardHistoryUtils.addForwardHistory(selectedList);
                } catch (Exception e) {
                    e.printStackTrace();
                }catch (OutOfMemoryError error){
                    mView.showToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
                    path="OutOfMemoryError";
                }

                return path;

            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                mActivity.cancelShowLoadingDialog();
                // An empty path, left by a caught exception, and the marker both end with nothing
                // shared.
                if(StringUtils.isEmpty(path)||path.equals("OutOfMemoryError")){
                }else{
                    SystemShareUtils.shareImage(mContext, path);
                }

            }
        }.execute("");


    }


    /**
     * Each row is drawn to its own bitmap, and the bitmaps are stacked top to bottom with 10dp
     * gaps into one image. That image is saved as a timestamp-named file under
     * PathHelper.camera(), and the file is shared.
     */
    private void heChengChangTu(final List<GetGoodsListResponse.GoodsItem> selectedList) {
        if(selectedList==null) return;
        if(selectedList.size()<=0) return;
        if(selectedList.size()>100){
            mView.showToast("合成长图转发不能超过100件商品");
            return;
        }

        mActivity.showLoadingDialog();
            new AsyncTask<String, String,String >(){
                @Override
                protected String doInBackground(String... strings) {
                    String path="";
                    Bitmap longBtm=null;
                    try {
                        Bitmap[] btms = new Bitmap[3];
                        if (selectedList != null && selectedList.size() > 0) {
                            btms = new Bitmap[selectedList.size()];
                            for (int i = 0; i < selectedList.size(); i++) {
                                DrawLongPictureLayout longPictureLayout = new DrawLongPictureLayout(mContext);
                                longPictureLayout.setIsHeCheng(getIsHeCheng());
                                longPictureLayout.setData(selectedList.get(i));
                                btms[i] = longPictureLayout.startDraw();
                            }
                        }

                        // The height is the sum of the bitmap heights plus one 10dp gap per array
                        // slot, and the width comes from the first non-null bitmap. At 3x density,
                        // three 1080x800 bitmaps give 2400 + 3×30 = 2490 px high by 1080 wide.
                        int height = 0;
                        int spaceH = PhoneUtil.dp2px(mContext, 10) * btms.length;
                        int width = 0;
                        for (int i = 0; i < btms.length; i++) {
                            if (btms[i] == null) continue;
                            height = height + btms[i].getHeight();
                            if (width <= 0)
                                width = btms[i].getWidth();
                        }
                        height = height + spaceH;
                        /*ARGB_8888 每个像素值是 4Bytes
                        RGB_565 每个像素值是 2Bytes
                        ARGB_4444 每个像素值是 2B ytes
                        ALPHA_8 每个像素值是 1Bytes*/
                        //Bitmap 位图的大小 高度*宽度*每像素值
                        try {
                            // ARGB_8888 at 1080x2490 needs about 10.8 MB. If it throws an
                            // Exception, RGB_565 is tried at half that. An OutOfMemoryError
                            // instead sets the marker and skips drawing.
                            longBtm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            e.printStackTrace();
                            longBtm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                        } catch (OutOfMemoryError error){
                            mView.showToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
                            path="OutOfMemoryError";
                        }

                        if(!path.equals("OutOfMemoryError")) {
                            Canvas cv = new Canvas(longBtm);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);  //设置画笔的锯齿效果
                            paint.setDither(true);
                            paint.setFilterBitmap(true);

                            // top advances by each bitmap's height plus the same 10dp gap used in
                            // the height sum, so the slices never overlap. The last gap stays
                            // blank at the bottom.
                            int top = 0;
                            for (int i = 0; i < btms.length; i++) {
                                if (btms[i] == null) continue;
                                cv.drawBitmap(btms[i], 0, top, paint);
                                top = top + btms[i].getHeight() + PhoneUtil.dp2px(mContext, 10);
                            }
                            //保存图片
                            String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                            path = PathHelper.camera() + "/" + date + ".JPEG";
                            ImageUtil.saveImage2FileByBitmap(mContext, path, longBtm, 100);
                            ForwardHistoryUtils.addForwardHistory(selectedList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }catch (OutOfMemoryError error){
                        mView.showToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
                        path="OutOfMemoryError";
                    }

                    return path;
                }

                @Override
                protected void onPostExecute(String path) {
                    super.onPostExecute(path);
                    mActivity.cancelShowLoadingDialog();
                    // Any path other than the marker is handed to the share call.
                    if(!path.equals("OutOfMemoryError")){
                        SystemShareUtils.shareImage(mContext, path);
                    }

                }
            }.execute("");
    }




    /**
     * Saves one image file per selected row and shares all of them together as a list of Uris.
     * History is recorded once, after the loop. Any Uris collected before an exception are still
     * returned and shared.
     */
    private void jiuGongGe(final List<GetGoodsListResponse.GoodsItem> selectedList) {
        if(selectedList==null) return;
        if(selectedList.size()<=0) return;
        if(selectedList.size()>100){
            mView.showToast("多图转发不能超过100件商品");
            return;
        }
        mActivity.showLoadingDialog();
        new AsyncTask<String, String,ArrayList<Uri> >(){
            @Override
            protected ArrayList<Uri> doInBackground(String... strings) {
                ArrayList<Uri> uriList=new ArrayList<>();
                try {
                    if (selectedList != null && selectedList.size() > 0) {
                        Bitmap bitmapGoods =null;
                        String date = "",path="";
                        for (int i = 0; i < selectedList.size(); i++) {
                            DrawLongPictureLayout longPictureLayout = new DrawLongPictureLayout(mContext);
                            longPictureLayout.setIsHeCheng(getIsHeCheng());
                            longPictureLayout.setData(selectedList.get(i));
                            bitmapGoods = longPictureLayout.startDraw();

                            //保存图片
                             date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                            // The row index follows the second-resolution timestamp, so files made
                            // in the same second stay distinct. Row 3 ends in "3.JPEG".
                            path = PathHelper.camera() + "/" + date + i + ".JPEG";
                            ImageUtil.saveImage2FileByBitmap(mContext, path, bitmapGoods, 100);

                            if (Build.VERSION.SDK_INT >= 24) {                                                                                                               //判断安卓的版本是否大于等于24
                                Uri imageContentUri = SystemShareUtils.getImageContentUri(mContext, new File(path));
                                uriList.add(imageContentUri);
                            } else {
                                Uri fileUri = Uri.fromFile(new File(path));//这里返回一个Uri类型
                                uriList.add(fileUri);
                            }
                        }
                    }
                    ForwardHistoryUtils.addForwardHistory(selectedList);
                } catch (Exception e) {
                    e.printStackTrace();
                }catch (OutOfMemoryError error){
                    mView.showToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
                }
                return uriList;
            }

            @Override
            protected void onPostExecute(ArrayList<Uri> uris) {
                super.onPostExecute(uris);
                mActivity.cancelShowLoadingDialog();
                SystemShareUtils.shareImage(mContext, uris);
            }
        }.execute("");
    }

    /**
     * isWy picks the web-link share when true and the table image when false. Both go through
     * goodsGetBatchList with the wrapped params.
     */
    public void forwardAll(GetGoodsListParamsExtra params,final boolean isWy){
        if(params==null){
            mView.showToast("搜索条件为空");
            return;
        }
        goodsGetBatchList(params.getParams(),isWy);
    }

    /**
     * True only when the forward picture type is 1. Types 2, 3 and any other value give false.
     */
    private boolean getIsHeCheng(){
        boolean isHeCheng=false;
        if(MemoryData.getForwardPicType()==1){
            isHeCheng=true;
        }else  if(MemoryData.getForwardPicType()==2){
            isHeCheng=false;
        }else  if(MemoryData.getForwardPicType()==3){
            isHeCheng=false;
        }
        Logger.i("===getIsHeCheng==",MemoryData.getForwardPicType()+"|"+isHeCheng);

        return isHeCheng;
    }

    /**
     * Changes the caller's params to page 1 with a huge page size, so one request returns every
     * match. The filtered result goes straight to a share path, with no preselection and no
     * goodsForward report. Errors only show a toast.
     */
    public void goodsGetBatchList(final  GetGoodsListParams params, final boolean isWy){

        params.setPageindex(1);
        params.setPagerows(90000000);//搜索所有
        mApiCommand.goodsGetBatchList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                GetGoodsListResponse response= new Gson().fromJson(s
                        ,new TypeToken<GetGoodsListResponse>() {}.getType());
                if(response!=null){
                    if(isWy){
                        getShareWebIDSign(getMebResultGoodsList(params,response.getList()));
                    }else{
                        heChengBiaoGe(getMebResultGoodsList(params,response.getList()));
                    }

                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        } );
    }

    /**
     * Follows getGoodsList against a different endpoint, with two differences. Page 1 does not
     * reset selectedNum, and every error reports the same loadFail text.
     */
    public void getHuoDongGoodsList( final GetGoodsListParams params, final TextView tv_count, final MyTitleBar myTitleBar, final CheckBox cbAll,int selectMaxNum){
        Logger.i("=====getHuoDongGoodsList===","活动列表-商品列表");
        mApiCommand.getHuoDongGoodsList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                GetGoodsListResponse response= new Gson().fromJson(s
                        ,new TypeToken<GetGoodsListResponse>() {}.getType());
                if(response!=null){
                    mView.loadSuccess(getDefualtSelectByList(tv_count,myTitleBar,cbAll,selectMaxNum,getMebResultGoodsList(params,response.getList())));
                    mView.updateUI();
                    mView.goodsForwad(response.getList());
                }else{
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.loadFail("请求成功，但返回的列表是空的！");
            }
        });
    }

    /**
     * Fire-and-forget report of the forwarded ids. Both callbacks are empty, so neither success
     * nor failure reaches the user.
     */
    public void goodsForward(GoodsForwardParams params){

        LiveBroadcastCommand command = new LiveBroadcastCommand(LiveBroadcastCommandAPI.class, mActivity);
        command.goodsForward(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
    /**我要推广加价的文字格式设置*/
    public void getShareWebIDSign(List<GetGoodsListResponse.GoodsItem> list){
        ShareWebIdParams.Request request = new ShareWebIdParams.Request();
        List<ShareWebIdParams.RequestListData> data = new ArrayList<>();
        if(list==null||list.size()<=0){
            mView.showToast("列表数据为空");
            return;
        }
        // An empty list is not shared. Title, description and image are all taken from the first
        // item only; the image is sent only if that item has one.
        for(int i=0;i<list.size();i++){
            // One entry per item, holding its id, the list price from OrderUtils.getListPrice and
            // its currency type.
            ShareWebIdParams.RequestListData requestListData = new ShareWebIdParams.RequestListData();
            requestListData.setGoods_id(list.get(i).getGoods_id());
            requestListData.setGoods_bj(OrderUtils.getListPrice(list.get(i).getPrice()));
            requestListData.setGoods_bj_dw(list.get(i).getCurrency_type());
            data.add(requestListData);
        }
        // A custom title is used only when MemoryData's ConfigWenZi exists, is enabled (1) and has
        // a non-empty value. Otherwise the first item's MPN is used.
        if(MemoryData.getConfigWenZi()!=null){
            if(MemoryData.getConfigWenZi().getEnable()==1&&MemoryData.getConfigWenZi().getValue()!=null&&MemoryData.getConfigWenZi().getValue().length()>0){
                request.setHtml_title(MemoryData.getConfigWenZi().getValue());
            }else{
                request.setHtml_title("料号："+list.get(0).getMPN());
            }
        }else{
            request.setHtml_title("料号："+list.get(0).getMPN());
        }

        // The description is set only when the first item has a non-empty product_desc.
        if(!TextUtils.isEmpty(list.get(0).getProduct_desc())){
            request.setHtml_content("描述："+list.get(0).getProduct_desc());
        }
        request.setIs_del(0);
        // The forward markup, MemoryData.getMy_rate(), is sent as a string.
        request.setJj_content(String.valueOf(MemoryData.getMy_rate()));//转发加价
        request.setSb_type(2);
        if(list.get(0).getImglist()!=null&&list.get(0).getImglist().size()>0){
            request.setHtml_img(list.get(0).getImglist().get(0).getImg_url());
        }


        request.setGoodslist(data);
        UserCommand command = new UserCommand(UserCommandAPI.class,mActivity);
        command.shareWebIdSign(request, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                Logger.e("==========BatchForward："+ o);
                // The reply object is turned back into JSON text with toString and parsed again
                // into a ForwardWebBean. Errors are dropped silently, so no dialog appears.
                ForwardWebBean bean = new Gson().fromJson(o.toString(),new TypeToken<ForwardWebBean>() {
                }.getType());
                shareDialog(bean);


            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }
    /**
     * Opens a bottom dialog with three targets: QQ, WX chat (scene 0) and WX timeline (scene 1).
     * All three share the same signed bean.
     */
    private void shareDialog(ForwardWebBean bean){
        bottomDialog = new Dialog(mContext, R.style.base_BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_dialog_share,null);

        view.findViewById(R.id.map_dialog_share_qq).setOnClickListener(v -> qqShare(bean));

        view.findViewById(R.id.map_dialog_share_wechat).setOnClickListener(v -> WXShare(bean,0));

        view.findViewById(R.id.map_dialog_sharepyq_wechat).setOnClickListener(v -> WXShare(bean,1));

        bottomDialog.setContentView(view);
        // This cast runs after setContentView because the view was inflated with a null root and
        // gets layout params only once the dialog attaches it. At 3x density on a 1080 px screen,
        // the width becomes 1032 px and the bottom margin 24 px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //设置Dialog的宽
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(mContext, 16f);
        //设置Dialog距离底部的距离
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 8f);
        //将属性设置给布局
        view.setLayoutParams(layoutParams);
        // getWindow is used after setContentView has set up the dialog's window.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM); // 显示在底部
        bottomDialog.getWindow().setWindowAnimations(R.style.base_BottomDialog_Animation); //添加动画
        bottomDialog.setCanceledOnTouchOutside(true); //点击边缘可消失
        bottomDialog.show();
    }
    //----------------QQ---------------------
    private void qqShare(ForwardWebBean bean) {
        // mContext is cast to Activity below, so this presenter must be built with an Activity
        // context.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(),"bobo.com.taolehui.fileprovider"); //替换为QQ开放申请的Key
        final Bundle params = new Bundle();
        // The Bundle holds the share type, title, summary, target and image URLs and app name
        // taken from the bean. BaseUiListener receives the result.
        params.putInt("req_type", 1);
        params.putString("title", bean.getHtml_title());
        params.putString("summary", bean.getHtml_content());
        params.putString("targetUrl", bean.getRelay_url());
        params.putString("imageUrl", bean.getHtml_img());
        params.putString("appName", "爱电子");
        tencent.shareToQQ((Activity) mContext, params, new BaseUiListener());
    }
    //----------------WX---------------------
    private void initWX(){
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Runs on a new thread because URL.openStream does network I/O, which throws
     * NetworkOnMainThreadException on the main thread. A scene other than 0 or 1 leaves req.scene
     * at its default.
     */
    public void WXShare(ForwardWebBean bean, int sendMessageScene) {
        initWX();

        new Thread(() -> {
            //初始化一个WXWebpageObject对象，填写分享的网页地址
            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl = bean.getRelay_url();
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(textObj);
            msg.title = bean.getHtml_title();
            msg.description = bean.getHtml_content();
            // A null or bad image URL throws MalformedURLException, which is an IOException. Image
            // failures only leave thumbData unset, and the message is still sent.
            try {
                Bitmap bmp = BitmapFactory.decodeStream(new URL( bean.getHtml_img()).openStream());
                if (bmp != null) {
                // 创建一个自定义缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            //   构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction becomes "webpage" followed by the current milliseconds.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            if(sendMessageScene==0){
                req.scene =SendMessageToWX.Req.WXSceneSession;
            }else if(sendMessageScene==1){
                req.scene =SendMessageToWX.Req.WXSceneTimeline;
            }
            //   调用api接口，发送数据到微信
            api.sendReq(req);
        }).start();
    }
    /**
     * For PNG, the quality value 100 is ignored because the format is lossless. Recycling comes
     * after compress, so the bytes are already captured.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    private static String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
