/*
 * Holds the shared insert-or-replace statement for RecentDataMaster, built by Room's
 * SharedSQLiteStatement from createQuery. The statement takes 17 arguments: seven for the id
 * lookup and ten for the row itself.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentDaoImpl implements RecentDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __insertionAdapterOfRecentData;

  public RecentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);

    this.__insertionAdapterOfRecentData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
            // The lookup uses = rather than IS and fixes servicetypeId to '0', so rows with a NULL
            // key field or another service type are never found and id stays NULL. In the lookup
            // deviceId comes before recentType, the reverse of the column list.
            return "INSERT OR REPLACE INTO RecentDataMaster (id, recentType, deviceId, fromStationID, toStationID, fromStationName, serviceno, servicetypeId, toStationName,createdon, modifiedon) VALUES ((SELECT id from RecentDataMaster WHERE deviceId=? AND recentType=? AND servicetypeId='0' AND serviceno=? AND fromStationName=? AND toStationName=? AND fromStationID=? AND toStationID=?),?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
          }
    };
  }
}
