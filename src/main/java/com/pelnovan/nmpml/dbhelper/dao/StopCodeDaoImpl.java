package com.pelnovan.nmpml.dbhelper.dao;

import com.pelnovan.nmpml.api.bean.StopCodeModel;

public final class StopCodeDaoImpl implements StopCodeDao {
  public final androidx.room.h __db;

  public final androidx.room.b<StopCodeModel> __insertionAdapterOfStopCodeModel;

  public final androidx.room.m deleteAllStatement;

  public StopCodeDaoImpl(androidx.room.h __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopCodeModel = new androidx.room.b<StopCodeModel>(__db) {
      @Override
      public String b() {
        // nullif stores an srNumber of 0 as NULL, so 0 means no number was given: 0 becomes NULL,
        // 12 stays 12. A row that conflicts on a unique key is replaced.
        return "INSERT OR REPLACE INTO `StopCode` (`srNumber`,`stationid`,`stationname`,`stationcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void d(androidx.sqlite.db.framework.f statement, StopCodeModel entity) {
        statement.b.bindLong(1, entity.getSrNumber());
        statement.b.bindLong(2, entity.getStationid());
        if (entity.getStationname() == null) {
          statement.b.bindNull(3);
        } else {
          statement.b.bindString(3, entity.getStationname());
        }
        if (entity.getStationcode() == null) {
          statement.b.bindNull(4);
        } else {
          statement.b.bindString(4, entity.getStationcode());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.m(__db) {
      @Override
      public String b() {
        // Removes every row of StopCode.
        final String _query = "Delete From StopCode";
        return _query;
      }
    };
  }




}
