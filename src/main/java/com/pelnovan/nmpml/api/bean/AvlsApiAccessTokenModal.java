/*
 * Holds a single Token string parsed from a reply and exposes it through getToken.
 */
package com.pelnovan.nmpml.api.bean;

public class AvlsApiAccessTokenModal {

    public String Token;

    public String getToken() {
        return Token;
    }

}
