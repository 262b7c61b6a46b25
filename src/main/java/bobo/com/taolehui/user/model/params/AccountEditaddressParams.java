/*
 * Holds an edit to an existing address: the same fields used for a new address, plus a long id
 * naming the record to change. All values are stored without checks.
 */
package bobo.com.taolehui.user.model.params;

public class AccountEditaddressParams {
    private String address; //详细地址
    private String cityid; //城市ID
    private String cityname; //城市名称
    /**
     * A primitive long, so an id that was never set reads 0 rather than null.
     */
    private long id;
    private String isdefault;
    private String telephone;
    private String receiver;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAddress() {
        return address;
    }

    public String getReceiver(){
        return this.receiver;
    }

    public void setReceiver(String receiver){
        this.receiver = receiver;
    }
    public long getId() {
        return id;
    }

    /**
     * These accessors are spelled IsDefault while the field is isdefault, so anything that maps by
     * accessor name sees isDefault, and anything that maps by field sees isdefault.
     */
    public String getIsDefault(){
        return isdefault;
    }
    public void setId(long id) {
        this.id = id;
    }

    public void setIsDefault(String isdefault){
        this.isdefault = isdefault;
    }

}
