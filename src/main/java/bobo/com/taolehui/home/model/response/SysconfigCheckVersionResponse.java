/*
 * Carries the server's version-check answer: version numbers, a system type, a download address
 * and a forced-update marker. The fields are all-lowercase while the accessors use camel case,
 * such as isforced behind getIsForced. Each value is returned exactly as stored.
 */
package bobo.com.taolehui.home.model.response;

public class SysconfigCheckVersionResponse {
    private int isforced;
    private int lastforceinnoversion;
    private int systemtype;

    private String dowloadaddress;
    private int innoversion;
    private String systemversion;


    /**
     * Returns the raw int; deciding what a given value means is left to the caller.
     */
    public int getIsForced() {
        return isforced;
    }

    public int getLastForceInnoVersion() {
        return lastforceinnoversion;
    }

    public int getSystemType() {
        return systemtype;
    }

    /**
     * The spelling dowloadaddress is used the same way in the field, getter and setter.
     */
    public String getDowloadAddress() {
        return dowloadaddress;
    }

    public int getInnoVersion() {
        return innoversion;
    }

    public String getSystemVersion() {
        return systemversion;
    }

    public void setDowloadAddress(String dowloadaddress) {
        this.dowloadaddress = dowloadaddress;
    }

    public void setInnoVersion(int innoversion) {
        this.innoversion = innoversion;
    }

    public void setIsForced(int isforced) {
        this.isforced = isforced;
    }

    public void setLastForceInnoVersion(int lastforceinnoversion) {
        this.lastforceinnoversion = lastforceinnoversion;
    }

    public void setSystemType(int systemtype) {
        this.systemtype = systemtype;
    }

    public void setSystemVersion(String systemversion) {
        this.systemversion = systemversion;
    }
}
