/*
 * Holds an int inno_version and an int system_type. Both read as 0 until their setters run, and
 * neither value is range-checked.
 */
package bobo.com.taolehui.home.model.params;

public class SysconfigCheckVersionParams {

    private int inno_version;
    private int system_type;

    public int getInno_version() {
        return inno_version;
    }

    public int getSystem_type() {
        return system_type;
    }

    public void setInno_version(int inno_version) {
        this.inno_version = inno_version;
    }

    public void setSystem_type(int system_type) {
        this.system_type = system_type;
    }
}
