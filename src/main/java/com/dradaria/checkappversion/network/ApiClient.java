/*
 * Holds the progress dialog that both response listeners cancel, a Gson instance, and the
 * inherited timeout.
 */
package com.dradaria.checkappversion.network;

import android.app.ProgressDialog;

import com.google.gson.Gson;

public class ApiClient extends BaseNetworkConfig {
    public interface ResultCallback<T> {
    }

    public ProgressDialog progressDialog;


    public Gson gson = new Gson();



}
