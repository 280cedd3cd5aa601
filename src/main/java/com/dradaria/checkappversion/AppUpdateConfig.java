/*
 * Holds the package name the update screen links to, plus update-result types.
 */
package com.dradaria.checkappversion;

public class AppUpdateConfig {
    public static String packageName = "";
    public interface UpdateListener {
    }

    public enum UpdateStatus {
        FORCE_UPDATE,
        OPTIONAL_UPDATE,
        NO_UPDATE
    }


}
