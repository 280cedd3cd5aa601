/*
 * Request timeout in milliseconds: 1000 * 60 is 60000, one minute.
 */
package com.dradaria.checkappversion.network;

public class BaseNetworkConfig {
    public int timeoutMs = 1000 * 60;

}
