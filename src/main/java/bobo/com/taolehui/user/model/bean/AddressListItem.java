/*
 * Carries one saved address entry as plain fields with paired getters and setters, and no
 * validation or derived values.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * 地址列表
 */

public class AddressListItem {
    private String receiver;           //收件人
    private String address;            //地址
    private String receiver_telephone; //电话
    /**
     * Unset long and int fields read as 0 and unset strings as null, so a seq_id of 0 cannot be
     * told apart from a missing one.
     */
    private long seq_id;
    private long uid;
    /**
     * The city id is a String here while seq_id and uid are long, so comparisons with numeric ids
     * need a conversion.
     */
    private String cityId;
    private String city_name;
    /**
     * Stored as an int rather than a boolean; the class itself places no limit on its values.
     */
    private int is_default;

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReceiver_telephone(String receiver_telephone) {
        this.receiver_telephone = receiver_telephone;
    }

    public String getReceiver_telephone() {
        return receiver_telephone;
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

    public String getCityId() {
        return cityId;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
