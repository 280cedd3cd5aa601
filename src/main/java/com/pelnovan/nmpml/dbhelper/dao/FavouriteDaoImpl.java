package com.pelnovan.nmpml.dbhelper.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FavouriteDaoImpl implements FavouriteDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __insertionAdapterOfFavouriteMaster;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public FavouriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);

    this.__insertionAdapterOfFavouriteMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
            // The subquery reuses the id of a row with the same eight fields, so OR REPLACE
            // overwrites that row. "=" never matches NULL, so a favourite with a null field never
            // finds its earlier row.
            return "INSERT OR REPLACE INTO FavouriteMaster (id, deviceId, favouritesTypeId, serviceType, routeNo, fromLocationName, toLocationName, fromLocationId, toLocationId, createdon, modifiedon) VALUES ((SELECT id from FavouriteMaster WHERE deviceId=? AND favouritesTypeId=? AND serviceType=? AND routeNo=? AND fromLocationName=? AND toLocationName=? AND fromLocationId=? AND toLocationId=?),?,?, ?, ?, ?,?,?,?, ?,?)";
          }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
            return "DELETE FROM FavouriteMaster WHERE id = ?";
          }
    };
  }
}
