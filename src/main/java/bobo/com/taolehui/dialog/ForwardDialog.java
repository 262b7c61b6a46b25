/*
 * Lets the user pick one of four ways to forward a goods item (web page, composed long picture,
 * single picture, several pictures) and set a markup percentage, then carries out the chosen
 * share. The constructor fills the dialog from the picture-option and markup-option lists, and the
 * four checkboxes keep at most one choice checked. On confirm, forward() stores the markup as a
 * fraction in MemoryData, starts the chosen share and posts a GoodsForwardEvent. Picture modes
 * render and save bitmaps on an AsyncTask and hand them to the system share sheet. The web mode
 * asks the server for a share page, then opens a bottom sheet that sends it to QQ or WeChat.
 */
package bobo.com.taolehui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.event.ForwardEvent;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.order.model.event.GoodsForwardEvent;
import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.com.taolehui.qqshare.BaseUiListener;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ForwardWebBean;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.widget.DrawLongPictureLayout;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.com.taolehui.utils.PhoneUtil;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.SystemShareUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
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
import java.util.concurrent.ExecutionException;

/**
 * Relies on BaseDialog for the inflated view and mContext. Fields are filled once in setView and
 * read by the click handlers afterwards.
 */
public class ForwardDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Picture-option config; entries with sortno 1, 2 and 3 drive the composed, single and
     * multiple checkboxes.
     */
    private List<ConfigItem> picList = new ArrayList<>();
    /**
     * Markup-option config; the first entry with selected == 1 gives the starting markup.
     */
    private List<ConfigItem> wlList = new ArrayList<>();
    private Button btnCancle, btnConfirm;
    private CheckBox cb_hecheng, cb_danzhang, cb_duozhang, cb_web;
    private TextView tv_hecheng, tv_danzhang, tv_duozhang, tv_web;
    private GetGoodsListResponse.GoodsItem goodsItem;
    /**
     * Server command used only by the web-share path; it stays null when the one-argument
     * constructor is used.
     */
    private UserCommand popularCommand;
    /**
     * Bottom share sheet built in shareDialog after the server returns the web page data.
     */
    private Dialog bottomDialog;
    private TextView tv_jia, tv_jian, tv_show;
    /**
     * Markup as a whole percent, kept at 0 or above by biliJian and capped by biliJia; forward()
     * divides it by 100 before storing it.
     */
    private int bili = 0;
    /**
     * WeChat API handle, recreated and registered by initWX on every WXShare call.
     */
    private IWXAPI api;


    /**
     * Leaves both option lists empty, so no checkbox is preset and the markup starts at 0.
     */
    public ForwardDialog(Context context) {
        super(context, R.layout.dialog_forward);
        setView();
    }

    /**
     * The lists are stored before setView runs, because setView reads them to preset the
     * checkboxes and markup.
     */
    public ForwardDialog(Context context, List<ConfigItem> picList, List<ConfigItem> wlList, GetGoodsListResponse.GoodsItem goodsItem,
                         UserCommand popularCommand) {
        super(context, R.layout.dialog_forward);
        this.picList = picList;
        this.wlList = wlList;
        this.goodsItem = goodsItem;
        this.popularCommand = popularCommand;
        setView();
    }

    /**
     * All four checkboxes and their labels must be found before setShowPicInfo runs. Checking one
     * box there fires its listener, which touches the other three boxes.
     */
    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        this.btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        this.btnCancle.setOnClickListener(this);
        this.btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        this.btnConfirm.setOnClickListener(this);
        setCb_web();
        this.tv_web = (TextView) view.findViewById(R.id.tv_web);
        setCb_hecheng();
        this.tv_hecheng = (TextView) view.findViewById(R.id.tv_hecheng);
        setCb_danzhang();
        this.tv_danzhang = (TextView) view.findViewById(R.id.tv_danzhang);
        setCb_duozhang();
        this.tv_duozhang = (TextView) view.findViewById(R.id.tv_duozhang);

        this.tv_show = (TextView) view.findViewById(R.id.tv_show);
        this.tv_jian = (TextView) view.findViewById(R.id.tv_jian);
        this.tv_jian.setOnClickListener(this);
        this.tv_jia = (TextView) view.findViewById(R.id.tv_jia);
        this.tv_jia.setOnClickListener(this);
        setShowPicInfo();
        setShowWlInfo();
    }

    /**
     * Each of the four setCb_ methods installs the same rule: checking a box unchecks the other
     * three, so at most one mode stays checked.
     */
    private void setCb_web() {
        cb_web = (CheckBox) view.findViewById(R.id.cb_web);
        cb_web.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking a box calls these listeners again with b false, which does nothing.
                // That stops the mutual unchecking from looping.
                if (b) {
                    cb_hecheng.setChecked(false);
                    cb_danzhang.setChecked(false);
                    cb_duozhang.setChecked(false);
                }
            }
        });
    }

    private void setCb_hecheng() {
        cb_hecheng = (CheckBox) view.findViewById(R.id.cb_hecheng);
        cb_hecheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_web.setChecked(false);
                    cb_danzhang.setChecked(false);
                    cb_duozhang.setChecked(false);
                }
            }
        });
    }

    private void setCb_danzhang() {
        cb_danzhang = (CheckBox) view.findViewById(R.id.cb_danzhang);
        cb_danzhang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_web.setChecked(false);
                    cb_hecheng.setChecked(false);
                    cb_duozhang.setChecked(false);
                }
            }
        });
    }

    private void setCb_duozhang() {
        cb_duozhang = (CheckBox) view.findViewById(R.id.cb_duozhang);
        cb_duozhang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_web.setChecked(false);
                    cb_hecheng.setChecked(false);
                    cb_danzhang.setChecked(false);
                }
            }
        });
    }

    /**
     * Presets each mode's checked state and label text from its config entry; null entries and
     * sortno values other than 1 to 3 are skipped.
     */
    private void setShowPicInfo() {
        if (picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                if (null != picList.get(i)) {
                    // If several entries are marked selected, the one handled last stays checked,
                    // because each setChecked(true) clears the others.
                    if (picList.get(i).getSortno() == 1) {
                        cb_hecheng.setChecked(picList.get(i).getSelected() == 1);
                        tv_hecheng.setText(picList.get(i).getDesc());
                    } else if (picList.get(i).getSortno() == 2) {
                        cb_danzhang.setChecked(picList.get(i).getSelected() == 1);
                        tv_danzhang.setText(picList.get(i).getDesc());
                    } else if (picList.get(i).getSortno() == 3) {
                        cb_duozhang.setChecked(picList.get(i).getSelected() == 1);
                        tv_duozhang.setText(picList.get(i).getDesc());
                    }
                }
            }
        }
    }

    /**
     * Only the first selected entry is applied. If none is selected, bili stays 0 and the confirm
     * button keeps its plain text.
     */
    private void setShowWlInfo() {
        if (wlList.size() > 0) {
            for (int i = 0; i < wlList.size(); i++) {
                if (null != wlList.get(i)) {
                    if (wlList.get(i).getSelected() == 1) {
                        // A value that is not a number parses to 0, yet tv_show still shows the
                        // raw text. For example, "5" gives bili 5 and a button reading forward+5%.
                        bili = NumberFormatUtils.strToInt(wlList.get(i).getValue(), 0);
                        tv_show.setText(wlList.get(i).getValue());
                        if (bili > 0) {
                            btnConfirm.setText(ResourceUtils.getString(R.string.forward) + "+" + wlList.get(i).getValue() + "%");
                        }
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Cancel closes without sharing. Confirm runs forward(), and the minus and plus labels
        // change the markup.
        switch (view.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_confirm:
                forward();
                break;
            case R.id.tv_jian:
                biliJian();
                break;
            case R.id.tv_jia:
                biliJia();
                break;
        }
    }

    /**
     * At 0 the decrement does nothing, so the markup never goes negative. Each real change is
     * broadcast as a ForwardEvent.
     */
    private void biliJian() {
        if (bili > 0) {
            bili--;
            tv_show.setText(bili + "");
            // Going from 1 to 0 drops the "+0%" suffix, so the button shows only the forward
            // label.
            if (bili != 0)
                btnConfirm.setText(ResourceUtils.getString(R.string.forward) + "+" + bili + "%");
            else
                btnConfirm.setText(ResourceUtils.getString(R.string.forward));
            BusManager.getBus().post(new ForwardEvent(bili));
        }
    }

    private void biliJia() {
        // The cap is the member's maximum rate as a fraction times 100. With a max rate of 0.5 the
        // cap is 50, so from bili 50 the check 51 > 50 shows the toast and bili stays unchanged.
        if ((bili + 1) > (MemoryData.getMax_add_rate() * 100)) {
            Toaster.showShortToast("你的会员等级支持的最大加价比例是" + MemoryData.getMax_add_rate() + "，请重新设置");
        } else {
            bili++;
            tv_show.setText(bili + "");
            BusManager.getBus().post(new ForwardEvent(bili));
            btnConfirm.setText(ResourceUtils.getString(R.string.forward) + "+" + bili + "%");
        }
    }

    /**
     * Order matters: the rate is stored in MemoryData before the share starts, because the web
     * path reads it back through getMy_rate.
     */
    private void forward() {
        // With no mode checked, only a toast is shown. Nothing is stored and no event is posted.
        if (cb_web.isChecked() || cb_duozhang.isChecked() || cb_hecheng.isChecked() || cb_danzhang.isChecked()) {
            // Stored as a fraction; for example, bili 5 becomes 0.05.
            double d = bili;
            d = d / 100;
            MemoryData.setMy_rate(d);
            Logger.i("===setMy_rate==", "设置的比例：" + d);
        } else {
            Toaster.showShortToast("请选择转发方式");
            return;
        }
        // The checkbox listeners leave at most one box checked, so only one branch runs. The order
        // here would decide only if that rule were broken.
        if (cb_hecheng.isChecked()) {
            //合成
            forwardHeCheng();
        } else if (cb_danzhang.isChecked()) {
            //单张
            forwardDanZhang();
        } else if (cb_duozhang.isChecked()) {
            //多张
            forwardDuoZhang();
        } else if (cb_web.isChecked()) {
            //web
            getShareWebIDSign(goodsItem);
        }
        // Posted right after the share is started, without waiting for the async work or the
        // server reply. It carries only the goods id and device type 2.
        GoodsForwardParams goodsForwardParams = new GoodsForwardParams();
        goodsForwardParams.setGoods_ids(goodsItem.getGoods_id() + "");
        goodsForwardParams.setDevice_type(2);
        BusManager.getBus().post(new GoodsForwardEvent(goodsForwardParams));
    }

    /**
     * 合成
     */
    private void forwardHeCheng() {
        // Builds the long picture and saves it off the main thread. onPostExecute then runs on the
        // main thread to open the share sheet and close the dialog.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // The path starts empty and is returned as it stands if an ordinary exception
                // happens before it is set; such exceptions are only printed.
                String path = "";
                try {
                    // With the composed box checked, getViewBitmap tells the drawer to build the
                    // composed layout.
                    Bitmap bitmap = getViewBitmap();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String saveFileName = simpleDateFormat.format(new Date());
                    // The file name is the current time to the second, so two saves within the
                    // same second write the same file.
                    path = PathHelper.camera() + "/" + saveFileName + ".jpeg";
                    ImageUtil.saveImage2FileByBitmap(mContext, path, bitmap, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    // Showing a toast from this worker thread can throw, so the call is wrapped
                    // and any exception swallowed.
                    try {
                        Toaster.showLongToast("手机内存不足，请尝试清理手机内存后再试！");
                    } catch (Exception e) {
                    }
                    // This marker string tells onPostExecute that memory ran out, so it skips
                    // sharing.
                    path = "OutOfMemoryError";
                }
                return path;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Logger.e("onPostExecute：" + s);
                // After the marker nothing is shared and the dialog stays open, so the user can
                // try again.
                if (!s.equals("OutOfMemoryError")) {
                    SystemShareUtils.shareImage(mContext, s);
                    dismiss();
                }
            }
        }.execute("");
    }

    /**
     * 单张
     */
    private void forwardDanZhang() {
        // Follows the same save-and-share steps as forwardHeCheng. The only difference is that the
        // composed checkbox is unchecked here, so getViewBitmap passes false to the drawer.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                String path = "";
                try {
                    // Runs on the worker thread, as in forwardHeCheng.
                    Bitmap bitmap = getViewBitmap();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String saveFileName = simpleDateFormat.format(new Date());
                    path = PathHelper.camera() + "/" + saveFileName + ".jpeg";
                    ImageUtil.saveImage2FileByBitmap(mContext, path, bitmap, 100);
                    Logger.i("===Uri===", path);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    try {
                        Toaster.showLongToast("手机内存不足，请尝试清理手机内存后再试！");
                    } catch (Exception e) {

                    }
                    path = "OutOfMemoryError";
                }
                return path;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The same marker check as in forwardHeCheng decides whether to share and close.
                if (!s.equals("OutOfMemoryError")) {
                    SystemShareUtils.shareImage(mContext, s);
                    dismiss();
                }
            }
        }.execute("");
    }

    /**
     * 多张
     */
    private void forwardDuoZhang() {
        // Downloads every image of the goods item, optionally adds a caption strip above each one,
        // and saves each as its own file. The collected Uris are then shared together.
        new AsyncTask<String, String, ArrayList<Uri>>() {
            @Override
            protected ArrayList<Uri> doInBackground(String... strings) {
                ArrayList<Uri> uris = new ArrayList<>();
                String path = "";
                try {
                    // One caption strip height in pixels. On a 3x density screen it is 60, so an
                    // 800x600 image becomes an 800x660 canvas when a caption is shown.
                    int dp20 = PhoneUtil.dp2px(mContext, 20);
                    boolean isHaveText = false;
                    String text = "";
                    // The caption comes from the configured text only when that config exists and
                    // its enable flag is 1.
                    if (null != MemoryData.getConfigWenZi() && MemoryData.getConfigWenZi().getEnable() == 1) {
                        isHaveText = true;
                        text = MemoryData.getConfigWenZi().getValue();
                    }
                    if (goodsItem != null && null != goodsItem.getImglist() && goodsItem.getImglist().size() > 0) {
                        for (int i = 0; i < goodsItem.getImglist().size(); i++) {
                            if (goodsItem.getImglist().get(i) != null) {
                                try {
                                    // The get() call blocks this worker thread until Glide has the
                                    // full-size bitmap. That is why the loading is done inside
                                    // doInBackground.
                                    Bitmap bitmap2 = Glide.with(mContext)
                                            .load(goodsItem.getImglist().get(i).getImg_url())
                                            .asBitmap()
                                            .centerCrop()
                                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    int width = bitmap2.getWidth();
                                    // The strip height is added first and taken away again when
                                    // there is no caption, so without text the canvas is exactly
                                    // the image size.
                                    int height = bitmap2.getHeight() + dp20;
                                    if (!isHaveText) {
                                        height -= dp20;
                                    }
                                    Bitmap bitmap = null;
                                    boolean isError = false;
                                    // If creating the bitmap throws an ordinary exception, the
                                    // code retries with RGB_565, which uses half the bytes per
                                    // pixel. An OutOfMemoryError instead marks the image as failed
                                    // and skips it.
                                    try {
                                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                                    } catch (OutOfMemoryError error) {
                                        try {
                                            Toaster.showLongToast("手机内存不足，请尝试清理手机内存后再试！");
                                        } catch (Exception e){

                                        }
                                        // Skipping a failed image lets the loop go on, so the
                                        // images that did succeed can still be shared.
                                        isError = true;
                                    }
                                    if (!isError) {
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawColor(Color.WHITE);
                                        Paint paint = new Paint();
                                        paint.setAntiAlias(true);
                                        paint.setDither(true);
                                        paint.setFilterBitmap(true);
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        paint.setFakeBoldText(true);
                                        float top = 0;
                                        // The text is drawn at x 20, y 20 with size 18 in raw
                                        // pixels, while the image is moved down by the
                                        // density-scaled strip height.
                                        if (isHaveText) {
                                            paint.setColor(mContext.getResources().getColor(R.color.color_687EFF));
                                            paint.setTextSize(18);
                                            canvas.drawText(text, 20, 20, paint);
                                            top = dp20;
                                        }
                                        // top stays 0 without a caption, so the image fills the
                                        // canvas from its top edge.
                                        canvas.drawBitmap(bitmap2, 0, top, paint);
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                        String saveFileName = simpleDateFormat.format(new Date());
                                        // Each image is saved to a time-based file name at
                                        // one-second resolution, followed by its index in the
                                        // list, so images saved within the same second keep
                                        // separate paths.
                                        path = PathHelper.camera() + "/" + saveFileName + "_" + i + ".JPEG";
                                        ImageUtil.saveImage2FileByBitmap(mContext, path, bitmap, 100);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            uris.add(SystemShareUtils.getImageContentUri(mContext, new File(path)));
                                        } else {
                                            uris.add(Uri.fromFile(new File(path)));
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    // A download that fails or is interrupted is only logged, and
                                    // the loop moves on to the next image.
                                    Logger.i("=====InterruptedException=====", e.getMessage());
                                } catch (ExecutionException e) {
                                    Logger.i("=====ExecutionException=====", e.getMessage());
                                }catch (OutOfMemoryError error) {
                                    try {
                                        Toaster.showLongToast("手机内存不足，请尝试清理手机内存后再试！");
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    try {
                        Toaster.showLongToast("手机内存不足，请尝试清理手机内存后再试！");
                    } catch (Exception e) {

                    }
                }
                // The list holds only the images that were saved. It may be empty if every
                // download or save failed.
                return uris;
            }

            @Override
            protected void onPostExecute(ArrayList<Uri> s) {
                super.onPostExecute(s);
                // With an empty list nothing is shared and the dialog stays open.
                if (s != null && s.size() > 0) {
                    SystemShareUtils.shareImage(mContext, s);
                    dismiss();
                }
            }
        }.execute("");
    }


    /**
     * Returns null when there is no goods item. Otherwise the drawer renders the item in composed
     * or single form, depending on the composed checkbox at the moment of the call.
     */
    private Bitmap getViewBitmap() {
        if (null != goodsItem) {
            DrawLongPictureLayout longPictureDrawer = new DrawLongPictureLayout(mContext);
            boolean isHeCheng = cb_hecheng.isChecked();
            longPictureDrawer.setIsHeCheng(isHeCheng);
            longPictureDrawer.setData(goodsItem);
            Bitmap bitmap = longPictureDrawer.startDraw();
            return bitmap;
        } else
            return null;
    }

    /**
     * web
     */
    public void getShareWebIDSign(GetGoodsListResponse.GoodsItem goodsItem) {
        // Sends one share-page request for a single goods entry. On success the response is parsed
        // and shown in the share sheet; on error it is only logged.
        Logger.e(goodsItem.toString());
        ShareWebIdParams.Request req = new ShareWebIdParams.Request();
        List<ShareWebIdParams.RequestListData> requestlist = new ArrayList<>();
        ShareWebIdParams.RequestListData requestListData = new ShareWebIdParams.RequestListData();
        requestListData.setGoods_id(goodsItem.getGoods_id());
        // The listed price goes through OrderUtils.getListPrice before it is sent, along with the
        // item's currency type.
        requestListData.setGoods_bj(OrderUtils.getListPrice(goodsItem.getPrice()));
        requestListData.setGoods_bj_dw(goodsItem.getCurrency_type());
        requestlist.add(requestListData);
        // The configured text becomes the page title only if it is enabled and not empty.
        // Otherwise the title is a label followed by the item's MPN.
        if (null != MemoryData.getConfigWenZi() && MemoryData.getConfigWenZi().getEnable() == 1 && (null != MemoryData.getConfigWenZi().getValue() && MemoryData.getConfigWenZi().getValue().length() > 0))
            req.setHtml_title(MemoryData.getConfigWenZi().getValue());
        else
            req.setHtml_title("料号：" + goodsItem.getMPN());
        if (!TextUtils.isEmpty(goodsItem.getProduct_desc())) {
            req.setHtml_content("描述：" + goodsItem.getProduct_desc());
        }
        req.setIs_del(0);
        // Sends the markup fraction that forward() stored just before, for example "0.05" for a 5
        // percent markup.
        req.setJj_content(String.valueOf(MemoryData.getMy_rate()));
        req.setSb_type(2);
        // The first image of the list is used as the page image when the list has one.
        if (null != goodsItem.getImglist() && goodsItem.getImglist().size() > 0) {
            req.setHtml_img(goodsItem.getImglist().get(0).getImg_url());
        }
        req.setGoodslist(requestlist);
        // The reply arrives as a generic object. Its toString form is parsed again into a
        // ForwardWebBean before the share sheet opens.
        popularCommand.shareWebIdSign(req, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                Logger.e("==========shareWebIdSign：" + data.toString());
                ForwardWebBean resp = new Gson().fromJson(data.toString(), new TypeToken<ForwardWebBean>() {
                }.getType());
                shareDialog(resp);
            }

            @Override
            public void onError(String apierrstatus, String errmsg) {
                Logger.e("==========shareWebIdSign：onError==" + errmsg);
            }
        });
    }

    /**
     * Each of the three buttons gets the same server data. QQ uses qqShare, and WeChat uses
     * WXShare with scene 0 for a chat or 1 for the timeline.
     */
    private void shareDialog(ForwardWebBean forward) {
        bottomDialog = new Dialog(mContext, R.style.base_BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_dialog_share, null);
        TextView tv_qq = contentView.findViewById(R.id.map_dialog_share_qq);
        tv_qq.setOnClickListener(v -> qqShare(forward));
        TextView tv_wechat = contentView.findViewById(R.id.map_dialog_share_wechat);
        tv_wechat.setOnClickListener(v -> WXShare(forward, 0));
        TextView tv_pyq = contentView.findViewById(R.id.map_dialog_sharepyq_wechat);
        tv_pyq.setOnClickListener(v -> WXShare(forward, 1));
        bottomDialog.setContentView(contentView);
        // The view was inflated without a parent, so it gets layout params only when
        // setContentView adds it to the window. That is why they are read afterwards.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The sheet is as wide as the screen less 16dp and sits 8dp above the bottom edge.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 16);
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.base_BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    private void qqShare(ForwardWebBean forward) {
        // Builds a QQ share of the default type from the server's title, summary, link and image
        // URL.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "bobo.com.taolehui.fileprovider");
        Bundle params = new Bundle();
        params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, forward.getHtml_title());//分享的标题
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, forward.getHtml_content());//分享的消息摘要
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, forward.getRelay_url());//这条分享消息被好友点击后的跳转URL
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL, forward.getHtml_img());
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME, "示例商城");
        // The context is cast to Activity, so this path needs the dialog to have been created with
        // an Activity context.
        mTencent.shareToQQ((Activity) mContext, params, new BaseUiListener());

    }

    /**
     * Creates the WeChat API object and registers the app under the same id before any request is
     * sent.
     */
    private void initWX() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Runs in a new thread because it fetches the thumbnail image over the network.
     */
    public void WXShare(ForwardWebBean forward, int pyq_type) {
        initWX();
        // If the download or decode fails, the message is still sent, just without a thumbnail.
        new Thread(() -> {
            //创建一个webpage对象指定网页的url
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = forward.getRelay_url();
            //构造一个WXMediaMessage 对象，代表要发送的内容
            WXMediaMessage msg = new WXMediaMessage(webPage);
            String title = forward.getHtml_title();
            msg.title = title;
            String description = forward.getHtml_content();
            msg.description = description;
            try {
                // decodeStream returns null for data it cannot decode, so the thumbnail is set
                // only when the decode worked.
                Bitmap bitmap = BitmapFactory.decodeStream(new URL(forward.getHtml_img()).openStream());
                if (bitmap != null) {
                    // The image is scaled to 150x150 and the full-size bitmap is recycled at once;
                    // the scaled copy is recycled after it is encoded.
                    Bitmap newbmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    msg.thumbData = bmpToByteArray(newbmp, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the type text followed by the current time in milliseconds, which
            // keeps requests apart.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // 0分享到好友会话，1分享到朋友圈
            if (pyq_type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (pyq_type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }).start();

    }

    /**
     * Encodes the bitmap as PNG bytes for the WeChat thumbnail; PNG is lossless, so the quality
     * argument has no effect.
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress, since the encoded bytes are already in the stream by
        // then.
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
     * A null type falls back to the plain millisecond count; otherwise the type is put in front of
     * it.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
