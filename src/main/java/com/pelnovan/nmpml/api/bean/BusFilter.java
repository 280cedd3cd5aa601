/*
 * Keeps two process-wide filter states, one for scheduled buses and one for running buses, each
 * created once through the Holder class. A filter counts as applied when any of its four values
 * differs from its default of 0 or "0". clearFilter restores those defaults.
 */
package com.pelnovan.nmpml.api.bean;

public class BusFilter {

    /**
     * The JVM initialises Holder's static fields on first use of Holder, so each instance is built
     * once without explicit locking.
     */
    public static class Holder {
        public final static BusFilter SCHEDULE_BUS_FILTER_INSTANCE = new BusFilter();
        public final static BusFilter RUNNING_BUS_FILTER_INSTANCE = new BusFilter();
    }

    public static BusFilter getScheduleBusFilterInstance() {
        return Holder.SCHEDULE_BUS_FILTER_INSTANCE;
    }

    public static BusFilter getRunningBusFilterInstance() {
        return Holder.RUNNING_BUS_FILTER_INSTANCE;
    }


    /**
     * Example: setting route number 12 and leaving the rest at default gives true, and after
     * clearFilter it gives false. The strings are compared with equals, so only the exact text "0"
     * counts as default.
     */
    public boolean isFilterApplied() {

        return selectedTimeRangeId != 0 ||
                !selectedTimeRange.equals("0") ||
                selectedRouteNumber != 0 ||
                !selectedServiceType.equals("0");
    }


    /**
     * The private constructor makes the two Holder instances the only ones, so values set on one
     * screen persist until clearFilter runs.
     */
    private BusFilter() {
    }

    public void clearFilter() {
        selectedTimeRangeId = 0;
        selectedTimeRange = "0";

        selectedRouteNumber = 0;
        selectedServiceType = "0";
    }


    public int selectedTimeRangeId = 0;  //0 as default one
    public String selectedTimeRange = "0";

    public int selectedRouteNumber = 0;//0 as default one
    public String selectedServiceType = "0"; // 0 as default one

    public int getSelectedTimeRangeId() {
        return selectedTimeRangeId;
    }

    public void setSelectedTimeRangeId(int selectedTimeRangeId) {
        this.selectedTimeRangeId = selectedTimeRangeId;
    }

    public String getSelectedTimeRange() {
        return selectedTimeRange;
    }

    public void setSelectedTimeRange(String selectedTimeRange1) {
        this.selectedTimeRange = selectedTimeRange1;
    }

    public int getSelectedRouteId() {
        return selectedRouteNumber;
    }

    public void setSelectedRouteIds(int selectedRoutes) {
        this.selectedRouteNumber = selectedRoutes;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }
}
