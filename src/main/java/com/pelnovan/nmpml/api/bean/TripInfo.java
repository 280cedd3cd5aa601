/*
 * Describes one trip as seen at one stop, deserialized by Gson from lowercase or snake_case JSON
 * keys into fields whose Java names often differ. It combines vehicle and route identity, the
 * bus's current position, the stop's own coordinates, scheduled and actual times kept as unparsed
 * strings, and coverage and running status. Two fields, minBefore and alarmSet, carry no
 * @SerializedName and are normally filled through their setters. Accessors are plain reads and
 * writes with no checks, and toString dumps a subset of fields for logging.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are primitives or Strings, so default Java serialization covers every field,
 * including minBefore and alarmSet.
 */
public class TripInfo implements Serializable {
    /**
     * iscovered is an int flag; coveredStatus further down carries a separate string status, and
     * nothing here keeps the two in step.
     */
    @SerializedName("iscovered")
    public int iscovered;
    @SerializedName("tripid")
    public int tripid;

    /**
     * distance is a string as received; no unit or numeric conversion happens in this class.
     */
    @SerializedName("distance")
    public String distance;
    @SerializedName("routename")
    public String routename;
    @SerializedName("stopname")
    public String stopname;
    @SerializedName("bustypeid")
    public int bustypeid;
    /**
     * JSON key vehicleid maps to the camel-case field vehicleId used by getVehicleId and
     * setVehicleId.
     */
    @SerializedName("vehicleid")
    public int vehicleId;
    @SerializedName("drivername")
    public String drivername;
    @SerializedName("routeid")
    public int routeid;
    @SerializedName("routeno")
    public String routeno;
    @SerializedName("vehicleno")
    public String vehicleno;
    @SerializedName("bustype")
    public String bustype;
    /**
     * currlongitude and currlattitude are the vehicle's current position, stored as longi and lat;
     * a missing key leaves 0.0, which reads the same as a real zero coordinate.
     */
    @SerializedName("currlongitude")
    public double longi;
    @SerializedName("currlattitude")
    public double lat;
    public String minBefore;
    /**
     * A missing previousSelected key leaves false.
     */
    @SerializedName("previousSelected")
    public boolean previousSelected;
    /**
     * Like minBefore it has no JSON annotation; it is false until setAlarmSet(true) is called.
     */
    public boolean alarmSet;
    /**
     * etd and eta are kept as unparsed strings; any time arithmetic has to parse them first.
     */
    @SerializedName("etd")
    public String etd;
    @SerializedName("eta")
    public String eta;
    @SerializedName("helplineno")
    public String helplineno;
    /**
     * lastlocationcovered is renamed to lastLocationCovered.
     */
    @SerializedName("lastlocationcovered")
    public String lastLocationCovered;
    /**
     * sch_tripstartlocation and sch_tripendlocation are exposed as getFromLocation and
     * getToLocation, with setters setFromLocation and setToLocation.
     */
    @SerializedName("sch_tripstartlocation")
    public String schTripstartlocation;
    @SerializedName("sch_tripendlocation")
    public String schTripendlocation;
    /**
     * sch_tripstarttime has a setter of its own name but is read back through getSchOriginDate.
     */
    @SerializedName("sch_tripstarttime")
    public String schTripstarttime;
    @SerializedName("sch_tripendtime")
    public String schTripendtime;
    /**
     * JSON key lastrefresh lands in dataRefreshedAt.
     */
    @SerializedName("lastrefresh")
    public String dataRefreshedAt;
    /**
     * Actual departure and arrival times are raw strings and are null when the payload omits them.
     */
    @SerializedName("actualdeparturetime")
    public String actualdeparturetime;
    @SerializedName("actualarrivaltime")
    public String actualarrivaltime;
    /**
     * schedule_no arrives as an int in scheduleNo while sch_no arrives as a String in schNo; they
     * are separate fields with separate accessors.
     */
    @SerializedName("schedule_no")
    public int scheduleNo;
    /**
     * tripdate is stored as scheduleOriginDate, which has a getter but no setter.
     */
    @SerializedName("tripdate")
    public String scheduleOriginDate;
    @SerializedName("sch_no")
    public String schNo;
    /**
     * busrunningstatus is stored as tripStatus; toString prints it under the label trip_status.
     */
    @SerializedName("busrunningstatus")
    public String tripStatus;
    @SerializedName("modifiedon")
    public String modifiedon;
    @SerializedName("stopno")
    public String stopno;
    /**
     * The annotation keys keep the scheluled spelling the payload uses; changing the key text
     * would stop these fields binding.
     */
    @SerializedName("scheluledarrivaltime")
    public String scheluledarrivaltime;
    @SerializedName("scheluleddeparturetime")
    public String scheluleddeparturetime;
    /**
     * tripclosedflag is an int, 0 when absent.
     */
    @SerializedName("tripclosedflag")
    public int tripclosedflag;
    @SerializedName("depotid")
    public int depotid;
    @SerializedName("depotname")
    public String depotname;
    @SerializedName("coveredstatus")
    public String coveredStatus;
    /**
     * stoplat and stoplong are the stop's coordinates, distinct from lat and longi, which track
     * the vehicle.
     */
    @SerializedName("stoplat")
    public double stopLat;
    @SerializedName("stoplong")
    public double stopLong;

    /**
     * stationtype and stationid are strings, unlike routeid and depotid, which are ints.
     */
    @SerializedName("stationtype")
    public String stationType;

    @SerializedName("stationid")
    public String stationid;

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }


    /**
     * missedactualschedulestatus is kept as a raw string with no mapping to fixed values.
     */
    @SerializedName("missedactualschedulestatus")
    public String missedActualScheduleStatus;

    public String getStationType() {
        return stationType;
    }

    public String getMissedActualScheduleStatus() {
        return missedActualScheduleStatus;
    }

    public double getStopLat() {
        return stopLat;
    }

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public double getStopLong() {
        return stopLong;
    }

    /**
     * The getter is spelled getHelpLineno while the setter is setHelplineno; both use helplineno.
     */
    public String getHelpLineno() {
        return helplineno;
    }

    public int getIscovered() {
        return iscovered;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }

    public void setMissedActualScheduleStatus(String missedActualScheduleStatus) {
        this.missedActualScheduleStatus = missedActualScheduleStatus;
    }

    public void setIscovered(int iscovered) {
        this.iscovered = iscovered;
    }

    public void setHelplineno(String helplineno) {
        this.helplineno = helplineno;
    }

    public String getDistance() {
        return distance;
    }

    public String getRoutename() {
        return routename;
    }

    public String getStopname() {
        return stopname;
    }

    public int getBustypeid() {
        return bustypeid;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    /**
     * Reads drivername; the matching setter is setDrivername.
     */
    public String getDriverName() {
        return drivername;
    }

    public int getRouteid() {
        return routeid;
    }

    public String getRouteno() {
        return routeno;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public String getBustype() {
        return bustype;
    }

    public double getLongi() {
        return longi;
    }

    public double getLat() {
        return lat;
    }

    public String getMinBefore() {
        return minBefore;
    }

    public boolean isPreviousSelected() {
        return previousSelected;
    }

    /**
     * Upper-case ETA in the getter name; the matching setter is setEta.
     */
    public String getETA() {
        return eta;
    }

    public String getEtd() {
        return etd;
    }

    public String getLastLocationCovered() {
        return lastLocationCovered;
    }

    /**
     * Returns the scheduled start location from sch_tripstartlocation.
     */
    public String getFromLocation() {
        return schTripstartlocation;
    }

    public String getToLocation() {
        return schTripendlocation;
    }

    public String getScheluledarrivaltime() {
        return scheluledarrivaltime;
    }

    public String getScheluleddeparturetime() {
        return scheluleddeparturetime;
    }

    public String getSchTripendtime() {
        return schTripendtime;
    }

    public String getDataRefreshedAt() {
        return dataRefreshedAt;
    }

    public String getActualdeparturetime() {
        return actualdeparturetime;
    }

    public String getActualarrivaltime() {
        return actualarrivaltime;
    }

    public String getSchNo() {
        return schNo;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public String getStopno() {
        return stopno;
    }

    public int getTripclosedflag() {
        return tripclosedflag;
    }

    public String getDepotname() {
        return depotname;
    }

    public int getDepotid() {
        return depotid;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public void setPreviousSelected(boolean previousSelected) {
        this.previousSelected = previousSelected;
    }

    public void setMinBefore(String minBefore) {
        this.minBefore = minBefore;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public void setStopname(String stopname) {
        this.stopname = stopname;
    }

    public void setBustypeid(int bustypeid) {
        this.bustypeid = bustypeid;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public void setBustype(String bustype) {
        this.bustype = bustype;
    }

    public void setLastLocationCovered(String lastLocationCovered) {
        this.lastLocationCovered = lastLocationCovered;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setEtd(String etd) {
        this.etd = etd;
    }

    public void setFromLocation(String schTripstartlocation) {
        this.schTripstartlocation = schTripstartlocation;
    }

    public void setToLocation(String schTripendlocation) {
        this.schTripendlocation = schTripendlocation;
    }

    public void setScheluledarrivaltime(String scheluledarrivaltime) {
        this.scheluledarrivaltime = scheluledarrivaltime;
    }

    public void setScheluleddeparturetime(String scheluleddeparturetime) {
        this.scheluleddeparturetime = scheluleddeparturetime;
    }

    public void setSchTripstarttime(String schTripstarttime) {
        this.schTripstarttime = schTripstarttime;
    }

    public void setSchTripendtime(String schTripendtime) {
        this.schTripendtime = schTripendtime;
    }

    public void setDataRefreshedAt(String dataRefreshedAt) {
        this.dataRefreshedAt = dataRefreshedAt;
    }

    public void setActualdeparturetime(String actualdeparturetime) {
        this.actualdeparturetime = actualdeparturetime;
    }

    public void setActualarrivaltime(String actualarrivaltime) {
        this.actualarrivaltime = actualarrivaltime;
    }

    public void setSchNo(String schNo) {
        this.schNo = schNo;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setStopno(String stopno) {
        this.stopno = stopno;
    }

    public void setTripclosedflag(int tripclosedflag) {
        this.tripclosedflag = tripclosedflag;
    }

    public void setDepotid(int depotid) {
        this.depotid = depotid;
    }

    public void setDepotname(String depotname) {
        this.depotname = depotname;
    }

    /**
     * Returns schTripstarttime (JSON sch_tripstarttime), not scheduleOriginDate;
     * getScheduleOriginDate reads tripdate.
     */
    public String getSchOriginDate() {
        return schTripstarttime;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public int getTripId() {
        return tripid;
    }

    public int getScheduleNo() {
        return scheduleNo;
    }

    public void setScheduleNo(int scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    public String getScheduleOriginDate() {
        return scheduleOriginDate;
    }


    /**
     * Builds a one-line dump with the prefix RaiseTicketData, JSON key names as labels and each
     * value in single quotes. Only part of the fields appear: positions, stop coordinates,
     * coverage and station fields, minBefore, alarmSet and several others are left out. Null
     * strings print as null and ints as numbers, so tripid 42 gives tripid = '42'.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("RaiseTicketData{")
                .append("distance = '").append(distance).append('\'')
                .append(",drivername = '").append(drivername).append('\'')
                .append(",sch_tripstartlocation = '").append(schTripstartlocation).append('\'')
                .append(",stopname = '").append(stopname).append('\'')
                .append(",bustypeid = '").append(bustypeid).append('\'')
                .append(",vehicleno = '").append(vehicleno).append('\'')
                .append(",eta = '").append(eta).append('\'')
                .append(",etd = '").append(etd).append('\'')
                .append(",sch_tripendtime = '").append(schTripendtime).append('\'')
                .append(",stopno = '").append(stopno).append('\'')
                .append(",schedule_no = '").append(scheduleNo).append('\'')
                .append(",actualarrivaltime = '").append(actualarrivaltime).append('\'')
                .append(",routename = '").append(routename).append('\'')
                .append(",routeno = '").append(routeno).append('\'')
                .append(",helplineno = '").append(helplineno).append('\'')
                .append(",trip_status = '").append(tripStatus).append('\'')
                .append(",scheluledarrivaltime = '").append(scheluledarrivaltime).append('\'')
                .append(",depotid = '").append(depotid).append('\'')
                .append(",sch_no = '").append(schNo).append('\'')
                .append(",tripid = '").append(tripid).append('\'')
                .append(",bustype = '").append(bustype).append('\'')
                .append(",modifiedon = '").append(modifiedon).append('\'')
                .append(",actualdeparturetime = '").append(actualdeparturetime).append('\'')
                .append(",routeid = '").append(routeid).append('\'')
                .append(",depotname = '").append(depotname).append('\'')
                .append(",sch_tripendlocation = '").append(schTripendlocation).append('\'')
                .append(",iscovered = '").append(iscovered).append('\'')
                .append(",sch_tripstarttime = '").append(schTripstarttime).append('\'')
                .append("}")
                .toString();
    }


}
