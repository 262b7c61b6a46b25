/*
 * Backs a fragment that lists promoted events and their goods, and handles the user actions on
 * them: adding to the cart, forwarding, viewing images, contacting support, and sharing an event
 * link to QQ or WeChat. List requests go through the injected PopularCommand, are parsed from JSON
 * with Gson, and are handed to PopularView through loadSuccess/updateUI or loadFail. Sharing is a
 * chain: getHuodongShare asks the server for a URL, shareDialog opens a bottom sheet, and its
 * buttons call qqShare or WXShare. Each sysConfigGetList reply replaces the shared picList/wlList,
 * and WXShare re-creates the WeChat api field before its worker thread reads it.
 */
package bobo.com.taolehui.home.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.ForwardDialog;
import bobo.com.taolehui.dialog.PopularShareDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.extra.PopularExtra;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.HuoDongShareParams;
import bobo.com.taolehui.home.model.params.PopularParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse.GoodsItem;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse.ImgItem;
import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.com.taolehui.home.model.response.PopularListResponse.PopularItem;
import bobo.com.taolehui.home.model.response.PopularShareResponse;
import bobo.com.taolehui.home.model.serverAPI.PopularCommand;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PopularDetailActivity;
import bobo.com.taolehui.home.view.activity.PopularView;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.qqshare.BaseUiListener;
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
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * mView, mApiCommand, mActivity and mContext used throughout are inherited from
 * BaseFragmentApiPresenter, since none are declared here.
 */
public class PopularPresenter extends BaseFragmentApiPresenter<PopularView, PopularCommand> {

    /**
     * Holds the most recently built share sheet; every shareDialog call replaces it with a new
     * Dialog.
     */
    private Dialog bottomDialog;
    /**
     * Start empty and are replaced, not appended to, by each config reply or default-config
     * fallback in sysConfigGetList.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    private List<ConfigItem> wlList = new ArrayList<>();

    public PopularPresenter(PopularView view, Context context, RxFragment lifecycleProvider, PopularCommand apiCommand) {
        super(view, context, lifecycleProvider, apiCommand);
    }

    /**
     * 爆款列表
     */
    public void getHuoDongList(PopularParams params) {
        Logger.i("=====getHuoDongList===","活动列表");

        // The reply is a raw JSON string; Gson returns null when it holds no JSON content, which
        // is the case routed to loadFail below.
        mApiCommand.getHuoDongList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                PopularListResponse response = new Gson().fromJson(s,
                        new TypeToken<PopularListResponse>() {
                        }.getType());
                if (response != null) {
                    Logger.i("=====getHuoDongList===",""+response.getAllrows());
                    // loadSuccess runs before updateUI, so the view has the new list before it
                    // refreshes.
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    // On this path loadFail receives a message text, while onError passes the
                    // error code, so loadFail must accept either kind of string.
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The equals checks run only when isEmpty reports false; any non-empty code other
                // than 1000 and 1009 shows a toast, and loadFail is called in every case.
                if (!StringUtils.isEmpty(code)) {
                    if (!(code.equals("1000") || code.equals("1009"))) {
                        mView.showToast(msg);
                    }
                }
                mView.loadFail(code);
            }
        });
    }
    /**
     * 爆款列表-商品列表
     */
    public void getHuoDongGoodsList(PopularParams params) {
        Logger.i("=====getHuoDongGoodsList===","活动列表-商品列表");

        // Same flow as getHuoDongList, but the body is parsed as GetGoodsListResponse, so the view
        // gets goods items through the same loadSuccess.
        mApiCommand.getHuoDongGoodsList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                GetGoodsListResponse response = new Gson().fromJson(s,
                        new TypeToken<GetGoodsListResponse>() {
                        }.getType());
                if (response != null) {
                    Logger.i("=====getHuoDongGoodsList===",""+response.getAllrows());
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(code)) {
                    if (!(code.equals("1000") || code.equals("1009"))) {
                        mView.showToast(msg);
                    }
                }
                mView.loadFail(code);
            }
        });
    }
    /**
     * 爆款列表-活动转发
     */
    public void getHuodongShare(HuoDongShareParams params, PopularListResponse.PopularItem shareItem) {
        Logger.i("=====getHuodongShare===","活动列表-活动转发");

        // params and shareItem are captured by the callback; the sheet's title comes from params,
        // and only the URL comes from the server.
        mApiCommand.getHuoDongShare(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                PopularShareResponse response = new Gson().fromJson(s,
                        new TypeToken<PopularShareResponse>() {
                        }.getType());
                // A null response shows nothing. Unlike the list loads, onError toasts every
                // message with no code filter.
                if (response != null) {
                    shareDialog(response.getUrl(),params.getShare_title(),shareItem);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }
    /**
     * 进入某个活动详情
     */
    public void onIntentPopularPage(PopularItem item) {
        // The whole item travels in the extra, so the detail page needs no lookup by id here.
        PopularExtra extra = new PopularExtra();
        extra.setItem(item);
        mView.turnToActivity(PopularDetailActivity.class, extra);
    }
    /**
     * 加购物车
     */
    public void OnClickAddCar(GoodsItem item) {
        // A null item is ignored, so no request is sent.
        if(item == null){
            return;
        }

        GoodsIdParams params = new GoodsIdParams();
        params.setGoods_id(item.getGoods_id());
        // A fresh OrderCommad bound to the host activity is built per click.
        new OrderCommad(mActivity).addShoppingCart(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // After the toast, a RefreshShppingCartCountEvent is posted on the bus so
                // subscribers can update the cart badge; its arguments true and 0 are passed as
                // they stand.
                mView.showToast("加购物车成功");
                //通知主页面刷新数量
                BusManager.getBus().post(new RefreshShppingCartCountEvent(true,0));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }
    /**
     * 一键转发
     */
    public void OnClickForward(GoodsItem item) {
        if(item == null){
            return;
        }
        // The copy step runs first and synchronously; sysConfigGetList then fetches the forward
        // settings and may show ForwardDialog only when its reply arrives.
        OrderUtils.copyRemark(mActivity,item);
        sysConfigGetList(item);
    }
    /**
     * 查看大图
     */
    public void OnClickImage(List<ImgItem> list, int position) {
        // A null or empty list does nothing; three images with position 2 build a three-URL array
        // and pass 2 unchanged as the starting page.
        if (list != null && list.size() > 0) {
            String[] strings = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strings[i] = list.get(i).getImg_url();
            }
            new BrowsePicturesDialog(mContext, strings, position).show();
        }
    }
    /**
     * 传播设置
     */
    public void sysConfigGetList(GoodsItem item) {
        // The trailing true is passed to UserCommand.sysConfigGetList as is; both callbacks may
        // open ForwardDialog with the same item.
        new UserCommand(UserCommandAPI.class, mActivity).sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String body) {
                Logger.i("===sysConfigGetList===", "成功");
                SysConfigGetListResponse response = new Gson().fromJson(body, new TypeToken<SysConfigGetListResponse>() {
                }.getType());
                if (response != null) {
                    Logger.i("===sysConfigGetList===", "成功1");
                    // Both fields are overwritten from the server's list. The value returned by
                    // getConfigWenZi, if any, is not used here.
                    picList = ForwardSetUtils.getPicList(response.getSysList());
                    wlList = ForwardSetUtils.getWlList(response.getSysList());
                    ForwardSetUtils.getConfigWenZi(response.getSysList());
                    // The dialog opens only if at least one picture setting exists; otherwise the
                    // click ends with no visible feedback.
                    if(picList.size() > 0) {
                        Logger.i("===sysConfigGetList===", "成功2");
                        ForwardDialog dialog = new ForwardDialog(mContext, picList, wlList, item,
                                new UserCommand(UserCommandAPI.class, mActivity));
                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("===sysConfigGetList===", "失败：" + code + "|" + msg);
                if (!StringUtils.isEmpty(code)) {
                    // Code 1000 switches to ForwardSetUtils.getDefaultConfig(0) and follows the
                    // same dialog path; other non-empty codes toast, and an empty code only logs.
                    if (code.equals("1000")) {
                        //使用默认配置
                        Logger.i("===sysConfigGetList===", "失败2：" + code + "|" + msg);
                        List<ForwardItem> defaultConfig = ForwardSetUtils.getDefaultConfig(0);
                        picList = ForwardSetUtils.getPicList(defaultConfig);
                        wlList = ForwardSetUtils.getWlList(defaultConfig);
                        ForwardSetUtils.getConfigWenZi(defaultConfig);
                        if(picList.size() > 0) {
                            Logger.i("===sysConfigGetList===", "失败3：" + code + "|" + msg);
                            ForwardDialog dialog = new ForwardDialog(mContext, picList, wlList, item,
                                    new UserCommand(UserCommandAPI.class, mActivity));
                            dialog.show();
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        }, true);
    }
    /**
     * 联系客服
     */
    public void OnClickCustomerService(String remark) {
        OrderUtils.copyLiaoHao(mActivity,remark);

        //切换到消息tab
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        mainActivity.changeFragmentPage(TabIndex.MESSAGE);
    }
    /**
     * 我要微聊
     */
    public void OnCopyLiaoHao(String wc_no) {
        // Unlike OnClickCustomerService, this only copies the number and leaves the current tab.
        OrderUtils.copyLiaoHao(mActivity,wc_no);
    }
    /**
     * 一键全部转发
     */
    public void allForward(long huodong_id) {
        // Nothing is fetched here; the params ride in the extra to BatchForwardActivity.
        GetGoodsListParams params = new GetGoodsListParams();
        params.setIsPopuOrtype(1);//活动
        params.setHuodong_id(huodong_id);
        GetGoodsListParamsExtra extra = new GetGoodsListParamsExtra(params);
        mView.turnToActivity(BatchForwardActivity.class,extra);
    }
    /**
     * 分享
     */
    public void onShare(PopularItem item,int position) {
        // item must be non-null, because its title is read for the log before the dialog is built.
        Logger.i("==============PopularPresenter"+item.getHuodong_title());
        PopularShareDialog shareDialog = new PopularShareDialog(mContext, item,position);
        shareDialog.show();
    }
    /**
     * 分享弹出 底部菜单dialog
     */
    private void shareDialog(String url,String title,PopularItem item) {
        // A new Dialog and view are inflated on every call; the three buttons capture url, title
        // and item from this call.
        bottomDialog = new Dialog(mContext, R.style.base_BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_dialog_share, null);
        contentView.findViewById(R.id.map_dialog_share_qq).setOnClickListener(view -> {
            qqShare(url,title,item);
        });
        contentView.findViewById(R.id.map_dialog_share_wechat).setOnClickListener(view -> {
            WXShare(url, title,item, 0);
        });
        contentView.findViewById(R.id.map_dialog_sharepyq_wechat).setOnClickListener(view -> {
            WXShare(url, title,item, 1);
        });

        bottomDialog.setContentView(contentView);
        // The content view has layout params only after setContentView attaches it, so this step
        // must follow that call.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Width is the screen width minus 16dp; on a 1080 px screen at density 3.0 that is about
        // 1080 - 48 = 1032 px, with a bottom margin of about 24 px.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.base_BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }
    /**
     * qqShare 分享到QQ
     */
    private void qqShare(String url,String title,PopularItem item) {
        // A Tencent instance is created on every share, using the app context and the app's file
        // provider authority.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "bobo.com.taolehui.fileprovider");

        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "稀缺好料 速来抢购！");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        // Only the title, link and thumbnail URL vary per share; the summary and app name are
        // fixed strings.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, item.getImg_url());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "爱电子");
        // The cast requires mContext to be an Activity; the result of the share goes to
        // BaseUiListener.
        tencent.shareToQQ((Activity) mContext, params, new BaseUiListener());
    }
    private IWXAPI api;

    //得到IWXAAPI
    private void initWX() {
        // Creates and registers the WeChat API on each call; WXShare calls this first, so api is
        // set before the worker thread uses it.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * 分享链接
     *
     * @param url       链接地址
     * @param title     标题
     * @param mShareSrc 0---微信、1---微信朋友圈
     */
    public void WXShare(String url, String title,PopularItem item, final int mShareSrc) {
        initWX();
        // Runs on a worker thread because URL.openStream does network I/O, which Android does not
        // allow on the main thread.
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = "稀缺好料 速来抢购！";
            Bitmap thumbBmp = null;
            try {
                // decodeStream returns null for undecodable data. In that case no thumbnail is
                // set, and the share is still sent.
                thumbBmp = BitmapFactory.decodeStream(new URL(item.getImg_url()).openStream());
                if (thumbBmp != null) {
                    // Scales to exactly 150x150, ignoring the aspect ratio; the source is recycled
                    // here and the scaled copy by bmpToByteArray.
                    Bitmap resizeBmp = Bitmap.createScaledBitmap(thumbBmp,150,150, true);
                    thumbBmp.recycle();//调用函数时改变分享图片像素为150
                    msg.thumbData = bmpToByteArray(resizeBmp, true);  // 设置缩略图
                }
            } catch (IOException e) {
                // On an IOException, including a malformed URL, the message is still sent below,
                // without thumbData.
                e.printStackTrace();
            }


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Any other mShareSrc value leaves req.scene at the Req default.
            if (mShareSrc == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (mShareSrc == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }).start();
    }
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has written the pixels, so the bytes are complete
        // before the bitmap is freed.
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
    /**
     * Appends the current millisecond count to the type, giving "webpage" followed by those
     * digits; two calls in the same millisecond yield the same string.
     */
    private static String buildTransaction(final String type) {
        //用于唯一标识一个请求
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
