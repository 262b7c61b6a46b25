/*
 * Formats order, payment and goods data for display and copies text to the system clipboard. The
 * state and payment methods map integer codes to string resources and return an empty string for
 * any other code. Prices are derived from rates held in MemoryData: getListPrice applies only the
 * add rate, while getLastPrice also applies the buyer and my rates. copyRemark builds its
 * clipboard text from getLastPrice. The copy methods use the MvpActivity only to reach the
 * clipboard service.
 */
package bobo.com.taolehui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;

/**
 * 订单和物料相关的工具类
 */

public class OrderUtils {
    /**
     * 获取订单状态
     *
     * @param i 0:待付款，2:待收货，4:已完成，6:已取消
     */
    public static String getOrderStateStr(int i) {
        // Codes 1, 3 and 5 have no case, so they return the empty string like any other unlisted
        // value.
        switch (i) {
            case 0:
                return ResourceUtils.getString(R.string.my_order_daifu);
            case 2:
                return ResourceUtils.getString(R.string.my_order_daishou);
            case 4:
                return ResourceUtils.getString(R.string.my_order_wanchang);
            case 6:
                return ResourceUtils.getString(R.string.my_order_quxiao);

        }

        return "";
    }

    /**
     * 支付类型
     *
     * @param i 0：线下，1：线上，2：余额，3：支付宝，4：微信支付
     */
    public static String getPayTypeStr(int i) {
        switch (i) {
            case 0:
                return ResourceUtils.getString(R.string.line_down_pay);
            case 1:
                return ResourceUtils.getString(R.string.online_pay);
            case 2:
                return ResourceUtils.getString(R.string.yue_pay);
            case 3:
                return ResourceUtils.getString(R.string.ali_pay);
            case 4:
                return ResourceUtils.getString(R.string.weixin_pay);
        }

        return "";
    }

    /**
     * 计算价格，包括加价和层级成本
     *
     * @param price 进货价
     */
    public static double getLastPrice(double price) {
        Logger.i("====getLastPrice===",price+"|"+MemoryData.getAdd_rate());
        // The add rate is applied first, then the buyer and my rates are summed into one factor.
        // For example, a price of 100 with an add rate of 0.05 and buyer plus my rates totaling
        // 0.05 gives 100 × 1.05 × 1.05 = 110.25 before formatting. The rates are read on each
        // call, so changes in MemoryData show up at once.
        double lastPrice = price * (1.0 + MemoryData.getAdd_rate()) * (1.0 + MemoryData.getBuyer_rate() + MemoryData.getMy_rate());
        Logger.i("====getLastPrice===",price+"|"+MemoryData.getAdd_rate()+"|"+MemoryData.getBuyer_rate()+"|"+MemoryData.getMy_rate()+":"+lastPrice);
        return NumberFormatUtils.formatDouble(lastPrice);
    }

    /**
     * 计算价格，只包括加价
     *
     * @param price 进货价
     */
    public static double getListPrice(double price) {
        // This uses the same add-rate factor as getLastPrice but leaves out the buyer and my
        // rates.
        return NumberFormatUtils.formatDouble(price * (1.0 + MemoryData.getAdd_rate()));
    }


    /**
     * 复制备注
     */
    public static void copyRemark(MvpActivity baseActivity, GetGoodsListResponse.GoodsItem item) {
        if (item == null)
            return;
        Logger.i("=====copyRemark====","开始000");
        String text = "";
        text = text + "料号：" + item.getMPN()+"\n";
        double price = getLastPrice(item.getPrice());
        // The total is the marked-up unit price times the minimum order amount; for example,
        // 110.25 × 10 = 1102.5.
        double total_price = NumberFormatUtils.formatDoubleToWithTwoDecimal(price * (item.getMin_amount()));
        if (item.getMarket_price() > 0){
            text = text + "市场价：¥" + item.getMarket_price() + "/" + item.getGoods_unit() + "\n";
        }

        Logger.i("==================bili:"+item.getBili());
        // The test uses the raw purchase price, while the line shows the marked-up price computed
        // above.
        if (item.getPrice() > 0){
            text = text + "特价：¥" + price + "    "+"\n";
        }

        if (total_price > 0){
            text = text + "总价：¥" + total_price + "/" + item.getMin_amount() + item.getGoods_unit() + "\n";
        }

        // The remaining lines are always appended, whatever the fields hold.
        text = text + "品牌：" + item.getBrand_name()+"\n";
        text = text + "类别：" + item.getCategory_name()+"\n";
        text = text + "DC号：" + item.getDCN()+"\n";
        text = text + "库存数量：" + item.getStock_amount() + item.getGoods_unit()+"\n";
        text = text + "最小订购量：" + item.getMin_amount() + item.getGoods_unit() + "\n";
        text = text + "描述：" + item.getProduct_desc()+"\n";
        Logger.i("=====copyRemark====","开始");
        // Unlike the other copy methods, this one shows no toast to confirm the copy.
        ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //复制信息到剪切板
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
        Logger.i("=====copyRemark====","结束");
    }

    /**
     * 复制料号
     */
    public static void copyLiaoHao(MvpActivity baseActivity, String liaoHao) {
        // Empty input returns without touching the clipboard or showing a toast. The three
        // single-value copy methods all follow this pattern and differ only in their toast text.
        if (StringUtils.isEmpty(liaoHao))
            return;
        ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //复制信息到剪切板
        cmb.setPrimaryClip(ClipData.newPlainText("text", liaoHao));
        Toaster.showShortToast("料号复制成功");
    }
    /**
     * 复制快递单号
     */
    public static void copyExpressSn(MvpActivity baseActivity, String express_sn) {
        if (StringUtils.isEmpty(express_sn)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //复制信息到剪切板
        cmb.setPrimaryClip(ClipData.newPlainText("text", express_sn));
        Toaster.showShortToast("快递单号已复制到剪贴板");
    }

    /**
     * 复制网页地址
     */
    public static void copyUrl(MvpActivity baseActivity, String url){
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //复制信息到剪切板
        cmb.setPrimaryClip(ClipData.newPlainText("text", url));
        Toaster.showShortToast("地址复制成功");

    }
}
