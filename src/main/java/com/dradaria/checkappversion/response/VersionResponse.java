/*
 * Plain data holder filled by Gson; a flag missing from the reply stays false.
 */
package com.dradaria.checkappversion.response;

/**
 * The version check's reply, read by Gson: whether a newer version exists and whether it must be
 * installed before the app can be used.
 */
public class VersionResponse {
    public boolean updateAvailable;
    public boolean forceUpdate;
}
