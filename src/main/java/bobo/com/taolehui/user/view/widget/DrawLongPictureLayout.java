/*
 * Renders one goods item as a single tall bitmap for forwarding, built from an inflated layout
 * that is never attached to this view. Construction inflates that layout, runs
 * PhoneUtil.layoutView on its root and six sections, and caches each section's measured width and
 * height. setData fills the sections with the item's text and images and sets the flags that
 * decide which sections appear, and setIsHeCheng decides whether the second image row is included.
 * startDraw, called after both, sizes a bitmap from the cached heights and those flags and stacks
 * a snapshot of each shown section onto it from top to bottom.
 */
package bobo.com.taolehui.user.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.utils.ImageUtil;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.com.taolehui.utils.PhoneUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.Toaster;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class DrawLongPictureLayout extends LinearLayout {

    private View rootView;
    private Context context;
    /**
     * allHeight is recomputed on every startDraw call; allWidth is fixed at construction and
     * becomes both the bitmap width and the width passed to every section snapshot.
     */
    private int allHeight = 0;
    private int allWidth = 0;
    private LinearLayout ll_wenzi;
    private LinearLayout ll_img;
    private LinearLayout ll_img2;
    private LinearLayout ll_liaohao;
    private LinearLayout ll_jiage;
    private LinearLayout ll_wenzineirong;
    /**
     * Cached once in initView, before any item data is set, so startDraw places sections using
     * these sizes whatever text setData later puts in them.
     */
    private int widthWenZi = 0;
    private int heightWenZi = 0;
    private int widthImg = 0;
    private int heightImg = 0;
    private int widthImg2 = 0;
    private int heightImg2 = 0;
    private int widthLiaoHao = 0;
    private int heightLiaoHao = 0;
    private int widthJiaGe = 0;
    private int heightJiaGe = 0;
    private int widthWenZiNeiRong = 0;
    private int heightWenZiNeiRong = 0;

    /**
     * Changed only through setIsHeCheng; startDraw adds the ll_img2 row only when this and
     * isShowPic are both true.
     */
    private boolean isHeCheng = false;
    private boolean isShowPic = false;//判断是否显示三张图
    private boolean isShowPrice = false;//判断是否显示价格区域（不显示价格）
    private boolean isShowForwardWenZi = false;//判断是否显示分享采购提示文字（后台配置的文字）

    public DrawLongPictureLayout(Context context) {
        super(context);
        init(context);
    }

    public DrawLongPictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawLongPictureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DrawLongPictureLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // attachToRoot is false and the view is never added as a child, so it stays off-screen and
        // serves only as the source of the section snapshots.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_forward_dan, this, false);
        rootView = view;
        initView();
    }

    private void initView() {
        ll_wenzi = (LinearLayout) rootView.findViewById(R.id.ll_wenzi);
        ll_img = (LinearLayout) rootView.findViewById(R.id.ll_img);
        ll_img2 = (LinearLayout) rootView.findViewById(R.id.ll_img2);
        ll_liaohao = (LinearLayout) rootView.findViewById(R.id.ll_liaohao);
        ll_jiage = (LinearLayout) rootView.findViewById(R.id.ll_jiage);
        ll_wenzineirong = (LinearLayout) rootView.findViewById(R.id.ll_wenzineirong);
        PhoneUtil.layoutView(context, rootView);
        PhoneUtil.layoutView(context, ll_wenzi);
        PhoneUtil.layoutView(context, ll_img);
        PhoneUtil.layoutView(context, ll_img2);
        PhoneUtil.layoutView(context, ll_liaohao);
        PhoneUtil.layoutView(context, ll_jiage);
        PhoneUtil.layoutView(context, ll_wenzineirong);
        // Read after PhoneUtil.layoutView has run on the root, since getMeasuredWidth reports 0
        // for a view that has not been measured.
        allWidth = rootView.getMeasuredWidth();
        Logger.i("======rootView====", allWidth + "");
        widthWenZi = ll_wenzi.getMeasuredWidth();
        heightWenZi = ll_wenzi.getMeasuredHeight();
        Logger.i("======ll_wenzi====", widthWenZi + "|" + heightWenZi);
        widthImg = ll_img.getMeasuredWidth();
        heightImg = ll_img.getMeasuredHeight();
        Logger.i("======ll_img====", widthImg + "|" + heightImg);
        widthImg2 = ll_img2.getMeasuredWidth();
        heightImg2 = ll_img2.getMeasuredHeight();
        Logger.i("======ll_img2====", widthImg2 + "|" + heightImg2);
        widthLiaoHao = ll_liaohao.getMeasuredWidth();
        heightLiaoHao = ll_liaohao.getMeasuredHeight();
        Logger.i("======ll_liaohao====", widthLiaoHao + "|" + heightLiaoHao);
        widthJiaGe = ll_jiage.getMeasuredWidth();
        heightJiaGe = ll_jiage.getMeasuredHeight();
        Logger.i("======ll_jiage====", widthJiaGe + "|" + heightJiaGe);
        widthWenZiNeiRong = ll_wenzineirong.getMeasuredWidth();
        heightWenZiNeiRong = ll_wenzineirong.getMeasuredHeight();
        Logger.i("======ll_wenzineirong====", widthWenZiNeiRong + "|" + heightWenZiNeiRong);
    }

    /**
     * Must be called before startDraw, which reads the flag when it computes the height and again
     * when it draws.
     */
    public void setIsHeCheng(boolean isHeCheng) {
        this.isHeCheng = isHeCheng;
    }

    /**
     * A null item changes nothing, leaving the flags from any earlier call in place. Images are
     * fetched synchronously, so the calling thread blocks until each download finishes or fails.
     */
    public void setData(GetGoodsListResponse.GoodsItem goodsItem) {
        if (null != goodsItem) {
            TextView tv_wenzi = (TextView) ll_wenzi.findViewById(R.id.tv_wenzi);
            String unit;
            if (goodsItem.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
                unit = "$";
            } else {
                unit = "¥";
            }
            ((TextView) ll_liaohao.findViewById(R.id.tv_goodsid)).setText("" + goodsItem.getGoods_id());
            ((TextView) ll_liaohao.findViewById(R.id.tv_liaohao)).setText(goodsItem.getMPN());
            TextView tv_meiyuan = (TextView) ll_liaohao.findViewById(R.id.tv_meiyuan);
            TextView tv_shui = (TextView) ll_liaohao.findViewById(R.id.tv_shui);
            // A dollar item shows the dollar label and never the tax label; any other currency
            // hides the dollar label and shows the tax label only when include_tax is exactly 1.
            if (goodsItem.getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR) {
                tv_meiyuan.setVisibility(View.VISIBLE);
                tv_shui.setVisibility(View.GONE);
            } else {
                tv_meiyuan.setVisibility(View.GONE);
                if (goodsItem.getInclude_tax() == 1) {
                    tv_shui.setVisibility(View.VISIBLE);
                } else {
                    tv_shui.setVisibility(View.GONE);
                }
            }

            // This derived price is shown as the special price and is the basis of the
            // minimum-order total, while isShowPrice further down tests the raw price instead.
            double price_last = OrderUtils.getLastPrice(goodsItem.getPrice());//底价

            ((TextView) ll_jiage.findViewById(R.id.tv_tejia)).setText(unit + NumberFormatUtils.double2Str(price_last));
            TextView tvShijia = (TextView) ll_jiage.findViewById(R.id.tv_shijia);
            tvShijia.setText(unit + NumberFormatUtils.double2Str(goodsItem.getMarket_price()) + "/" + goodsItem.getGoods_unit());
            // setFlags replaces the paint's whole flag set rather than adding strike-through to
            // the existing flags.
            tvShijia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//时价是删除线效果

            // Minimum-order total is the derived price times the minimum amount, for example 0.35
            // × 1000 = 350, shown with the currency unit.
            double price_min = NumberFormatUtils.formatDoubleToWithTwoDecimal(price_last * goodsItem.getMin_amount());
            ((TextView) ll_jiage.findViewById(R.id.tv_zxjia)).setText(unit + NumberFormatUtils.double2Str(price_min));
            ((TextView) ll_jiage.findViewById(R.id.tv_zxdinggouliang)).setText("最小订购量" + NumberFormatUtils.double2Str(goodsItem.getMin_amount()) + goodsItem.getGoods_unit());
            Logger.i("=====MPN=====", goodsItem.getMPN());
            ((TextView) ll_wenzineirong.findViewById(R.id.tv_cs_ct)).setText(goodsItem.getBrand_name());
            Logger.i("=====Brand_name=====", goodsItem.getBrand_name());
            ((TextView) ll_wenzineirong.findViewById(R.id.tv_zx_ct)).setText(NumberFormatUtils.double2Str(goodsItem.getMin_amount()) + goodsItem.getGoods_unit());
            ((TextView) ll_wenzineirong.findViewById(R.id.tv_lb_ct)).setText(goodsItem.getCategory_name());
            ((TextView) ll_wenzineirong.findViewById(R.id.tv_kc_ct)).setText(NumberFormatUtils.double2Str(goodsItem.getStock_amount()) + goodsItem.getGoods_unit());
            TextView tvShijia2 = ((TextView) ll_wenzineirong.findViewById(R.id.tv_shijia2));
            TextView tvShijiaCt = (TextView) ll_wenzineirong.findViewById(R.id.tv_shijia_ct);
            tvShijiaCt.setText(unit + NumberFormatUtils.double2Str(goodsItem.getMarket_price()) + "/" + goodsItem.getGoods_unit());
            // The market-price text is always set first, so a price of 0 or below only hides the
            // three views and leaves their text in place.
            if (goodsItem.getMarket_price() > 0) {
                tvShijiaCt.setVisibility(VISIBLE);
                tvShijia2.setVisibility(VISIBLE);
                tvShijia.setVisibility(VISIBLE);//时价非0时显示时价，为0时不显示
            } else {
                tvShijiaCt.setVisibility(GONE);
                tvShijia2.setVisibility(GONE);
                tvShijia.setVisibility(GONE);
            }

            ((TextView) ll_wenzineirong.findViewById(R.id.tv_dc_ct)).setText(goodsItem.getDCN());
            TextView tv_ms = (TextView) ll_wenzineirong.findViewById(R.id.tv_ms_ct);
            // Clearing the text on an empty description keeps the "描述：" prefix from appearing with
            // nothing after it.
            if (StringUtils.isEmpty(goodsItem.getProduct_desc())) {
                tv_ms.setText("");
            } else {
                tv_ms.setText("描述：" + goodsItem.getProduct_desc());
            }
            ImageView iv_pic = (ImageView) ll_img.findViewById(R.id.iv_pic);
            ImageView iv_pic_2 = (ImageView) ll_img2.findViewById(R.id.iv_pic2);
            ImageView iv_pic_3 = (ImageView) ll_img2.findViewById(R.id.iv_pic3);
            // Maps list position to image view: index 0 fills ll_img, indexes 1 and 2 fill the two
            // views in ll_img2.
            ImageView[] ivsPic = new ImageView[3];
            ivsPic[0] = iv_pic;
            ivsPic[1] = iv_pic_2;
            ivsPic[2] = iv_pic_3;
            if (goodsItem.getImglist().size() > 0) {
                Bitmap myBitmap;
                try {
                    // One try wraps the whole loop, so a failed download skips every image after
                    // it while keeping those already set.
                    for (int i = 0; i < goodsItem.getImglist().size(); i++) {
                        // Only the first three positions are used; a null entry skips its slot and
                        // leaves that view unchanged rather than shifting later images forward.
                        if (null != goodsItem.getImglist().get(i) && i <= 2) {
                            Logger.i("===Img_url===", "转发图片地址：" + goodsItem.getImglist().get(i).getImg_url() + "?x-oss-process=style/600");
                            // Appends an OSS style suffix to the URL, asks Glide for a
                            // center-cropped bitmap at its original size, and get() waits for the
                            // result.
                            myBitmap = Glide.with(context).
                                    load(goodsItem.getImglist().get(i).getImg_url() + "?x-oss-process=style/600").
                                    asBitmap().centerCrop().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            ivsPic[i].setImageBitmap(myBitmap);
                        }
                    }
                } catch (InterruptedException e) {
                    Logger.i("=====InterruptedException=====", e.getMessage());
                } catch (ExecutionException e) {
                    Logger.i("=====ExecutionException=====", e.getMessage());
                }

            }

            // Counts list entries, nulls included, so two entries are enough to make the second
            // image row eligible.
            isShowPic = goodsItem.getImglist().size() >= 2;

            isShowPrice = goodsItem.getPrice() > 0;

            // When no config exists, only the text is cleared and isShowForwardWenZi keeps
            // whatever value it had before, false on a fresh instance.
            if (MemoryData.getConfigWenZi() != null) {  //如果文字配置不为空
                if (MemoryData.getConfigWenZi().getEnable() == 1) {  //转发文字开关是否打开
                    isShowForwardWenZi = true;
                    tv_wenzi.setText(MemoryData.getConfigWenZi().getValue());  //显示文字内容
                } else   //如果关闭，不显示文字，布局中的文字占用的高度也不计算在内
                {
                    isShowForwardWenZi = false;
                    tv_wenzi.setText("");
                }

                Logger.i("=====isShowForwardWenZi=====", "是否显示转发文字：" + isShowForwardWenZi + " 文字：" + MemoryData.getConfigWenZi().getValue());
            } else {
                tv_wenzi.setText("");
            }


        }
    }

    /**
     * Returns null when the bitmap cannot be allocated or memory runs out while drawing; after any
     * other drawing exception it returns the partly drawn bitmap.
     */
    public Bitmap startDraw() {
        //dp转px
        int wenziToPicPx = PhoneUtil.dp2px(context, 20.0F);
        int otherToOtherPx = PhoneUtil.dp2px(context, 10.0F);
        // Worked example at density 2.0 with section heights wenzi 100, img 600, liaohao 80, jiage
        // 120, wenzineirong 300: 100+40+40+600+20+80+20+120+20+300 = 1340 px before the
        // adjustments below.
        allHeight = heightWenZi + wenziToPicPx + wenziToPicPx + heightImg + otherToOtherPx + heightLiaoHao + otherToOtherPx + heightJiaGe + otherToOtherPx + heightWenZiNeiRong;

        if (isHeCheng && isShowPic) {//如果两张图合成了一张，并且显示套图区域
            allHeight += wenziToPicPx + heightImg2;
        }

        if (!isShowPrice) //如果不显示价格，总高度要去掉价格的高度，以及和价格上面间隔的高度
        {
            // In the example, hiding the price takes 120 + 20 off, giving 1200.
            allHeight -= heightJiaGe + otherToOtherPx;
        }
        if (!isShowForwardWenZi) {//如果不显示采购公告文字，总高度要去掉文字的高度，文字上边和下边的空白都不显示
            // This removes the text and one of its two gaps; the remaining 20 dp gap stays as the
            // top margin above the image.
            allHeight -= heightWenZi + wenziToPicPx;
            Logger.i("=====isShowForwardWenZi=====", "总高：" + allHeight);
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 1340 bitmap needs about 5.8 MB; an
        // Exception triggers one retry with RGB_565 at 2 bytes per pixel, while OutOfMemoryError
        // gives up.
        boolean isOutOfMEMORY = false;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(allWidth, allHeight, config);
        } catch (Exception e) {
            e.printStackTrace();
            config = Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(allWidth, allHeight, config);
        } catch (OutOfMemoryError e) {
            isOutOfMEMORY = true;
            try {
                // Any failure from the toast itself is ignored so the method still returns null.
                Toaster.showLongToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
            } catch (Exception e1) {

            }
            bitmap = null;
        }

        if (isOutOfMEMORY) {
            return bitmap;
        }

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Running y offset of the next section's top edge, advanced past each section and gap
            // in the same order the height was summed.
            int gonger = 0;
            if (isShowForwardWenZi) {//如果显示采购文字区域
                Bitmap bitmapWenZi = ImageUtil.getLinearLayoutBitmap(ll_wenzi, widthWenZi, heightWenZi, allWidth);
                // Text sections are inset by 20 dp from the left, while the image rows are drawn
                // from x = 0.
                canvas.drawBitmap(bitmapWenZi, wenziToPicPx, wenziToPicPx, paint);
                Logger.i("=====isShowForwardWenZi=====", "已经画了");
                gonger = heightWenZi + wenziToPicPx + wenziToPicPx;
            } else {
                gonger = wenziToPicPx;
            }

            Bitmap bitmapImg = ImageUtil.getLinearLayoutBitmap(ll_img, widthImg, heightImg, allWidth);
            canvas.drawBitmap(bitmapImg, 0, gonger, paint);

            if (isHeCheng && isShowPic)//如果两张图合成了一张，并且显示套图区域
            {
                // The second image row sits 20 dp below the first, matching the wenziToPicPx added
                // to the height.
                gonger = gonger + heightImg + wenziToPicPx;
                Bitmap bitmapImg2 = ImageUtil.getLinearLayoutBitmap(ll_img2, widthImg2, heightImg2, allWidth);
                canvas.drawBitmap(bitmapImg2, 0, gonger, paint);
                gonger += heightImg2;
            } else {
                gonger += heightImg;
            }
            // One 10 dp gap always separates the last image row from the part-number section.
            gonger += otherToOtherPx;
            Bitmap bitmapLiaoHao = ImageUtil.getLinearLayoutBitmap(ll_liaohao, widthLiaoHao, heightLiaoHao, allWidth);
            canvas.drawBitmap(bitmapLiaoHao, wenziToPicPx, gonger, paint);
            if (isShowPrice) //如果需要显示价格区域
            {
                gonger = gonger + heightLiaoHao + otherToOtherPx;
                Bitmap bitmapJiaGe = ImageUtil.getLinearLayoutBitmap(ll_jiage, widthJiaGe, heightJiaGe, allWidth);
                canvas.drawBitmap(bitmapJiaGe, wenziToPicPx, gonger, paint);
                gonger += heightJiaGe;
            } else {
                gonger += heightLiaoHao;
            }
            // No gap is added before this section, so the 10 dp budgeted for it in allHeight is
            // left as blank space at the bottom.
            Bitmap bitmapWenZiNeiRong = ImageUtil.getLinearLayoutBitmap(ll_wenzineirong, widthWenZiNeiRong, heightWenZiNeiRong, allWidth);
            canvas.drawBitmap(bitmapWenZiNeiRong, wenziToPicPx, gonger, paint);

        } catch (Exception e) {
            Logger.i("=====startDraw=====", "Exception:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            try {
                Toaster.showLongToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
            } catch (Exception e1) {

            }
            bitmap = null;
        }


        return bitmap;
    }

}
