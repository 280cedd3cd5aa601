/*
 * Response listing raised tickets. Each RaiseTicketData is both a Gson-mapped ticket record and an
 * ExpandableGroup of RaiseticketdetailsmodelItem, so a ticket can serve as a group whose children
 * are detail items. Gson fills the ticket fields from mostly lower-case JSON keys, and the detail
 * rows arrive under "raiseticketdetailsmodel". The group's own title and items come only from the
 * constructor, and nothing here copies raiseticketdetailsmodel into them.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;

import java.util.List;

public class GetRaiseTicketResponse extends BaseResponse {

    /**
     * Null when the "data" key is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    public List<RaiseTicketData> data;

    public List<RaiseTicketData> getData() {
        return data;
    }

    public void setData(List<RaiseTicketData> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an outer GetRaiseTicketResponse. With no no-arg
     * constructor, Gson allocates instances without running any constructor, so state that
     * super(title, items) would set is missing on deserialized tickets unless JSON keys fill it.
     */
    public static class RaiseTicketData extends ExpandableGroup<RaiseticketdetailsmodelItem> {

        /**
         * The only way shown to give the group a title and children; Java requires the super call
         * to come first.
         */
        public RaiseTicketData(String title, List<RaiseticketdetailsmodelItem> items) {
            super(title, items);
        }

        /**
         * Declared as Object because no fixed type is imposed, so Gson picks the runtime type: a
         * JSON number such as 12 arrives as Double 12.0, a string as String, and null as null.
         * subCateID, documentPath, documentBase64 and remarks behave the same way.
         */
        @SerializedName("busid")
        public Object busid;

        /**
         * The field name differs from the key "busno"; getBusNo reads it, and there is no matching
         * setter.
         */
        @SerializedName("busno")
        public String busNo;

        @SerializedName("criticalityname")
        public String criticalityname;

        /**
         * Primitive int ids read as 0 when the key is missing or null, while a non-numeric string
         * makes Gson throw during parsing. The same holds for every int field below.
         */
        @SerializedName("forwardtoid")
        public int forwardtoid;

        @SerializedName("ticketstatusid")
        public int ticketstatusid;

        /**
         * Dates and times are kept as raw strings with no parsing, so their format is whatever the
         * server sends; closedate, incidentDate and totaltime are handled the same way.
         */
        @SerializedName("opendate")
        public String opendate;

        @SerializedName("subticketcount")
        public int subticketcount;

        @SerializedName("userid")
        public int userid;

        @SerializedName("itemid")
        public int itemid;

        @SerializedName("closeremarks")
        public String closeremarks;

        @SerializedName("statusid")
        public int statusid;

        @SerializedName("srno")
        public int srno;

        @SerializedName("modulename")
        public String modulename;

        @SerializedName("filenames")
        public String filenames;

        @SerializedName("onbehalfofname")
        public String onbehalfofname;

        @SerializedName("complaineremailid")
        public String complaineremailid;

        @SerializedName("ticketid")
        public int ticketid;

        @SerializedName("subCateID")
        public Object subCateID;

        @SerializedName("categorymasterid")
        public int categorymasterid;

        @SerializedName("closedate")
        public String closedate;

        /**
         * Kept as a String rather than a boolean, so callers compare it against the server's text
         * values.
         */
        @SerializedName("forwardflag")
        public String forwardflag;

        @SerializedName("itemname")
        public String itemname;

        @SerializedName("complainermobileno")
        public String complainermobileno;

        @SerializedName("depotid")
        public int depotid;

        @SerializedName("statusname")
        public String statusname;

        @SerializedName("complaineraddress")
        public String complaineraddress;

        @SerializedName("ticketcode")
        public String ticketcode;

        @SerializedName("problemdescription")
        public String problemdescription;

        @SerializedName("complainername")
        public String complainername;

        /**
         * The detail children as sent by the server, kept separately from any items passed to the
         * constructor.
         */
        @SerializedName("raiseticketdetailsmodel")
        public List<RaiseticketdetailsmodelItem> raiseticketdetailsmodel;
        @SerializedName("priorityid")
        public int priorityid;

        @SerializedName("priorityname")
        public String priorityname;

        @SerializedName("routeid")
        public int routeid;

        @SerializedName("totaltime")
        public String totaltime;

        /**
         * The key uses an underscore, "document_path", and toString labels the value the same way.
         */
        @SerializedName("document_path")
        public Object documentPath;

        @SerializedName("categoryname")
        public String categoryname;

        /**
         * toString concatenates this value in full, so the resulting string grows with it.
         */
        @SerializedName("documentBase64")
        public Object documentBase64;

        @SerializedName("divisionid")
        public int divisionid;

        @SerializedName("moduleid")
        public int moduleid;

        @SerializedName("ticketgeneratedby")
        public String ticketgeneratedby;

        @SerializedName("criticalitymasterid")
        public int criticalitymasterid;


        @SerializedName("fullFilePath")
        public String fullFilePath;

        /**
         * An int flag rather than a boolean, read from lower-case key "isaccepted".
         */
        @SerializedName("isaccepted")
        public int isAccepted;

        @SerializedName("incidentdate")
        public String incidentDate;

        @SerializedName("remarks")
        public Object remarks;

        /**
         * "IsTimeExpired" and "IsMaxReopened" are capitalised, unlike the other keys, and Gson
         * matching is case-sensitive, so a key such as "istimeexpired" would leave the field at 0.
         * Note also that field isMaxReOpen maps to key "IsMaxReopened".
         */
        @SerializedName("IsTimeExpired")
        public int isTimeExpired;

        @SerializedName("IsMaxReopened")
        public int isMaxReOpen;


        /**
         * stationName and routeName read lower-case keys "stationname" and "routename" despite
         * their camel-case field names.
         */
        @SerializedName("stationname")
        public String stationName;

        @SerializedName("routename")
        public String routeName;

        /**
         * Of the accessors below, busNo, incidentDate, stationName, routeName, fullFilePath,
         * isAccepted, isTimeExpired and isMaxReOpen have getters only, so those values change only
         * through Gson or direct writes to the public fields.
         */
        public String getBusNo() {
            return busNo;
        }

        public String getIncidentDate() {
            return incidentDate;
        }

        public String getStationName() {
            return stationName;
        }

        public String getRouteName() {
            return routeName;
        }

        /**
         * Returns the raw Object, so callers must check its runtime type, for example Double when
         * the JSON held a number.
         */
        public Object getBusid() {
            return busid;
        }

        public String getCriticalityname() {
            return criticalityname;
        }

        public int getForwardtoid() {
            return forwardtoid;
        }

        public int getTicketstatusid() {
            return ticketstatusid;
        }

        public String getOpendate() {
            return opendate;
        }

        public int getSubticketcount() {
            return subticketcount;
        }

        public int getUserid() {
            return userid;
        }

        public int getItemid() {
            return itemid;
        }

        public String getCloseremarks() {
            return closeremarks;
        }

        public int getStatusid() {
            return statusid;
        }

        public int getSrno() {
            return srno;
        }

        public String getModulename() {
            return modulename;
        }

        public String getFilenames() {
            return filenames;
        }

        public String getOnbehalfofname() {
            return onbehalfofname;
        }

        public String getComplaineremailid() {
            return complaineremailid;
        }

        public int getTicketid() {
            return ticketid;
        }

        public Object getSubCateID() {
            return subCateID;
        }

        public int getCategorymasterid() {
            return categorymasterid;
        }

        public String getClosedate() {
            return closedate;
        }

        public String getForwardflag() {
            return forwardflag;
        }

        public String getItemname() {
            return itemname;
        }

        public String getComplainermobileno() {
            return complainermobileno;
        }

        public int getDepotid() {
            return depotid;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getComplaineraddress() {
            return complaineraddress;
        }

        public String getTicketcode() {
            return ticketcode;
        }

        public String getProblemdescription() {
            return problemdescription;
        }

        public String getComplainername() {
            return complainername;
        }

        /**
         * Returns the list Gson built, not the group's constructor items.
         */
        public List<RaiseticketdetailsmodelItem> getRaiseticketdetailsmodel() {
            return raiseticketdetailsmodel;
        }

        public int getPriorityid() {
            return priorityid;
        }

        public String getPriorityname() {
            return priorityname;
        }

        public int getRouteid() {
            return routeid;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public Object getDocumentPath() {
            return documentPath;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public Object getDocumentBase64() {
            return documentBase64;
        }

        public int getDivisionid() {
            return divisionid;
        }

        public int getModuleid() {
            return moduleid;
        }

        public String getTicketgeneratedby() {
            return ticketgeneratedby;
        }

        public Object getRemarks() {
            return remarks;
        }

        public int getCriticalitymasterid() {
            return criticalitymasterid;
        }

        /**
         * Returns the raw int; nothing here turns it into a boolean, so callers must compare it
         * against the server's flag values, and likewise for getIsMaxReOpen and getIsAccepted.
         */
        public int getIsTimeExpired() {
            return isTimeExpired;
        }

        public int getIsMaxReOpen() {
            return isMaxReOpen;
        }

        public String getFullFilePath() {
            return fullFilePath;
        }

        public int getIsAccepted() {
            return isAccepted;
        }

        public void setBusid(Object busid) {
            this.busid = busid;
        }

        public void setCriticalityname(String criticalityname) {
            this.criticalityname = criticalityname;
        }

        public void setForwardtoid(int forwardtoid) {
            this.forwardtoid = forwardtoid;
        }

        public void setTicketstatusid(int ticketstatusid) {
            this.ticketstatusid = ticketstatusid;
        }

        public void setOpendate(String opendate) {
            this.opendate = opendate;
        }

        public void setSubticketcount(int subticketcount) {
            this.subticketcount = subticketcount;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public void setCloseremarks(String closeremarks) {
            this.closeremarks = closeremarks;
        }

        public void setStatusid(int statusid) {
            this.statusid = statusid;
        }

        public void setSrno(int srno) {
            this.srno = srno;
        }

        public void setModulename(String modulename) {
            this.modulename = modulename;
        }

        public void setFilenames(String filenames) {
            this.filenames = filenames;
        }

        public void setOnbehalfofname(String onbehalfofname) {
            this.onbehalfofname = onbehalfofname;
        }

        public void setComplaineremailid(String complaineremailid) {
            this.complaineremailid = complaineremailid;
        }

        public void setTicketid(int ticketid) {
            this.ticketid = ticketid;
        }

        public void setSubCateID(Object subCateID) {
            this.subCateID = subCateID;
        }

        public void setCategorymasterid(int categorymasterid) {
            this.categorymasterid = categorymasterid;
        }

        public void setClosedate(String closedate) {
            this.closedate = closedate;
        }

        public void setForwardflag(String forwardflag) {
            this.forwardflag = forwardflag;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public void setComplainermobileno(String complainermobileno) {
            this.complainermobileno = complainermobileno;
        }

        public void setDepotid(int depotid) {
            this.depotid = depotid;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public void setComplaineraddress(String complaineraddress) {
            this.complaineraddress = complaineraddress;
        }

        public void setTicketcode(String ticketcode) {
            this.ticketcode = ticketcode;
        }

        public void setProblemdescription(String problemdescription) {
            this.problemdescription = problemdescription;
        }

        public void setComplainername(String complainername) {
            this.complainername = complainername;
        }

        /**
         * Replaces only this field's reference; the ExpandableGroup items given at construction
         * are not touched.
         */
        public void setRaiseticketdetailsmodel(List<RaiseticketdetailsmodelItem> raiseticketdetailsmodel) {
            this.raiseticketdetailsmodel = raiseticketdetailsmodel;
        }

        public void setPriorityid(int priorityid) {
            this.priorityid = priorityid;
        }

        public void setPriorityname(String priorityname) {
            this.priorityname = priorityname;
        }

        public void setRouteid(int routeid) {
            this.routeid = routeid;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public void setDocumentPath(Object documentPath) {
            this.documentPath = documentPath;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public void setDocumentBase64(Object documentBase64) {
            this.documentBase64 = documentBase64;
        }

        public void setDivisionid(int divisionid) {
            this.divisionid = divisionid;
        }

        public void setModuleid(int moduleid) {
            this.moduleid = moduleid;
        }

        public void setTicketgeneratedby(String ticketgeneratedby) {
            this.ticketgeneratedby = ticketgeneratedby;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setCriticalitymasterid(int criticalitymasterid) {
            this.criticalitymasterid = criticalitymasterid;
        }

        /**
         * Wraps every listed value in quotes, so an int 0 prints as '0' and a null field as
         * 'null', and the detail list prints through its own toString. It leaves out busNo,
         * incidentDate, stationName, routeName, fullFilePath, isAccepted, isTimeExpired and
         * isMaxReOpen.
         */
        @Override
        public String toString() {
            return "RaiseTicketData{" +
                    "busid = '" + busid + '\'' +
                    ",criticalityname = '" + criticalityname + '\'' +
                    ",forwardtoid = '" + forwardtoid + '\'' +
                    ",ticketstatusid = '" + ticketstatusid + '\'' +
                    ",opendate = '" + opendate + '\'' +
                    ",subticketcount = '" + subticketcount + '\'' +
                    ",userid = '" + userid + '\'' +
                    ",itemid = '" + itemid + '\'' +
                    ",closeremarks = '" + closeremarks + '\'' +
                    ",statusid = '" + statusid + '\'' +
                    ",srno = '" + srno + '\'' +
                    ",modulename = '" + modulename + '\'' +
                    ",filenames = '" + filenames + '\'' +
                    ",onbehalfofname = '" + onbehalfofname + '\'' +
                    ",complaineremailid = '" + complaineremailid + '\'' +
                    ",ticketid = '" + ticketid + '\'' +
                    ",subCateID = '" + subCateID + '\'' +
                    ",categorymasterid = '" + categorymasterid + '\'' +
                    ",closedate = '" + closedate + '\'' +
                    ",forwardflag = '" + forwardflag + '\'' +
                    ",itemname = '" + itemname + '\'' +
                    ",complainermobileno = '" + complainermobileno + '\'' +
                    ",depotid = '" + depotid + '\'' +
                    ",statusname = '" + statusname + '\'' +
                    ",complaineraddress = '" + complaineraddress + '\'' +
                    ",ticketcode = '" + ticketcode + '\'' +
                    ",problemdescription = '" + problemdescription + '\'' +
                    ",complainername = '" + complainername + '\'' +
                    ",raiseticketdetailsmodel = '" + raiseticketdetailsmodel + '\'' +
                    ",priorityid = '" + priorityid + '\'' +
                    ",priorityname = '" + priorityname + '\'' +
                    ",routeid = '" + routeid + '\'' +
                    ",totaltime = '" + totaltime + '\'' +
                    ",document_path = '" + documentPath + '\'' +
                    ",categoryname = '" + categoryname + '\'' +
                    ",documentBase64 = '" + documentBase64 + '\'' +
                    ",divisionid = '" + divisionid + '\'' +
                    ",moduleid = '" + moduleid + '\'' +
                    ",ticketgeneratedby = '" + ticketgeneratedby + '\'' +
                    ",remarks = '" + remarks + '\'' +
                    ",criticalitymasterid = '" + criticalitymasterid + '\'' +
                    "}";
        }

    }
}
