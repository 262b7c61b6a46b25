/*
 * Holds a member's account summary as returned: profile text, level, balance, several amount
 * totals, rates, order and bidding counts, follow and pay-password flags, and a list of level
 * entries. Every value is a field with a getter and setter; nothing is computed or checked here.
 * The class and its LevelListItem both implement Serializable, so a whole summary, list included,
 * can go through Java serialization.
 */
package bobo.com.taolehui.user.model.response;

import java.io.Serializable;
import java.util.List;

public class GetAccountInfoResponse implements Serializable {
    private String membername;
    private String headerurl;
    /**
     * An int here, whereas LoginResponse keeps its memberlevel as a String; code that moves a
     * level between the two has to convert it.
     */
    private int memberlevel;
    /**
     * Amounts and rates in this class are doubles, so arithmetic on them carries binary rounding;
     * for example, adding 0.1 and 0.2 gives 0.30000000000000004.
     */
    private double balance;
    private String replacebuyerno;
    private String mobile;
    private double sumsaleamt;
    private double sumbuyamt;
    private double sumrecommendamt;
    private double recommendamt;
    private double saleamt;
    private double buyer_rate;//购买天天赚收益率
    private double recommend_rate;//推荐天天赚收益率
    private double add_rate;//提成天天赚收益率
    private String member_level_name;
    /**
     * isfollowed and issetpaypwd are int flags, not booleans; this class gives their values no
     * meaning, and both read 0 when never set.
     */
    private int isfollowed;
    private double cancashamt;
    private double purchaseamt;

    private int waitpayorder_num;//待付款
    private int paysucc_order_num;//待核算

    private int placeing_num;//进行中

    private int waitpayplace_num;//待付款

    /**
     * Sits beside the per-level add_rate values in levellist; nothing here compares this value
     * with them or derives one from the other.
     */
    private double max_add_rate;

    /**
     * Kept and returned as the same reference, so a caller that changes the returned list changes
     * this object's list too; it is null until set.
     */
    private List<LevelListItem> levellist;
    private int issetpaypwd;
    private long uid;


    /**
     * Both bidding counts are ints, so a count that was never set reads 0 and cannot be told apart
     * from a real zero.
     */
    private int jingjiazhong_num;//竞价中
    private int jingjiachengjiao_num;//竞价成功


    public double getMax_add_rate() {
        return max_add_rate;
    }

    public void setMax_add_rate(double max_add_rate) {
        this.max_add_rate = max_add_rate;
    }

    public List<LevelListItem> getLevellist() {
        return levellist;
    }

    public double getCancashamt() {
        return cancashamt;
    }

    public void setCancashamt(double cancashamt) {
        this.cancashamt = cancashamt;
    }

    public int getJingjiazhong_num() {
        return jingjiazhong_num;
    }

    public void setJingjiazhong_num(int jingjiazhong_num) {
        this.jingjiazhong_num = jingjiazhong_num;
    }

    public int getJingjiachengjiao_num() {
        return jingjiachengjiao_num;
    }

    public void setJingjiachengjiao_num(int jingjiachengjiao_num) {
        this.jingjiachengjiao_num = jingjiachengjiao_num;
    }

    public void setLevellist(List<LevelListItem> levellist) {
        this.levellist = levellist;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public void setSumsaleamt(double sumsaleamt) {
        this.sumsaleamt = sumsaleamt;
    }

    public double getSumsaleamt() {
        return sumsaleamt;
    }

    public double getSumbuyamt() {
        return sumbuyamt;
    }

    public void setSumbuyamt(double sumbuyamt) {
        this.sumbuyamt = sumbuyamt;
    }

    public double getSumrecommendamt() {
        return sumrecommendamt;
    }

    public void setSumrecommendamt(double sumrecommendamt) {
        this.sumrecommendamt = sumrecommendamt;
    }

    public int getIssetpaypwd() {
        return issetpaypwd;
    }

    public void setIssetpaypwd(int issetpaypwd) {
        this.issetpaypwd = issetpaypwd;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getReplacebuyerno(){
        return replacebuyerno;
    }
    public void setReplacebuyerno(String replacebuyerno){
        this.replacebuyerno = replacebuyerno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile =  mobile;
    }

    /**
     * The accessors say MemberLevel while the field is memberlevel, so property-based and
     * field-based mapping use different key spellings; the same holds for HeaderUrl, SaleAmt,
     * PurchaseAmt and RecommendAmt below.
     */
    public int getMemberLevel() {
        return memberlevel;
    }

    public void setMemberLevel(int memberlevel) {
        this.memberlevel = memberlevel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getHeaderUrl() {
        return headerurl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerurl = headerUrl;
    }

    public double getSaleAmt() {
        return saleamt;
    }

    public void setSaleAmt(double saleAmt) {
        this.saleamt = saleAmt;
    }

    public double getPurchaseAmt() {
        return purchaseamt;
    }

    public void setPurchaseAmt(double purchaseAmt) {
        this.purchaseamt = purchaseAmt;
    }

    public double getRecommendAmt() {
        return recommendamt;
    }

    public void setRecommendAmt(double recommendAmt) {
        this.recommendamt = recommendAmt;
    }

    public double getBuyer_rate() {
        return buyer_rate;
    }

    public void setBuyer_rate(double buyer_rate) {
        this.buyer_rate = buyer_rate;
    }

    public double getRecommend_rate() {
        return recommend_rate;
    }

    public void setRecommend_rate(double recommend_rate) {
        this.recommend_rate = recommend_rate;
    }

    public double getAdd_rate() {
        return add_rate;
    }

    public void setAdd_rate(double add_rate) {
        this.add_rate = add_rate;
    }

    public String getMember_level_name() {
        return member_level_name;
    }

    public void setMember_level_name(String member_level_name) {
        this.member_level_name = member_level_name;
    }

    public int getWaitpayorder_num() {
        return waitpayorder_num;
    }

    public void setWaitpayorder_num(int waitpayorder_num) {
        this.waitpayorder_num = waitpayorder_num;
    }

    public void setPaysucc_order_num(int paysucc_order_num) {
        this.paysucc_order_num = paysucc_order_num;
    }

    public int getPaysucc_order_num() {
        return paysucc_order_num;
    }

    public void setPlaceing_num(int placeing_num) {
        this.placeing_num = placeing_num;
    }

    public int getPlaceing_num() {
        return placeing_num;
    }

    public int getWaitpayplace_num() {
        return waitpayplace_num;
    }

    public void setWaitpayplace_num(int waitpayplace_num) {
        this.waitpayplace_num = waitpayplace_num;
    }

    /**
     * An inner, non-static class, so each instance holds a hidden reference to a
     * GetAccountInfoResponse and cannot be built without one; serializing an item therefore also
     * serializes the enclosing response.
     */
    public class LevelListItem implements Serializable {
        /**
         * This add_rate belongs to one level entry and is separate from the outer class's own
         * add_rate field of the same name.
         */
        private double add_rate;
        private String member_name;
        private int member_level;

        public double getAdd_rate() {
            return add_rate;
        }

        public int getMember_level() {
            return member_level;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setAdd_rate(double add_rate) {
            this.add_rate = add_rate;
        }

        public void setMember_level(int member_level) {
            this.member_level = member_level;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }
    }
}
