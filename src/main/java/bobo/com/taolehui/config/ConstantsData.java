/*
 * App-wide integer codes and default JSON settings, grouped by use: forward settings, payment,
 * recharge, SMS, sharing, order, member and reservation states. The same values repeat across
 * groups, so a code only has meaning within its own group.
 */
package bobo.com.taolehui.config;

/*常量数据类*/
public class ConstantsData {
    public static final int INTZERO = 0;
    public static final double DOUBLEZERO = 0;
    public static final int FENLEI = 1;
    public static final int PINPAI = 2;
    public static final int FORWARDPIC = 1;
    public static final int FORWARDWL = 2;
    public static final int FORWARDPL = 3;
    public static final int FORWARDWZ = 4;
    /**
     * These picture types equal the sortno values of the four entries in FORWARDPIC_DEFAULT, whose
     * default selection is 4.
     */
    public static final int FORWARDPICTYPE_HC = 1;//分享第一项,合成图
    public static final int FORWARDPICTYPE_DZ = 2;//分享第2项,单张图
    public static final int FORWARDPICTYPE_DT = 3;//分享第3项,多张图
    public static final int FORWARDPICTYPE_WY = 4;//分享第4项,网页
    /**
     * The timing values and currency types below are not final, so code elsewhere can reassign
     * them at run time.
     */
    public static int DELAYED_TIME_REQUEST = 5000;//延时关闭加载框
    public static int DELAYED_TIME = 100;//延时关闭
    public static int FINISH_DELAYED_TIME = 2000;//延时关闭
    public static int CURRENCY_TYPE_RMB = 0;
    public static int CURRENCY_TYPE_DOLLAR = 1;
    /**
     * JSON array of four options, each with sortno, value, desc and selected. Exactly one entry
     * has selected 1: here the web page option, sortno 4.
     */
    public static final String FORWARDPIC_DEFAULT = "[{\"sortno\":1,\"value\":\"\",\"desc\":\"合成图(图片组合+描述)\",\"selected\":0},{\"sortno\":2,\"value\":\"\",\"desc\":\"单张图(物料首图+描述)\",\"selected\":0},{\"sortno\":3,\"value\":\"\",\"desc\":\"多张图（描述默认复制）\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"网页\",\"selected\":1}]";
    /**
     * value holds the markup percentage as text: 0, 1, 5, and empty for the custom option. The
     * no-markup entry is selected by default.
     */
    public static final String FORWARDWL_DEFAULT = "[{\"sortno\":1,\"value\":\"0\",\"desc\":\"不加价\",\"selected\":1},{\"sortno\":2,\"value\":\"1\",\"desc\":\"加价1%\",\"selected\":0},{\"sortno\":3,\"value\":\"5\",\"desc\":\"加价5%\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义比例\",\"selected\":0}]";
    /**
     * value holds a piece count as text: 4, 6, 9, and empty for the custom option. The 4-piece
     * entry is selected by default.
     */
    public static final String FORWARDPL_DEFAULT = "[{\"sortno\":1,\"value\":\"4\",\"desc\":\"4件\",\"selected\":1},{\"sortno\":2,\"value\":\"6\",\"desc\":\"6件\",\"selected\":0},{\"sortno\":3,\"value\":\"9\",\"desc\":\"9件\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义件数\",\"selected\":0}]";
    /**
     * A single object rather than an array: enable is 0 and value holds sample text.
     */
    public static final String FORWARDWZ_DEFAULT = "{\"enable\":0,\"value\":\"具体的文字内容\"}";
    /**
     * Payment method codes 2, 3 and 4 sit beside PAYSUCCESS 1 and PAYFAIL 0. The recharge codes
     * below reuse 1 and 2 with other meanings, so these codes are not interchangeable with them.
     */
    public static final int WEIXINPAY = 4;
    public static final int BALANCE = 2;
    public static final int ALIPAY = 3;
    public static final int PAYSUCCESS = 1;
    public static final int PAYFAIL = 0;
    public static final int ALIPAYRECHARGE = 1;
    public static final int WEXINRECHARGE = 2;
    /**
     * SMS send types jump from 4 to 8; the values 5 to 7 have no constant here.
     */
    public static final int SMS_SENDTYPE_LOGIN = 1;//短信验证码-登录
    public static final int SMS_SENDTYPE_ACC = 2;//短信验证码-注册
    public static final int SMS_SENDTYPE_PAYPWD = 3;//短信验证码-设置、修改支付密码
    public static final int SMS_SENDTYPE_YAOQING = 4;//短信验证码-经纪人邀请销售员
    public static final int SMS_SENDTYPE_UPDATEBANK = 8;//短信验证码-修改银行卡信息
    public static final String SEARCHTYPE = "SearchType";
    public static final String SEARCHTAG = "SearchLiveBroadcastPresenter";
    public static final String UPLOADED = "_UpLoaded";
    public static final String LOGSUFFIXNAME = ".log";
    public static final int SHARPTYPE_WX = 1;
    public static final int SHARPTYPE_QQ = 2;
    public static final int SHARPTYPE_WX_FRIEND = 3;
    public static final int SHARPTYPE_SINA = 4;
    /**
     * Order states use only even numbers: 0, 2, 4 and 6.
     */
    public static final int ORDER_STATE_PENDING_PAYMENT = 0;//积分订单-待付款(U会员)
    public static final int ORDER_STATE_WAIT_DELIVER_GOODS = 2;//积分订单-待发货（A会员）
    public static final int ORDER_STATE_COMPLETED = 4;//积分订单-已完成(服务完成审核)
    public static final int ORDER_STATE_CANCELLED = 6;//积分订单-已取消
    /**
     * Member levels are 0, 1 and 20, not consecutive. MemoryData never keeps level 0 cached.
     */
    public static final int MEMBERLEVEL_ORDINARY = 0;//会员等级-普通
    public static final int MEMBERLEVEL_ADVANTAGE = 1;//会员等级-经纪人
    public static final int MEMBERLEVEL_SYMBIOSIS = 20;//会员等级-子业公会成员
    /**
     * RESERVE codes run 0 to 3. The PRICE codes below carry the same descriptions but use 0, 2, 4
     * and 6, so the two sets are not interchangeable.
     */
    public static final int RESERVE_ZHONG = 0;//模板消息-预约状态-转让中
    public static final int RESERVE_PENDING_PAYMENT = 1;//模板消息-预约状态-待付款
    public static final int RESERVE_COMPLETED = 2;//模板消息-预约状态-已完成
    public static final int RESERVE_CANCELLED = 3;//模板消息-预约状态-已取消
    public static final int PRICE_ZHONG = 0;//模板消息-预约状态-转让中
    public static final int PRICE_PENDING_PAYMENT = 2;//模板消息-预约状态-待付款
    public static final int PRICE_COMPLETED = 4;//模板消息-预约状态-已完成
    public static final int PRICE_CANCELLED = 6;//模板消息-预约状态-已取消

    public static final int PAY_TYPE_OFFLINE = 0;
    public static final int PAY_TYPE_ONLINE = 1;
}
