/*
 * Request body carrying only the pass user ID, held as a String.
 */
package com.pelnovan.nmpml.api.bean;

public class DigitalPassRequestModal {

    public String intPassUserID;

    public void setIntPassUserID(String intPassUserID) {
        this.intPassUserID = intPassUserID;
    }
}
