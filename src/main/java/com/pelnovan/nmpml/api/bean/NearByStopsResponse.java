/*
 * Maps a nearby-stops reply onto objects with Gson: the "data" array becomes a list of
 * NearByStopData, and each entry's JSON keys are bound to fields through @SerializedName. The
 * entries carry station and route names, each with an "_m" variant, ids, stop and minute counts,
 * distance, and a centre coordinate. Fields inherited from BaseResponse come along with the same
 * parse.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class NearByStopsResponse extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no "data" key and sets an empty list when the array
     * is empty, so callers must handle both cases.
     */
    @SerializedName("data")
    public List<NearByStopData> data;

    public List<NearByStopData> getData() {
        return data;
    }

    public void setData(List<NearByStopData> data) {
        this.data = data;
    }

    /**
     * Declared static, so Gson can build entries without an enclosing NearByStopsResponse
     * instance.
     */
    public static class NearByStopData{

        @SerializedName("stationname")
        public String stationname;
        /**
         * Each "_m" key fills a second field beside its plain twin, so stationname and
         * stationname_m arrive as two separate strings.
         */
        @SerializedName("stationname_m")
        public String stationnameM;
        @SerializedName("routeno")
        public String routeno;
        @SerializedName("routeid")
        public int routeId;
        @SerializedName("routenames")
        public String routenames;
        @SerializedName("routenames_m")
        public String routenamesM;
        /**
         * totalStops has a getter but no setter, so it is filled only by Gson or by a direct field
         * write.
         */
        @SerializedName("totalstops")
        public String totalStops;
        @SerializedName("distance")
        public String distance;
        /**
         * The coordinates are doubles, so a reply without center_lat or center_lon leaves 0.0,
         * which cannot be told apart from a real zero.
         */
        @SerializedName("center_lat")
        public double centerLat;
        @SerializedName("center_lon")
        public double centerLon;
        @SerializedName("stationid")
        public int stationid;
        @SerializedName("rowno")
        public int rowno;
        @SerializedName("totalminute")
        public String totalminute;

        public double getCenterLat() {
            return centerLat;
        }

        public double getCenterLon() {
            return centerLon;
        }

        public String getDistance() {
            return distance;
        }

        public int getRouteId() {
            return routeId;
        }

        public String getRoutenames() {
            return routenames;
        }

        public String getRoutenamesM() {
            return routenamesM;
        }

        public String getRouteno() {
            return routeno;
        }

        public int getRowno() {
            return rowno;
        }

        public int getStationid() {
            return stationid;
        }

        public String getStationname() {
            return stationname;
        }

        public String getStationnameM() {
            return stationnameM;
        }

        public String getTotalStops() {
            return totalStops;
        }

        public String getTotalminute() {
            return totalminute;
        }

        public void setCenterLat(double centerLat) {
            this.centerLat = centerLat;
        }

        public void setCenterLon(double centerLon) {
            this.centerLon = centerLon;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public void setRoutenames(String routenames) {
            this.routenames = routenames;
        }

        public void setRoutenamesM(String routenamesM) {
            this.routenamesM = routenamesM;
        }

        public void setRouteno(String routeno) {
            this.routeno = routeno;
        }

        public void setRowno(int rowno) {
            this.rowno = rowno;
        }

        public void setStationid(int stationid) {
            this.stationid = stationid;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public void setStationnameM(String stationnameM) {
            this.stationnameM = stationnameM;
        }

        public void setTotalminute(String totalminute) {
            this.totalminute = totalminute;
        }

        /**
         * Labels each value with its JSON key rather than its field name, for example rowno 3
         * prints as "rowno = '3'"; routeId and totalStops are left out.
         */
        @Override
        public String toString() {
            return "NearByStopData{" +
                    "rowno = '" + rowno + '\'' +
                    ",totalminute = '" + totalminute + '\'' +
                    ",center_lat = '" + centerLat + '\'' +
                    ",distance = '" + distance + '\'' +
                    ",center_lon = '" + centerLon + '\'' +
                    ",stationname_m = '" + stationnameM + '\'' +
                    ",stationname = '" + stationname + '\'' +
                    ",routenames = '" + routenames + '\'' +
                    ",routeno = '" + routeno + '\'' +
                    ",stationid = '" + stationid + '\'' +
                    ",routenames_m = '" + routenamesM + '\'' +
                    "}";
        }

    }

}
