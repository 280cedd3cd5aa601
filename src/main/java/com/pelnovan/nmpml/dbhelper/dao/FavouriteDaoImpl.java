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
            // overwrites that row. "IS" also matches NULL, so a favourite with a null field still
            // finds its earlier row.
            return "INSERT OR REPLACE INTO FavouriteMaster (id, deviceId, favouritesTypeId, serviceType, routeNo, fromLocationName, toLocationName, fromLocationId, toLocationId, createdon, modifiedon) VALUES ((SELECT id from FavouriteMaster WHERE deviceId IS ? AND favouritesTypeId IS ? AND serviceType IS ? AND routeNo IS ? AND fromLocationName IS ? AND toLocationName IS ? AND fromLocationId IS ? AND toLocationId IS ?),?,?, ?, ?, ?,?,?,?, ?,?)";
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
