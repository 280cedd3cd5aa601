/*
 * Response wrapper with a success flag, message, exception text, row count and a list of
 * RouteInfoDataModal entries, exposed through getters only.
 */
package com.pelnovan.nmpml.api.bean;

import com.pelnovan.nmpml.activity.digital_pass.RouteModal.RouteInfoDataModal;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteInfoModal implements Serializable {

    public boolean issuccess;
    public String message;
    public String exception;
    public int rowcount;
    /**
     * Starts as an empty list, so a newly constructed instance returns an empty list from getData
     * rather than null.
     */
    public ArrayList<RouteInfoDataModal> data = new ArrayList<>();


    public ArrayList<RouteInfoDataModal> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

}
