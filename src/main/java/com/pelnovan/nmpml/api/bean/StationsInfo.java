/*
 * Holds one route-and-station record as read from JSON by Gson: each public field is bound to a
 * payload key through its SerializedName annotation, and the getters and setters only read or
 * overwrite those same fields. Numeric keys land in primitives, names, dates and times stay as raw
 * strings, and several loosely typed keys are declared as Object so whatever JSON shape arrives is
 * kept. toString prints every field under its JSON key for logging.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class StationsInfo {

    /**
     * Gson fills primitive int and double fields only when the key carries a number; when the key
     * is missing or null the field keeps its default, so areaid reads 0 and a real value of 0
     * cannot be told apart from an absent one.
     */
    @SerializedName("areaid")
    public int areaid;
    /**
     * Billing distances stay exactly as sent; nothing here rounds them or relates billingdeadkm to
     * billingkm or totaldistance.
     */
    @SerializedName("billingdeadkm")
    public double billingdeadkm;
    @SerializedName("billingkm")
    public double billingkm;
    /**
     * Kept as the raw payload string; this class neither parses nor checks its format.
     */
    @SerializedName("color")
    public String color;
    @SerializedName("createdby")
    public int createdby;
    /**
     * Creation and modification stamps are plain text, so sorting them compares characters rather
     * than instants unless the caller parses them first.
     */
    @SerializedName("createdon")
    public String createdon;
    @SerializedName("depotid")
    public int depotid;
    @SerializedName("fromstation")
    public int fromstation;
    /**
     * A missing isconsider key leaves false, the same as an explicit false.
     */
    @SerializedName("isconsider")
    public boolean isconsider;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a number becomes a
     * Double (1 arrives as 1.0), text a String, true or false a Boolean, an array a List, a nested
     * object a Map, and null stays null. Callers must check the type with instanceof before
     * casting.
     */
    @SerializedName("isrevenue")
    public Object isrevenue;
    /**
     * Same Object rule as isrevenue; the hex names, routeservicetype, serviceNo, statecode and
     * states fields below behave the same way.
     */
    @SerializedName("istolltype")
    public Object istolltype;
    @SerializedName("modifiedby")
    public int modifiedby;
    @SerializedName("modifiedon")
    public String modifiedon;
    @SerializedName("route_english_hex")
    public Object routeEnglishHex;
    @SerializedName("route_guj_hex")
    public Object routeGujHex;
    @SerializedName("route_hindi_hex")
    public Object routeHindiHex;
    /**
     * The type text and routeTypeId are filled independently from the payload; this class never
     * keeps them in step.
     */
    @SerializedName("route_type")
    public String routeType;
    @SerializedName("route_type_id")
    public int routeTypeId;
    /**
     * routecode, routeid and routeno are three separate identifiers, each copied as sent with no
     * cross-check between them.
     */
    @SerializedName("routecode")
    public String routecode;
    @SerializedName("routeid")
    public int routeid;
    @SerializedName("routename")
    public String routename;
    /**
     * Each language name is its own field; an empty Gujarati or Hindi name does not fall back to
     * routename here.
     */
    @SerializedName("routename_guj")
    public String routenameGuj;
    @SerializedName("routename_hindi")
    public String routenameHindi;
    @SerializedName("routename_unicode")
    public String routenameUnicode;
    @SerializedName("routeno")
    public String routeno;
    @SerializedName("routeno_hex")
    public Object routenoHex;
    /**
     * Reads 0 when the payload has no value for routeparentid, by the primitive default rule
     * above.
     */
    @SerializedName("routeparentid")
    public int routeparentid;
    @SerializedName("routeservicetype")
    public Object routeservicetype;
    @SerializedName("service_no")
    public Object serviceNo;
    @SerializedName("statecode")
    public Object statecode;
    @SerializedName("states")
    public Object states;
    /**
     * An int here, while StationsList keeps its stationid as a String, so matching the two needs a
     * conversion.
     */
    @SerializedName("stationid")
    public int stationid;
    @SerializedName("stationname")
    public String stationname;
    @SerializedName("status")
    public String status;
    /**
     * fromstation and tostation are stored independently; nothing checks that they differ.
     */
    @SerializedName("tostation")
    public int tostation;
    /**
     * totaldistance is numeric but totaltime is text, so combining them, such as for a speed,
     * requires parsing totaltime first.
     */
    @SerializedName("totaldistance")
    public double totaldistance;
    @SerializedName("totaltime")
    public String totaltime;

    /**
     * Both shift values are free text copied straight from trip_shift1 and trip_shift2.
     */
    @SerializedName("trip_shift1")
    public String tripShift1;
    @SerializedName("trip_shift2")
    public String tripShift2;
    @SerializedName("zoneid")
    public int zoneid;

    /**
     * Gson binds JSON to the fields themselves, not to these accessors, so renaming or changing a
     * getter or setter does not change what is read or written; only the SerializedName values do.
     */
    public int getAreaid() {
        return areaid;
    }

    public double getBillingdeadkm() {
        return billingdeadkm;
    }

    public double getBillingkm() {
        return billingkm;
    }

    public String getColor() {
        return color;
    }

    public int getCreatedby() {
        return createdby;
    }

    public String getCreatedon() {
        return createdon;
    }

    public int getDepotid() {
        return depotid;
    }

    public int getFromstation() {
        return fromstation;
    }

    public Object getIsrevenue() {
        return isrevenue;
    }

    public Object getIstolltype() {
        return istolltype;
    }

    public int getModifiedby() {
        return modifiedby;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public Object getRouteEnglishHex() {
        return routeEnglishHex;
    }

    public Object getRouteGujHex() {
        return routeGujHex;
    }

    public Object getRouteHindiHex() {
        return routeHindiHex;
    }

    public String getRouteType() {
        return routeType;
    }

    public int getRouteTypeId() {
        return routeTypeId;
    }

    public String getRoutecode() {
        return routecode;
    }

    public int getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public String getRoutenameGuj() {
        return routenameGuj;
    }

    public String getRoutenameHindi() {
        return routenameHindi;
    }

    public String getRoutenameUnicode() {
        return routenameUnicode;
    }

    public String getRouteno() {
        return routeno;
    }

    public Object getRoutenoHex() {
        return routenoHex;
    }

    public int getRouteparentid() {
        return routeparentid;
    }

    public Object getRouteservicetype() {
        return routeservicetype;
    }

    public Object getServiceNo() {
        return serviceNo;
    }

    public Object getStatecode() {
        return statecode;
    }

    public Object getStates() {
        return states;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public String getStatus() {
        return status;
    }

    public int getTostation() {
        return tostation;
    }

    public double getTotaldistance() {
        return totaldistance;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public String getTripShift1() {
        return tripShift1;
    }

    public String getTripShift2() {
        return tripShift2;
    }

    public int getZoneid() {
        return zoneid;
    }

    /**
     * The is prefix on a field already starting with is gives isIsconsider, so bean-style tools
     * that go by accessors see a property named isconsider.
     */
    public boolean isIsconsider() {
        return isconsider;
    }

    /**
     * Setters store the argument as given, with no range or null checks, so negative ids or null
     * strings are accepted.
     */
    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setBillingdeadkm(double billingdeadkm) {
        this.billingdeadkm = billingdeadkm;
    }

    public void setBillingkm(double billingkm) {
        this.billingkm = billingkm;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setDepotid(int depotid) {
        this.depotid = depotid;
    }

    public void setFromstation(int fromstation) {
        this.fromstation = fromstation;
    }

    public void setIsconsider(boolean isconsider) {
        this.isconsider = isconsider;
    }

    public void setIsrevenue(Object isrevenue) {
        this.isrevenue = isrevenue;
    }

    public void setIstolltype(Object istolltype) {
        this.istolltype = istolltype;
    }

    public void setModifiedby(int modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setRouteEnglishHex(Object routeEnglishHex) {
        this.routeEnglishHex = routeEnglishHex;
    }

    public void setRouteGujHex(Object routeGujHex) {
        this.routeGujHex = routeGujHex;
    }

    public void setRouteHindiHex(Object routeHindiHex) {
        this.routeHindiHex = routeHindiHex;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setRouteTypeId(int routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public void setRoutecode(String routecode) {
        this.routecode = routecode;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public void setRoutenameGuj(String routenameGuj) {
        this.routenameGuj = routenameGuj;
    }

    public void setRoutenameHindi(String routenameHindi) {
        this.routenameHindi = routenameHindi;
    }

    public void setRoutenameUnicode(String routenameUnicode) {
        this.routenameUnicode = routenameUnicode;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public void setRoutenoHex(Object routenoHex) {
        this.routenoHex = routenoHex;
    }

    public void setRouteparentid(int routeparentid) {
        this.routeparentid = routeparentid;
    }

    public void setRouteservicetype(Object routeservicetype) {
        this.routeservicetype = routeservicetype;
    }

    public void setServiceNo(Object serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setStatecode(Object statecode) {
        this.statecode = statecode;
    }

    public void setStates(Object states) {
        this.states = states;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTostation(int tostation) {
        this.tostation = tostation;
    }

    public void setTotaldistance(double totaldistance) {
        this.totaldistance = totaldistance;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public void setTripShift1(String tripShift1) {
        this.tripShift1 = tripShift1;
    }

    public void setTripShift2(String tripShift2) {
        this.tripShift2 = tripShift2;
    }

    public void setZoneid(int zoneid) {
        this.zoneid = zoneid;
    }

    /**
     * Lists all fields under their JSON keys rather than Java names, each in single quotes, after
     * a fixed label and in an order unrelated to declaration. Object fields print through their
     * own toString, so a numeric isrevenue of 1 shows as '1.0' and an absent one as 'null'.
     */
    @Override
    public String toString() {
        return "RaiseTicketData{" +
                "fromstation = '" + fromstation + '\'' +
                ",color = '" + color + '\'' +
                ",trip_shift2 = '" + tripShift2 + '\'' +
                ",tostation = '" + tostation + '\'' +
                ",trip_shift1 = '" + tripShift1 + '\'' +
                ",statecode = '" + statecode + '\'' +
                ",routeservicetype = '" + routeservicetype + '\'' +
                ",states = '" + states + '\'' +
                ",totaldistance = '" + totaldistance + '\'' +
                ",areaid = '" + areaid + '\'' +
                ",billingdeadkm = '" + billingdeadkm +
                '\'' + ",routename_hindi = '" + routenameHindi + '\'' +
                ",route_hindi_hex = '" + routeHindiHex + '\'' +
                ",createdby = '" + createdby + '\'' +
                ",route_type = '" + routeType + '\'' +
                ",routename = '" + routename + '\'' +
                ",routeno = '" + routeno + '\'' +
                ",routename_unicode = '" + routenameUnicode + '\'' +
                ",isconsider = '" + isconsider + '\'' +
                ",route_guj_hex = '" + routeGujHex + '\'' +
                ",route_type_id = '" + routeTypeId + '\'' +
                ",billingkm = '" + billingkm + '\'' +
                ",depotid = '" + depotid + '\'' +
                ",stationname = '" + stationname + '\'' +
                ",createdon = '" + createdon + '\'' +
                ",modifiedon = '" + modifiedon + '\'' +
                ",istolltype = '" + istolltype + '\'' +
                ",routeid = '" + routeid + '\'' +
                ",routecode = '" + routecode + '\'' +
                ",totaltime = '" + totaltime + '\'' +
                ",routeno_hex = '" + routenoHex + '\'' +
                ",isrevenue = '" + isrevenue + '\'' +
                ",routename_guj = '" + routenameGuj + '\'' +
                ",zoneid = '" + zoneid + '\'' +
                ",routeparentid = '" + routeparentid + '\'' +
                ",service_no = '" + serviceNo + '\'' +
                ",modifiedby = '" + modifiedby + '\'' +
                ",route_english_hex = '" + routeEnglishHex + '\'' +
                ",stationid = '" + stationid + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
