/*
 * Maps reservation state codes 0 to 3 to their display string resources.
 */
package bobo.com.taolehui.utils;

import bobo.com.taolehui.R;
import bobo.general.common.utils.ResourceUtils;

/**
 * 预定相关的工具类
 */

public class ReserveUtils {
    /**
     * 获取预定状态
     *
     * @param i 0:预定中，1:待付款，2:已付款，3:已取消
     */
    public static String getReserveStateStr(int i) {
        switch (i) {
            case 0:
                return ResourceUtils.getString(R.string.my_reserve_yudingzhong);
            case 1:
                return ResourceUtils.getString(R.string.my_reserve_daifu);
            case 2:
                return ResourceUtils.getString(R.string.my_reserve_yifu);
            case 3:
                return ResourceUtils.getString(R.string.my_reserve_quxiao);

        }

        // Any code outside 0 to 3, including a negative one, gives the empty string rather than an
        // error.
        return "";
    }
}
