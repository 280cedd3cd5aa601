package com.pelnovan.nmpml.dbhelper.dao;

import androidx.room.h;
import androidx.room.m;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentDaoImpl implements RecentDao {
  public final h __db;

  public final m __insertionAdapterOfRecentData;

  public RecentDaoImpl(h __db) {
    this.__db = __db;
    new AtomicBoolean(false);

    this.__insertionAdapterOfRecentData = new m(__db) {
      @Override
      public String b() {
            // The id lookup only matches rows whose servicetypeId is '0', so other service types
            // never reuse an earlier row's id. Lookup binds are deviceId then recentType, the
            // reverse of the column list.
            return "INSERT OR REPLACE INTO RecentDataMaster (id, recentType, deviceId, fromStationID, toStationID, fromStationName, serviceno, servicetypeId, toStationName,createdon, modifiedon) VALUES ((SELECT id from RecentDataMaster WHERE deviceId=? AND recentType=? AND servicetypeId='0' AND serviceno=? AND fromStationName=? AND toStationName=? AND fromStationID=? AND toStationID=?),?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
          }
    };
  }
}
