/*
 * Describes one route between two stations: parent and station ids, names, a halt text, a list of
 * HaltModal entries and a selection flag. Because it is Serializable, its halt list and each
 * halt's fare details serialize along with it.
 */
package com.pelnovan.nmpml.activity.digital_pass.RouteModal;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteInfoDataModal implements Serializable {


    public int RouteID;
    public int fromparentid;
    public int fromstationid;
    public String srno;

    public String fromstationname;
    public int toparentid;
    public int tostationid;
    public String tostationname;
    public String RouteName;
    public String Routeno;
    public String RouteParentName;

    /**
     * Starts as an empty string, so getHalt returns null only if null is assigned to the field
     * directly.
     */
    public String halt = "";
    public ArrayList<HaltModal> haltList = new ArrayList<>();
    /**
     * Defaults to true, so a new route counts as selected until setSelected(false) is called.
     */
    public boolean isSelected = true;

    public int getFromparentid() {
        return fromparentid;
    }

    public int getFromstationid() {
        return fromstationid;
    }

    public String getFromstationname() {
        return fromstationname;
    }

    public String getHalt() {
        return halt;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this route's
     * halts directly.
     */
    public ArrayList<HaltModal> getHaltList() {
        return haltList;
    }

    public int getRouteID() {
        return RouteID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public String getRouteParentName() {
        return RouteParentName;
    }

    public String getRouteno() {
        return Routeno;
    }

    public String getSrno() {
        return srno;
    }

    public int getToparentid() {
        return toparentid;
    }

    public int getTostationid() {
        return tostationid;
    }

    public String getTostationname() {
        return tostationname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHaltList(ArrayList<HaltModal> haltList) {
        this.haltList = haltList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
