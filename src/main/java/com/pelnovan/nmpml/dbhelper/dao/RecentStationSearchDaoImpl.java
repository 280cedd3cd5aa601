/*
 * Holds the Room database and a prebuilt insertion adapter for RecentStationSearch rows, which
 * RecentStationDao's insert task uses directly.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import com.pelnovan.nmpml.api.bean.StationsList;

public final class RecentStationSearchDaoImpl implements RecentStationSearchDao {
  /**
   * The database the adapter writes to; callers open and close transactions on it around each use
   * of the adapter.
   */
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<StationsList> __insertionAdapterOfStationsList;


  public RecentStationSearchDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfStationsList = new androidx.room.EntityInsertionAdapter<StationsList>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind positions 1 to 5 below; OR REPLACE swaps out any existing
        // row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `RecentStationSearch` (`StationId`,`StationName`,`latitude`,`longitude`,`timeStampOfLastVisit`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, StationsList entity) {
        // Text fields become SQL NULL when absent, while latitude, longitude and
        // timeStampOfLastVisit are always bound as numbers.
        if (entity.getStationId() == null) {
          statement.bindNull(1);
        } else {
          String tmpStationId = entity.getStationId();
          statement.bindString(1, tmpStationId);
        }
        if (entity.getStationName() == null) {
          statement.bindNull(2);
        } else {
          String tmpStationName = entity.getStationName();
          statement.bindString(2, tmpStationName);
        }
        double tmp;
        tmp = entity.getLatitude();
        statement.bindDouble(3, tmp);
        double tmp_1;
        tmp_1 = entity.getLongitude();
        statement.bindDouble(4, tmp_1);
        long tmp_2;
        tmp_2 = entity.getTimeStampOfLastVisit();
        statement.bindLong(5, tmp_2);
      }
    };
  }



}
