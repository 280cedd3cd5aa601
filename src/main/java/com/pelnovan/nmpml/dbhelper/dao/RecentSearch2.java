/*
 * Holds one RecentDataMaster row as public fields with no behaviour; unlike the defaulted fields,
 * id, serviceNo, createdon and modifiedon start null and stay so until a caller sets them.
 */
package com.pelnovan.nmpml.dbhelper.dao;

/**
 * One row of RecentDataMaster (schema in AppDatabase_Impl). recentType tells the kinds of recent
 * search apart; 1 is a service-number search. The ids start at 0 and servicetypeId at "0", so
 * InsertRecentDataTask can unbox them and its id lookup finds an earlier equal search.
 */
public class RecentSearch2 {
    public Integer id;
    public Integer recentType = 0;
    public Integer deviceId = 0;
    public Integer fromStationID = 0;
    public Integer toStationID = 0;
    public String fromStationName = "0";
    public String serviceNo;
    public String servicetypeId = "0";
    public String toStationName = "0";
    public String createdon;
    public String modifiedon;
}
