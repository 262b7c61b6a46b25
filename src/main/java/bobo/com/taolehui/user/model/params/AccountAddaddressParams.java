/*
 * Holds the fields a new delivery address is sent with: address text, city id and name, a default
 * flag, a telephone number and a receiver name. Each field is set and read through a plain
 * accessor pair, and no value is checked.
 */
package bobo.com.taolehui.user.model.params;

public class AccountAddaddressParams {

    private String address;
    private String cityid;
    private String cityname;
    /**
     * The default flag is kept as a String, not a boolean, so any text is accepted as given; like
     * every field here it stays null until its setter runs.
     */
    private String isdefault;
    private String telephone;
    private String receiver;
    public void setReceiver(String receiver){
        this.receiver = receiver;
    }
    public String getReceiver(){
        return this.receiver;
    }
    public String getAddress() {
        return address;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
