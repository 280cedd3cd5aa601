/*
 * Builds, once per database, the two statements StopCodeRepository runs against the StopCode
 * table: an INSERT OR REPLACE adapter for StopCodeModel rows and a shared statement that deletes
 * every row.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import com.pelnovan.nmpml.api.bean.StopCodeModel;

public final class StopCodeDaoImpl implements StopCodeDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<StopCodeModel> __insertionAdapterOfStopCodeModel;

  public final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public StopCodeDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopCodeModel = new androidx.room.EntityInsertionAdapter<StopCodeModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound srNumber of 0 into NULL, so an unset number is stored as NULL,
        // while any other value, such as 7, is kept as given.
        return "INSERT OR REPLACE INTO `StopCode` (`srNumber`,`stationid`,`stationname`,`stationcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, StopCodeModel entity) {
        statement.bindLong(1, entity.getSrNumber());
        statement.bindLong(2, entity.getStationid());
        if (entity.getStationname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStationname());
        }
        if (entity.getStationcode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStationcode());
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and lends that same statement out through
    // acquire and release.
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From StopCode";
        return _query;
      }
    };
  }




}
