/*
 * Holds a time-table listing result: status values (exception, message, rowcount, issuccess) plus
 * a list of TimeTable entries, each pairing an image id with a name and an image string; there are
 * only getters, so values arrive through the public fields.
 */
package com.pelnovan.nmpml.api.bean;

import java.util.ArrayList;

public class TimeTableModal {

    public String exception;
    public String message;
    public String rowcount;
    public boolean issuccess;

    /**
     * Starts as an empty list, so getData returns an empty list rather than null when nothing
     * assigns it.
     */
    public ArrayList<TimeTable> data=new ArrayList<TimeTable>();



    public ArrayList<TimeTable> getData() {
        return data;
    }


    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public String getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing TimeTableModal.
     */
    public class TimeTable {
        public String imageid;
        public String timetablename;
        public String timetableimage;

        public String getImageid() {
            return imageid;
        }

        public String getTimetableimage() {
            return timetableimage;
        }

        public String getTimetablename() {
            return timetablename;
        }
    }




}
