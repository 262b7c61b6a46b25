/*
 * Holds one saved address as returned: address text, city name and id, default flag, the address's
 * own seq_id, the owner's uid, and the receiver's name and telephone. Every value passes through a
 * plain accessor pair with no checks.
 */
package bobo.com.taolehui.user.model.response;

public class AccountGetaddressResponse {

    private String address; //详细地址
    private String city_name;//城市名称
    private String cityid; //城市ID
    private String is_default; //是否是默认地址
    /**
     * seq_id and uid are primitive longs, so either one reads 0 when it was never set.
     */
    private long seq_id ;//地址的ID
    private long uid;//用户uid
    private String receiver;//收货人名称
    public void setReceiver(String receiver){
        this.receiver = receiver;
    }
    public String getReceiver(){
        return this.receiver;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Declared among the methods rather than with the other fields, but it is an ordinary field
     * like them.
     */
    private String receiver_telephone;
    public void setReceiver_telephone(String receiver_telephone){
        this.receiver_telephone = receiver_telephone;
    }

    public String getReceiver_telephone(){
       return this.receiver_telephone;
    }
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }

    public long getSeq_id() {
        return seq_id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * These accessors are spelled CityId while the field is cityid, so mapping by accessor name
     * and mapping by field name give differently cased keys.
     */
    public String getCityId() {
        return cityid;
    }

    public String getIs_default() {
        return is_default;
    }
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCityId(String cityid) {
        this.cityid = cityid;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
