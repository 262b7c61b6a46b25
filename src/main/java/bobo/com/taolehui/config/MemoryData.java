/*
 * Process-wide static cache of user and session values, partly backed by PersisData. Some values
 * are write-through: the rates, level, uid, pay-password and selective-classification flags,
 * member name, level name, nickname and forward history. Each of their setters updates the static
 * field and PersisData together. Each of their getters returns the field while it holds a usable
 * value (above zero, or non-empty for strings) and otherwise reloads it from PersisData. The other
 * fields live only in memory, and clear resets only the buyer rate.
 */
package bobo.com.taolehui.config;

import bobo.com.taolehui.home.model.bean.AllFenLeiBean;
import bobo.com.taolehui.home.model.bean.BrandBean;
import bobo.com.taolehui.home.model.bean.ReleaseGetListItem;
import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.general.common.utils.StringUtils;

import java.util.List;

public class MemoryData {
    private static int searchType;//搜索页搜索类型
    private static int refreshPageIndex;//刷新分页当前页
    private static String orderNo;//创建订单返回订单号
    private static String nickName;//缓存会员昵称
    private static String memberName;//缓存会员名字
    private static String memberLevelName;//缓存会员等级名字
    private static String strUserInfo;//缓存会员信息
    private static int isSetPayPwd = 0;//缓存是否设置支付密码
    private static int isSetSelectiveClassification = 0;//缓存是否设置选品专区来源
    private static String forwardHistory;//缓存分享记录
    private static int goodsSelectNum;//缓存商品交易选中个数
    private static int shoppingCartCount;//缓存购物车商品数量
    /**
     * Memory-only selections: each stays null until its setter is called, then keeps the last bean
     * until replaced.
     */
    private static AllFenLeiBean categoryItem = null;
    private static BrandBean brandItem = null;
    private static AllFenLeiBean searchCategoryItem = null;
    private static BrandBean searchBrandItem = null;
    private static String orderNumber;
    private static int searchResoure;
    private static int forwardPicType = 0;
    /**
     * Zero marks the uid as not yet loaded; getMy_uid then fills it from PersisData on demand.
     */
    private static long my_uid = 0;
    private static int memberLevel = 0;
    /**
     * Unlike the float rates below, my_rate is never persisted, so it starts again at 0 in a new
     * process.
     */
    private static double my_rate = 0;
    private static float add_rate = 0;
    private static float buyer_rate = 0;//小店拿货比例 改邦分
    private static float ys_buyer_rate = 0;//云商 省 拿货比例 拓邦分
    private static float gs_buyer_rate = 0;//云商 市 拿货比例 拓邦分
    private static float max_add_rate = 0;
    private static ConfigWenZi configWenZi;
    private static String webShoppingInfo;//网页购物信息
    private static List<ReleaseGetListItem> releaselist;
    /**
     * Returns the cached uid when it is positive; otherwise reads PersisData and caches that
     * value. If the persisted uid is also 0, the field stays 0 and every call reads PersisData
     * again.
     */
    public static long getMy_uid() {
        if (my_uid > 0) {
            return my_uid;
        } else {
            my_uid = PersisData.getMy_Uid();
            return my_uid;
        }
    }

    /**
     * Write-through: memory and PersisData are updated together, so a later reload from PersisData
     * returns this same uid.
     */
    public static void setMy_uid(long myUid) {
        MemoryData.my_uid = myUid;
        PersisData.setMy_Uid(myUid);
    }

    /**
     * Same lazy pattern as getMy_uid: a rate of 0 or below counts as unset and is reread from
     * PersisData. For example, a stored 0.0 is fetched again on every call, while 5.0 stays
     * cached.
     */
    public static float getMax_add_rate() {
        if (max_add_rate > 0) {
            return max_add_rate;
        } else {
            max_add_rate = PersisData.getMaxAddRate();
            return max_add_rate;
        }
    }

    public static void setMax_add_rate(float maxAddRate) {
        max_add_rate = maxAddRate;
        PersisData.setMaxAddRate(maxAddRate);
    }


    /**
     * Reloads from PersisData whenever the field is 0, including right after clear resets it.
     */
    public static float getBuyer_rate() {
        if (buyer_rate > 0) {
            return buyer_rate;
        } else {
            buyer_rate = PersisData.getBuyerRate();
            return buyer_rate;
        }
    }

    public static void setBuyer_rate(float bookRate) {
        buyer_rate = bookRate;
        PersisData.setBuyerRate(bookRate);
    }

    /**
     * Level 0 (MEMBERLEVEL_ORDINARY in ConstantsData) cannot stay cached, so an ordinary member's
     * level is reread from PersisData on every call. Levels 1 and 20 are served from memory.
     */
    public static int getMemberLevel() {
        if (memberLevel > 0) {
            return memberLevel;
        } else {
            memberLevel = PersisData.getMemberlevel();
            return memberLevel;
        }
    }

    /**
     * Persists the level as well. Passing 0 stores 0 in both places, so the next getMemberLevel
     * reads PersisData again.
     */
    public static void setMemberLevel(int ml) {
        memberLevel = ml;
        PersisData.setMemberlevel(ml);
    }


    public static float getAdd_rate() {
        if (add_rate > 0) {
            return add_rate;
        } else {
            add_rate = PersisData.getAddRate();
            return add_rate;
        }
    }

    public static void setAdd_rate(float addRate) {
        add_rate = addRate;
        PersisData.setAddRate(addRate);
    }

    /**
     * The search type, page index, my_rate, forward picture type, shopping info and order numbers
     * are memory-only. They have no PersisData backing and start from their defaults in a new
     * process.
     */
    public static int getSearchType() {
        return searchType;
    }

    public static void setSearchType(int searchType) {
        MemoryData.searchType = searchType;
    }

    public static int getRefreshPageIndex() {
        return refreshPageIndex;
    }

    public static void setRefreshPageIndex(int refreshPageIndex) {
        MemoryData.refreshPageIndex = refreshPageIndex;
    }

    public static double getMy_rate() {
        return my_rate;
    }

    public static void setMy_rate(double myRate) {
        MemoryData.my_rate = myRate;
    }

    public static int getForwardPicType() {
        return forwardPicType;
    }

    public static void setForwardPicType(int forwardPicType) {
        MemoryData.forwardPicType = forwardPicType;
    }

    public static String getWebShoppingInfo() {
        return webShoppingInfo;
    }

    public static void setWebShoppingInfo(String webShoppingInfo) {
        MemoryData.webShoppingInfo = webShoppingInfo;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        MemoryData.orderNo = orderNo;
    }

    /**
     * Reloads from PersisData only while the cached name is empty. Both inner branches return the
     * same reloaded value, so an empty persisted name is returned as is and reloaded again on the
     * next call.
     */
    public static String getMemberName() {
        if (StringUtils.isEmpty(memberName)) {
            memberName = PersisData.getMemberName();
            if (!StringUtils.isEmpty(memberName)) {
                return memberName;
            } else {
                return memberName;
            }
        } else {
            return memberName;
        }
    }

    /**
     * Updates memory and PersisData together, so getMemberName afterwards returns this value
     * without a reload unless it is empty.
     */
    public static void setMemberName(String memberName) {
        MemoryData.memberName = memberName;
        PersisData.setMemberName(memberName);
    }

    /**
     * Same empty-then-reload pattern as getMemberName, applied to the level name.
     */
    public static String getMemberLevelName() {
        if (StringUtils.isEmpty(memberLevelName)) {
            memberLevelName = PersisData.getMemberLevelName();
            if (!StringUtils.isEmpty(memberLevelName)) {
                return memberLevelName;
            } else {
                return memberLevelName;
            }
        } else {
            return memberLevelName;
        }
    }

    public static void setMemberLevelName(String memberLevelName) {
        MemoryData.memberLevelName = memberLevelName;
        PersisData.setMemberLevelName(memberLevelName);
    }

    /**
     * The flag starts at 0, so the first call always reads PersisData. A persisted 0 keeps being
     * reread on each call, while a positive value is cached.
     */
    public static int getIsSetPayPwd() {
        if (isSetPayPwd > 0) {
            return isSetPayPwd;
        } else {
            isSetPayPwd = PersisData.getIsSetPayPwd();
            return isSetPayPwd;
        }
    }

    public static void setIsSetPayPwd(int isSetPayPwd) {
        MemoryData.isSetPayPwd = isSetPayPwd;
        PersisData.setIsSetPayPwd(isSetPayPwd);
    }

    public static int getGoodsSelectNum() {
        return goodsSelectNum;
    }

    public static void setGoodsSelectNum(int goodsSelectNum) {
        MemoryData.goodsSelectNum = goodsSelectNum;
    }

    /**
     * Memory-only counters: the selected-goods count and the cart count are not saved through
     * PersisData.
     */
    public static int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public static void setShoppingCartCount(int shoppingCartCount) {
        MemoryData.shoppingCartCount = shoppingCartCount;
    }

    public static AllFenLeiBean getCategoryItem() {
        return categoryItem;
    }

    public static void setCategoryItem(AllFenLeiBean categoryItem) {
        MemoryData.categoryItem = categoryItem;
    }

    public static BrandBean getBrandItem() {
        return brandItem;
    }

    public static void setBrandItem(BrandBean brandItem) {
        MemoryData.brandItem = brandItem;
    }

    public static AllFenLeiBean getSearchCategoryItem() {
        return searchCategoryItem;
    }

    public static void setSearchCategoryItem(AllFenLeiBean searchCategoryItem) {
        MemoryData.searchCategoryItem = searchCategoryItem;
    }

    public static BrandBean getSearchBrandItem() {
        return searchBrandItem;
    }

    public static void setSearchBrandItem(BrandBean searchBrandItem) {
        MemoryData.searchBrandItem = searchBrandItem;
    }

    public static int getSearchResoure() {
        return searchResoure;
    }

    public static void setSearchResoure(int searchResoure) {
        MemoryData.searchResoure = searchResoure;
    }

    public static String getOrderNumber() {
        return orderNumber;
    }

    public static void setOrderNumber(String orderNumber) {
        MemoryData.orderNumber = orderNumber;
    }

    /**
     * Lazy load of the forward history: an empty cache pulls the persisted history, and the setter
     * keeps both copies in step.
     */
    public static String getForwardHistory() {
        if (StringUtils.isEmpty(forwardHistory)) {
            forwardHistory = PersisData.getForwardHistory();
            if (!StringUtils.isEmpty(forwardHistory)) {
                return forwardHistory;
            } else {
                return forwardHistory;
            }
        } else {
            return forwardHistory;
        }
    }

    public static void setForwardHistory(String forwardHistory) {
        MemoryData.forwardHistory = forwardHistory;
        PersisData.setForwardHistory(forwardHistory);
    }

    /**
     * Same pattern for the nickname: an empty nickname is looked up in PersisData again on every
     * call.
     */
    public static String getNickName() {
        if (StringUtils.isEmpty(nickName)) {
            nickName = PersisData.getNickName();
            if (!StringUtils.isEmpty(nickName)) {
                return nickName;
            } else {
                return nickName;
            }
        } else {
            return nickName;
        }
    }

    public static void setNickName(String nickName) {
        MemoryData.nickName = nickName;
        PersisData.setNickName(nickName);
    }

    /**
     * Memory-only, unlike the nickname and names above, which also go to PersisData.
     */
    public static String getStrUserInfo() {
        return strUserInfo;
    }

    public static void setStrUserInfo(String strUserInfo) {
        MemoryData.strUserInfo = strUserInfo;
    }

    /**
     * Positive values stay cached; a value of 0 or below triggers a PersisData read, as with the
     * pay-password flag.
     */
    public static int getIsSetSelectiveClassification() {
        if (isSetSelectiveClassification > 0) {
            return isSetSelectiveClassification;
        } else {
            isSetSelectiveClassification = PersisData.getIsSetSelectiveClassification();
            return isSetSelectiveClassification;
        }
    }

    public static void setIsSetSelectiveClassification(int selectiveClassification) {
        MemoryData.isSetSelectiveClassification = selectiveClassification;
        PersisData.setIsSetSelectiveClassification(selectiveClassification);
    }

    /**
     * Memory-only; returns null until setConfigWenZi has been called in this process.
     */
    public static ConfigWenZi getConfigWenZi() {
        return configWenZi;
    }

    public static void setConfigWenZi(ConfigWenZi configWenZi) {
        MemoryData.configWenZi = configWenZi;
    }

    /**
     * Same positive-or-reload rule as getBuyer_rate, using PersisData's ys_buyer_rate.
     */
    public static float getYs_buyer_rate() {
        if (ys_buyer_rate > 0) {
            return ys_buyer_rate;
        } else {
            ys_buyer_rate = PersisData.getys_buyer_rate();
            return ys_buyer_rate;
        }
    }

    public static void setYs_buyer_rate(float ys_buyer_rate) {
        MemoryData.ys_buyer_rate = ys_buyer_rate;
        PersisData.setys_buyer_rate(ys_buyer_rate);
    }

    /**
     * Same rule again, backed by PersisData's gs_buyer_rate.
     */
    public static float getGs_buyer_rate() {
        if (gs_buyer_rate > 0) {
            return gs_buyer_rate;
        } else {
            gs_buyer_rate = PersisData.getgs_buyer_rate();
            return gs_buyer_rate;
        }
    }

    public static void setGs_buyer_rate(float gs_buyer_rate) {
        MemoryData.gs_buyer_rate = gs_buyer_rate;
        PersisData.setgs_buyer_rate(gs_buyer_rate);
    }

    /**
     * Resets only the in-memory buyer rate. PersisData keeps its copy, so the next getBuyer_rate
     * reads the persisted value back. All other cached fields, including the uid and level, are
     * left as they are.
     */
    public static void clear() {
        buyer_rate = 0;

    }

    /**
     * Returns the stored reference itself, so any change a caller makes to the list is seen by
     * every later caller.
     */
    public static List<ReleaseGetListItem> getReleaseList() {
        return releaselist;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and later returned as
     * is.
     */
    public static void setReleaselist(List<ReleaseGetListItem> releaselist) {
        MemoryData.releaselist = releaselist;
    }
}
