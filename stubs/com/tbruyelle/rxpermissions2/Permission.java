// Stand-in for the rxpermissions2 library (com.tbruyelle.rxpermissions2.Permission), written from its callers.
package com.tbruyelle.rxpermissions2;

/**
 * The outcome of one runtime permission: its name, whether it is granted, and whether the system
 * would show a rationale before asking again (false after "don't ask again").
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * This stub has no equals or hashCode, unlike the library's Permission, which compares its
     * fields.
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

}
