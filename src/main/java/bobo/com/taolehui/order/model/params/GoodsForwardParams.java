/*
 * Mutable request parameters holding the goods ids as one string, a client device type code and a
 * remark. If device_type is never set it stays 0, which the field comment maps to PC.
 */
package bobo.com.taolehui.order.model.params;

public class GoodsForwardParams {
    private String goods_ids;
    private int device_type;//客户端类型：0、PC;1:微信公众号;2:安卓app;3:苹果app4:h5;5:微信小程序
    private String remark;//备注

    public String getGoods_ids() {
        return goods_ids;
    }

    public void setGoods_ids(String goods_ids) {
        this.goods_ids = goods_ids;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
