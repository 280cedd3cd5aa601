/*
 * Exposes one layout resource id as a compile-time constant that module code can reference.
 */
package com.dradaria.checkappversion;

/**
 * Layout ids used by this module's code. Each value must equal the id Android generates for the
 * same name in the app's resources; res/values/public.xml pins it.
 */
public final class AppLayoutIds {
    public static final int activity_update_app_module = 2131558512;
}
