/*
 * Presenter for a promotion screen that loads promotion lists and their goods, adds goods to the
 * cart, opens forward and share dialogs, and sends promotion links to QQ and WeChat. Server calls
 * go through mApiCommand or a newly built OrderCommad or UserCommand, and each callback parses the
 * JSON string with Gson and reports back to the PopularView through loadSuccess and updateUI, or
 * through loadFail and showToast. Sharing runs in stages: getHuodongShare fetches a share URL,
 * shareDialog shows a bottom sheet, and its buttons call qqShare or WXShare with that URL. The
 * forward flow stores its settings in picList and wlList before building a ForwardDialog.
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
import bobo.com.taolehui.home.model.response.PopularListResponse;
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
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;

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

public class PopularActivityPresenter extends BaseApiPresenter<PopularView, PopularCommand> {

    /**
     * WeChat API handle, rebuilt by initWX at the start of every WXShare call and then read by
     * that call's background thread.
     */
    private IWXAPI api;
    /**
     * Bottom share sheet; shareDialog builds a new Dialog and replaces this reference on every
     * call.
     */
    private Dialog bottomDialog;

    /**
     * Picture entries from the forward settings, filled by ForwardSetUtils.getPicList; the
     * ForwardDialog is shown only when this list has at least one entry.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    /**
     * Second list built from the same settings by ForwardSetUtils.getWlList and passed with
     * picList to ForwardDialog.
     */
    private List<ConfigItem> wlList = new ArrayList<>();

    public PopularActivityPresenter(PopularView view, Context context, PopularCommand command) {
        super(view, context, command);
    }

    /**
     * Loads the promotion list; a parsed PopularListResponse sends getList() to the view and
     * refreshes it, while a null parse result reports loadFail with a fixed message instead of a
     * code.
     */
    public void getHuoDongList(PopularParams params) {
        Logger.i("=====getHuoDongList===", "活动列表");
        mApiCommand.getHuoDongList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String getListResponse) {
                PopularListResponse response = new Gson().fromJson(getListResponse, new TypeToken<PopularListResponse>() {}.getType());
                if (response != null) {
                    Logger.i("=====getHuoDongList===", response.getAllrows() + "");
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // An empty code, "1000" or "1009" suppresses the toast, but loadFail(code) still
                // runs, so for example code "1009" gives loadFail("1009") with no toast.
                if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009")) {
                    mView.showToast(msg);
                }
                mView.loadFail(code);
            }

        });
    }

    /**
     * Same flow as getHuoDongList, but the body is parsed as GetGoodsListResponse, and the goods
     * list goes to the same loadSuccess method.
     */
    public void getHuoDongGoodsList(final PopularParams params) {
        Logger.i("=====getHuoDongGoodsList===", "活动列表-商品列表");
        mApiCommand.getHuoDongGoodsList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String getGoodsListResponse) {
                GetGoodsListResponse response = new Gson().fromJson(getGoodsListResponse, new TypeToken<GetGoodsListResponse>() {}.getType());
                if (response != null) {
                    Logger.i("=====getHuoDongGoodsList===", response.getAllrows() + "");
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009")) {
                    mView.showToast(msg);
                }
                mView.loadFail(code);
            }

        });
    }

    /**
     * Fetches a share URL for the promotion; the URL, the title taken from params, and the item
     * then open the bottom share sheet.
     */
    public void getHuodongShare(final HuoDongShareParams params, final PopularListResponse.PopularItem item) {
        Logger.i("=====getHuodongShare===", "活动列表-活动转发");
        mApiCommand.getHuoDongShare(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String getListResponse) {
                PopularShareResponse response = new Gson().fromJson(getListResponse, new TypeToken<PopularShareResponse>() {}.getType());
                if (response != null) {
                    shareDialog(response.getUrl(), params.getShare_title(), item);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Unlike the list loads, every error here is shown as a toast, with no code
                // filtering.
                mView.showToast(msg);
            }

        });
    }

    /**
     * Wraps the item in a PopularExtra so the detail screen receives the whole promotion object.
     */
    public void onIntentPopularPage(PopularListResponse.PopularItem item) {
        PopularExtra extra = new PopularExtra();
        extra.setItem(item);
        mView.turnToActivity(PopularDetailActivity.class, extra);
    }

    /**
     * 加入购物车
     */
    public void OnClickAddCar(final GetGoodsListResponse.GoodsItem item) {
        // A null item is ignored with no message.
        if (item == null) {
            return;
        }
        GoodsIdParams params = new GoodsIdParams();
        params.setGoods_id(item.getGoods_id());

        // The cart request goes through a new OrderCommad bound to mActivity, because mApiCommand
        // is a PopularCommand.
        OrderCommad orderCommad = new OrderCommad(mActivity);
        orderCommad.addShoppingCart(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                mView.showToast("加购物车成功");
                // The cart count refresh event is posted only after the server confirms the add.
                BusManager.getBus().post(new RefreshShppingCartCountEvent(true, 0));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * 转发
     */
    public void OnClickForward(GetGoodsListResponse.GoodsItem item) {
        if (item == null) {
            return;
        }

        // 复制文字到剪切板
        OrderUtils.copyRemark(mActivity, item);

        // The remark is copied before the settings request, so it reaches the clipboard even if
        // loading the settings fails.
        sysConfigGetList(item);
    }

    /**
     * 查看大图
     */
    public void OnClickImage(List<GetGoodsListResponse.ImgItem> list, int position) {
        // A null or empty list does nothing; position is passed unchanged as the start index into
        // urls, so a list of 3 with position 1 opens on the second image.
        if (list != null && list.size() > 0) {
            String[] urls = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                urls[i] = list.get(i).getImg_url();
            }
            new BrowsePicturesDialog(mContext, urls, position).show();
        }
    }

    /**
     * 获取转发设置并弹出转发框（失败码1000时用默认设置）
     */
    public void sysConfigGetList(final GetGoodsListResponse.GoodsItem item) {
        // Settings are fetched through a UserCommand built here, and ForwardDialog later gets its
        // own new UserCommand.
        UserCommand userCommand = new UserCommand(UserCommandAPI.class, mActivity);
        userCommand.sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String getListResponse) {
                Logger.i("===sysConfigGetList===", "成功");
                SysConfigGetListResponse response = new Gson().fromJson(getListResponse, new TypeToken<SysConfigGetListResponse>() {}.getType());
                if (response != null) {
                    Logger.i("===sysConfigGetList===", "成功1");
                    List<ForwardItem> list = response.getSysList();
                    // Both lists are replaced, not appended to, so the dialog reflects only the
                    // latest response.
                    picList = ForwardSetUtils.getPicList(list);
                    wlList = ForwardSetUtils.getWlList(list);
                    ForwardSetUtils.getConfigWenZi(list);

                    // With no picture entries, the dialog is not shown and nothing else signals
                    // the user.
                    if (picList.size() > 0) {
                        Logger.i("===sysConfigGetList===", "成功2");
                        new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity)).show();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("===sysConfigGetList===", "失败：" + code + "|" + msg);
                // An empty error code ends here silently, with no log beyond the line above and no
                // toast.
                if (!StringUtils.isEmpty(code)) {
                    // 1000 用默认设置，其他提示message
                    if (code.equals("1000")) {
                        Logger.i("===sysConfigGetList===", "失败2：" + code + "|" + msg);
                        // Code "1000" falls back to ForwardSetUtils.getDefaultConfig(0) and then
                        // follows the same steps as the success path.
                        List<ForwardItem> list = ForwardSetUtils.getDefaultConfig(0);
                        picList = ForwardSetUtils.getPicList(list);
                        wlList = ForwardSetUtils.getWlList(list);
                        ForwardSetUtils.getConfigWenZi(list);

                        if (picList.size() > 0) {
                            Logger.i("===sysConfigGetList===", "失败3：" + code + "|" + msg);
                            new ForwardDialog(mContext, picList, wlList, item, new UserCommand(UserCommandAPI.class, mActivity)).show();
                        }
                    } else {
                        mView.showToast(msg);
                    }
                }
            }
        }, true);
    }

    /**
     * 跟供应商联系 (复制聊号->切换聊天页面)
     */
    public void OnClickCustomerService(String liao) {
        // 复制聊天号
        OrderUtils.copyLiaoHao(mActivity, liao);

        // 切换聊天Fragment
        MainActivity activity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        // Sets the bottom tab indicator and then switches the fragment, so the selected tab and
        // the shown page both move to TabIndex.MESSAGE.
        activity.bottomTabLayout.setIndex(TabIndex.MESSAGE);
        activity.changeFragmentPage(TabIndex.MESSAGE);
    }

    /**
     * 复制供应商聊号
     */
    public void OnCopyLiaoHao(String liao) {
        // 复制聊天号
        OrderUtils.copyLiaoHao(mActivity, liao);
    }

    /**
     * 一键转发
     */
    public void allForward(long huodongID) {
        // Builds a goods-list query with mode 1 and the promotion id, and hands it to
        // BatchForwardActivity inside a GetGoodsListParamsExtra instead of loading goods here.
        GetGoodsListParams params = new GetGoodsListParams();
        params.setIsPopuOrtype(1);
        params.setHuodong_id(huodongID);
        GetGoodsListParamsExtra extra = new GetGoodsListParamsExtra(params);
        mView.turnToActivity(BatchForwardActivity.class, extra);
    }

    /**
     * 打开活动分享框
     */
    public void onShare(PopularListResponse.PopularItem item, int type) {
        // item must not be null, because its title is read for the log before the dialog is built.
        Logger.i("==============PopularPresenter" + item.getHuodong_title());
        new PopularShareDialog(mContext, item, type).show();
    }

    private void shareDialog(final String url, final String title, final PopularListResponse.PopularItem item) {
        // The sheet uses the base_BottomDialog style, and its layout holds the QQ, WeChat chat and
        // WeChat timeline buttons.
        bottomDialog = new Dialog(mContext, R.style.base_BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_dialog_share, null);
        // Each button captures the same url, title and item, so all three targets share one
        // fetched link.
        contentView.findViewById(R.id.map_dialog_share_qq).setOnClickListener(v -> {
            qqShare(url, title, item);
        });
        contentView.findViewById(R.id.map_dialog_share_wechat).setOnClickListener(v -> {
            WXShare(url, title, item, 0);
        });
        contentView.findViewById(R.id.map_dialog_sharepyq_wechat).setOnClickListener(v -> {
            WXShare(url, title, item, 1);
        });

        bottomDialog.setContentView(contentView);
        // The layout params exist only after setContentView attaches the view, so this must follow
        // it; with a 1080px-wide screen at density 3, the width is 1080 − 48 = 1032px and the
        // bottom margin is 24px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        int width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 16);
        layoutParams.width = width;
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 8);
        contentView.setLayoutParams(layoutParams);
        // Gravity and the animation are set on the dialog window so the sheet sits at the screen
        // bottom; touching outside cancels it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.base_BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * 走QQ分享
     */
    private void qqShare(String url, String title, PopularListResponse.PopularItem item) {
        // A Tencent instance is created for each share from the app id, the application context
        // and the file provider authority.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "bobo.com.taolehui.fileprovider");
        // mContext must be an Activity here, since shareToQQ needs one; any other Context makes
        // this cast throw ClassCastException.
        Activity activity = (Activity) mContext;
        Bundle msg_bun = new Bundle();
        msg_bun.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 标识该消息的类型
        msg_bun.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        msg_bun.putString(QQShare.SHARE_TO_QQ_SUMMARY, "稀缺好料 速来抢购！");
        msg_bun.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        // The QQ thumbnail is passed as the remote image URL, whereas WXShare downloads the image
        // and embeds its bytes.
        msg_bun.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, item.getImg_url());
        msg_bun.putString(QQShare.SHARE_TO_QQ_APP_NAME, "爱电子");//显示于qq分享页面
        tencent.shareToQQ(activity, msg_bun, new BaseUiListener());
    }

    private void initWX() {
        // Creates the API with signature checking turned on and registers the same app id before
        // any request is sent.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 走微信分享	（0 微信，1朋友圈）
     */
    public void WXShare(String url, String title, final PopularListResponse.PopularItem item, int type) {
        initWX();
        // Downloading the thumbnail is network I/O, which Android forbids on the main thread, so
        // building and sending the request happens on a new thread.
        new Thread(() -> {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = title;
            msg.description = "稀缺好料 速来抢购！";
            Bitmap bmp;
            try {
                URL urlPath = new URL(item.getImg_url());
                // If the download throws IOException or the stream cannot be decoded, the message
                // is still sent, only without a thumbnail.
                bmp = BitmapFactory.decodeStream(urlPath.openStream());
                if (bmp != null) {
                    // The image is scaled to 150×150 and the full-size bitmap is recycled at once;
                    // bmpToByteArray then recycles the thumbnail as well, because needRecycle is
                    // true.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    bmp.recycle();
                    //设置缩略图
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            //发送分享
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // type 0 sends to a WeChat chat and type 1 to the timeline.
            if (type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }).start();
    }

    /**
     * Encodes the bitmap as PNG, so the quality value 100 has no effect; the bitmap can be
     * recycled before toByteArray because the bytes are already in the stream.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // A failure to close is only printed, and the bytes already collected are still
            // returned.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // The timestamp keeps transaction ids distinct between shares; type "webpage" at millis
        // 123 gives "webpage123", and a null type gives just "123".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
