/*
 * Builds an off-screen table of selected goods and renders it into a saved JPEG picture. setData
 * fills an optional forwarding-text header from MemoryData and appends one inflated row per
 * non-null goods item to the data section. startDraw then lays out those rows, sizes a bitmap from
 * fixed dp estimates plus measured heights, paints the header, title row and data rows onto a
 * white canvas, and saves it. The inflated layout is not attached to this view, so it is sized
 * only through PhoneUtil.layoutView and read back as bitmaps through ImageUtil. setData must run
 * before startDraw, which reads the stored list and the isShowForwardWenZi flag that setData sets.
 */
package bobo.com.taolehui.user.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.com.taolehui.utils.ImageUtil;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.com.taolehui.utils.PhoneUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyTableLayout extends LinearLayout {

    /**
     * Table width in dp; PhoneUtil.dp2px converts it to px each time a section is laid out.
     */
    private int rootWidth = 910;
    private Context context;
    private LinearLayout rootView;
    private LinearLayout ll_wenzi,ll_title,ll_data;
    private List<GetGoodsListResponse.GoodsItem> selectedList;

    /**
     * startDraw uses this both to size the canvas and to decide whether the text header is drawn
     * at all.
     */
    private boolean isShowForwardWenZi = false;


    public MyTableLayout(Context context) {
        super(context);
        init(context);
    }

    public MyTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyTableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context){
        this.context = context;
        // Inflated with attachToRoot false, so rootView is a detached tree that serves only as a
        // drawing source.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_my_table,this,false);
        initView();
    }

    private void initView() {
        ll_wenzi = rootView.findViewById(R.id.ll_wenzi);
        ll_title = rootView.findViewById(R.id.ll_title);
        ll_data = rootView.findViewById(R.id.ll_data);
        // The root, text header and title row are laid out here at the 910 dp width and the phone
        // height; the data rows are laid out later in startDraw, once setData has added them.
        PhoneUtil.layoutView(context,PhoneUtil.dp2px(context,rootWidth), PhoneUtil.getPhoneHei(context),rootView);
        PhoneUtil.layoutView(context,PhoneUtil.dp2px(context,rootWidth),PhoneUtil.getPhoneHei(context),ll_wenzi);
        PhoneUtil.layoutView(context,PhoneUtil.dp2px(context,rootWidth),PhoneUtil.getPhoneHei(context),ll_title);
    }

    public void setData(final List<GetGoodsListResponse.GoodsItem> selectedList){
        this.selectedList = selectedList;
        TextView tv_wenzi = ll_wenzi.findViewById(R.id.tv_wenzi);
        ConfigWenZi data = MemoryData.getConfigWenZi();
        // With no config the label is cleared but isShowForwardWenZi keeps its earlier value,
        // which is false on a fresh instance.
        if (data != null) {
            // Only an enable value of 1 shows the text; any other value hides the header and
            // clears the label.
            if (MemoryData.getConfigWenZi().getEnable() == 1) {
                isShowForwardWenZi = true;
                tv_wenzi.setText(MemoryData.getConfigWenZi().getValue());
            } else {
                isShowForwardWenZi = false;
                tv_wenzi.setText("");
            }
            Logger.i("=====isShowForwardWenZi=====", "是否显示转发文字：" + isShowForwardWenZi + " 文字：" + MemoryData.getConfigWenZi().getValue());
        } else {
            tv_wenzi.setText("");
        }
        // Rows are appended to ll_data without removing earlier ones, so a second call adds its
        // rows after the first call's rows. Null entries get no row but still count in the list
        // size that startDraw uses for the canvas height.
        for (int i =0;i<selectedList.size();i++){
            if (selectedList.get(i) != null){
                String unit = "";
                // The dollar currency constant gives "$"; every other currency type gives "¥".
                if (selectedList.get(i).getCurrency_type() == ConstantsData.CURRENCY_TYPE_DOLLAR){
                    unit = "$" ;
                }else {
                    unit = "¥";
                }
                LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_table_item,null);
                TextView tv_liaohao = item.findViewById(R.id.tv_liaohao);
                tv_liaohao.setText(selectedList.get(i).getMPN());
                TextView tv_shui = item.findViewById(R.id.tv_shui);
                // An include_tax value of 1 shows the tax-included label; any other value shows
                // "--".
                if (selectedList.get(i).getInclude_tax()==1){
                    tv_shui.setText("含税");
                }else {
                    tv_shui.setText("--");
                }
                TextView tv_pinpai = item.findViewById(R.id.tv_pinpai);
                tv_pinpai.setText(selectedList.get(i).getBrand_name());
                TextView tv_count = item.findViewById(R.id.tv_count);
                tv_count.setText(NumberFormatUtils.double2Str(selectedList.get(i).getMin_amount())+selectedList.get(i).getGoods_unit());
                TextView tv_kuchun = item.findViewById(R.id.tv_kuchun);
                tv_kuchun.setText(NumberFormatUtils.double2Str(selectedList.get(i).getStock_amount())+selectedList.get(i).getGoods_unit());
                TextView tv_dcn = item.findViewById(R.id.tv_dcn);
                tv_dcn.setText(selectedList.get(i).getDCN());
                double price = OrderUtils.getLastPrice(selectedList.get(i).getPrice());
                TextView tv_danjia = item.findViewById(R.id.tv_danjia);
                // The price cell reads symbol, formatted price, "/", unit, for example "$"
                // followed by the price text, then "/" and the goods unit.
                tv_danjia.setText(unit + NumberFormatUtils.double2Str(price) + "/"+selectedList.get(i).getGoods_unit());
                TextView tv_fenlei = item.findViewById(R.id.tv_fenlei);
                tv_fenlei.setText(selectedList.get(i).getCategory_name());

                ll_data.addView(item);
            }
        }

    }

    public List<GetGoodsListResponse.GoodsItem> getSelectedList() {
        return selectedList;
    }

    /**
     * 开始绘制，返回保存的图片路径
     */
    public String startDraw() {
        // ll_data can only be laid out here, because its rows exist only after setData.
        PhoneUtil.layoutView(context,PhoneUtil.dp2px(context,rootWidth),PhoneUtil.getPhoneHei(context),ll_data);
        int padingTop = PhoneUtil.dp2px(context,20);//绘制 的画布，上下留出来的间距 20dp
        int padingH = PhoneUtil.dp2px(context,10);//绘制 的画布，与商品的间距 10dp
        // Estimated at 30 dp per list entry, with null entries included.
        int dataH = PhoneUtil.dp2px(context,30) * getSelectedList().size();//绘制 的画布，表格数据的高度，每行 30dp
        int titleH = PhoneUtil.dp2px(context,50);//绘制 的画布，表头预留高度 50dp
        // With 3 items and a header measuring W px, this is 10 + 90 + 50 + 20 dp plus W, that is
        // 170 dp + W.
        int sumHeight = padingH+dataH+titleH + ll_wenzi.getMeasuredHeight() +padingTop;// 绘制 的画布，总的高度
        // The root's measured width plus 20 dp of right margin.
        int sumWidth = rootView.getMeasuredWidth()+ padingTop;//绘制 的画布，总的宽度，加上右边的间距
        Logger.i("======startDraw===","宽高："+sumWidth +"|"+ sumHeight);
        Logger.i("======startDraw===","ll_title宽高："+ll_title.getMeasuredWidth() +"|"+ ll_title.getMeasuredHeight());
        Logger.i("======startDraw===","ll_data宽高："+ll_data.getMeasuredWidth() +"|"+ ll_data.getMeasuredHeight());
        // Without the header, its height is taken out and another 20 dp added: for 3 items, 10 +
        // 90 + 50 + 20 + 20 = 190 dp.
        if (!isShowForwardWenZi) {
            sumHeight  = sumHeight - ll_wenzi.getMeasuredHeight() + padingTop;
        }

        Bitmap dstBmp = null;

        boolean needBreak = false;
        try {
            // ARGB_8888 is tried first, and any Exception retries with RGB_565, which uses half
            // the bytes per pixel. An OutOfMemoryError instead shows a toast and sets needBreak,
            // so nothing is drawn and "" is returned.
            dstBmp = Bitmap.createBitmap(sumWidth,
                    sumHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            dstBmp = Bitmap.createBitmap(sumWidth,
                    sumHeight, Bitmap.Config.RGB_565);
        }catch (OutOfMemoryError e){
            try {
                // The toast call is wrapped so that a failure to show it cannot escape startDraw.
                Toaster.showLongToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
            } catch (Exception e1){

            }
            needBreak = true;
        }

        String filePath = "";
        if (!needBreak) {
            try {
                Canvas cv = new Canvas(dstBmp);
                cv.drawColor(Color.WHITE);
                Paint paint = new Paint();
                paint.setAntiAlias(true); //设置抗锯齿
                paint.setDither(true); //抖动
                paint.setFilterBitmap(true);  //对位图进行滤波处理

                // The header is drawn at (10 dp, 10 dp), and the title then starts 20 dp plus the
                // header height from the top; without the header the title starts at 10 dp.
                if (isShowForwardWenZi) {
                    Bitmap bmpWenzi = ImageUtil.getLinearLayoutBitmap(ll_wenzi, ll_wenzi.getMeasuredWidth(), ll_wenzi.getMeasuredHeight(), sumWidth);
                    cv.drawBitmap(bmpWenzi, padingH, padingH, paint);
                    cv.save();
                    titleH = padingTop + ll_wenzi.getMeasuredHeight();
                } else {
                    titleH = padingH;
                }
                Bitmap bmpHead = ImageUtil.getLinearLayoutBitmap(ll_title, ll_title.getMeasuredWidth(), ll_title.getMeasuredHeight(), sumWidth);
                cv.drawBitmap(bmpHead, padingH, titleH, paint);
                // Data rows start right under the title's measured height. Drawing uses measured
                // heights, while the canvas height came from the 50 dp and 30 dp estimates.
                dataH = titleH + ll_title.getMeasuredHeight();
                Bitmap bmpData = ImageUtil.getLinearLayoutBitmap(ll_data, ll_data.getMeasuredWidth(), ll_data.getMeasuredHeight(), sumWidth);
                cv.drawBitmap(bmpData, padingH, dataH, paint);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String filename = sdf.format(new Date());
                // The file name is the current time as fourteen digits, from year down to seconds,
                // with a .JPEG extension.
                filePath = PathHelper.camera() + "/" + filename + ".JPEG";
                bobo.general.common.utils.ImageUtil.saveImage2FileByBitmap(context, filePath, dstBmp, 100);
            } catch (Exception e) {
                // If an exception comes after filePath is set, that path is still returned; if it
                // comes earlier, "" is returned.
                Logger.i("=====startDraw=====", "Exception:"+e.getMessage());
            } catch (OutOfMemoryError e) {
                try {
                    Toaster.showLongToast("手机内存不足，请尝试减少转发个数，或清理手机内存后再试！");
                } catch (Exception e1){

                }
            }
        }

        // "" means that no picture path was produced.
        return filePath;

    }
}
