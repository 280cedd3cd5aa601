/*
 * Concrete implementation of AppDatabase that Room drives at version 1 over four tables:
 * FavouriteMaster, RecentDataMaster, StopCode and RecentStationSearch. createOpenHelper wraps a
 * RoomOpenHelper delegate. That delegate creates the tables on a new file and checks an existing
 * file's columns against the expected layout. It also stores the open database in mDatabase and
 * starts the invalidation tracker before forwarding lifecycle events to any registered mCallbacks.
 * clearAllTables empties the four tables in a single transaction. Each DAO getter builds its
 * implementation once, under a lock on this database, and caches it in a volatile field.
 */
package com.pelnovan.nmpml.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelnovan.nmpml.dbhelper.dao.FavouriteDao;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDaoImpl;
import com.pelnovan.nmpml.dbhelper.dao.RecentDao;
import com.pelnovan.nmpml.dbhelper.dao.RecentDaoImpl;
import com.pelnovan.nmpml.dbhelper.dao.RecentStationSearchDao;
import com.pelnovan.nmpml.dbhelper.dao.RecentStationSearchDaoImpl;
import com.pelnovan.nmpml.dbhelper.dao.StopCodeDao;
import com.pelnovan.nmpml.dbhelper.dao.StopCodeDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in the getter sees a DAO that another thread fully
     * built inside the synchronized block.
     */
    public volatile FavouriteDao favouriteMasterDao;

    public volatile RecentDao recentDataDao;

    public volatile RecentStationSearchDao stopCodeDao;

    public volatile StopCodeDao recentStationDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so only
        // the four named tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created in createAllTables. A write to any of them
        // notifies observers registered with the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavouriteMaster","RecentDataMaster","StopCode","RecentStationSearch");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version. The two strings after the delegate are
        // the identity hash and the legacy hash, which RoomOpenHelper compares with the value
        // stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS leaves existing tables untouched. Each column definition here must
                // agree with what onValidateSchema expects, or a later open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `favouritesTypeID` INTEGER, `fromLocationId` INTEGER, `toLocationId` INTEGER, `serviceType` TEXT, `routeNo` TEXT, `fromLocationName` TEXT, `toLocationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentDataMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentType` INTEGER, `deviceId` INTEGER, `fromStationID` INTEGER, `toStationID` INTEGER, `fromStationName` TEXT, `serviceNo` TEXT, `servicetypeId` TEXT, `toStationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StopCode` (`srNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationid` INTEGER NOT NULL, `stationname` TEXT, `stationcode` TEXT)");
                // Unlike the other three tables, RecentStationSearch has a caller-supplied TEXT
                // primary key rather than an autoincrement integer.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentStationSearch` (`StationId` TEXT NOT NULL, `StationName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeStampOfLastVisit` INTEGER NOT NULL, PRIMARY KEY(`StationId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row, so the stored identity
                // hash is overwritten rather than duplicated.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ae2d869126ca7acd796cf3be250910')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops all four app tables. room_master_table is not dropped and is overwritten
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `FavouriteMaster`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentDataMaster`");
                _db.execSQL("DROP TABLE IF EXISTS `StopCode`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentStationSearch`");
                // mCallbacks is null-checked because the builder may register no callbacks. Each
                // registered callback is told that a destructive migration happened.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after the tables exist, so callbacks see the full schema on a newly created
                // file.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker is set up before user
                // callbacks run, so code in their onOpen can already rely on change tracking.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a type, a not-null flag and a primary-key position,
                // with 0 meaning not part of the key. For example, id is INTEGER, not null, at key
                // position 1, while deviceID is nullable at position 0.
                final HashMap<String, TableInfo.Column> _columnsFavouriteMaster = new HashMap<String, TableInfo.Column>(11);
                _columnsFavouriteMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFavouriteMaster.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("favouritesTypeID", new TableInfo.Column("favouritesTypeID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationId", new TableInfo.Column("fromLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationId", new TableInfo.Column("toLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("routeNo", new TableInfo.Column("routeNo", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationName", new TableInfo.Column("fromLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationName", new TableInfo.Column("toLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteMaster = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavouriteMaster = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavouriteMaster = new TableInfo("FavouriteMaster", _columnsFavouriteMaster, _foreignKeysFavouriteMaster, _indicesFavouriteMaster);
                // TableInfo.read reads the table as it actually exists. equals compares its
                // columns, foreign keys and indices with the expected ones. On the first mismatch
                // the method returns a failure with both layouts, the remaining tables are not
                // checked, and RoomOpenHelper refuses to open the database.
                final TableInfo _existingFavouriteMaster = TableInfo.read(_db, "FavouriteMaster");
                if (! _infoFavouriteMaster.equals(_existingFavouriteMaster)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavouriteMaster(com.pelnovan.nmpml.api.bean.FavouriteMaster).\n"
                            + " Expected:\n" + _infoFavouriteMaster + "\n"
                            + " Found:\n" + _existingFavouriteMaster);
                }
                // Same check for RecentDataMaster, with the same eleven-column layout shape as
                // FavouriteMaster but different column names.
                final HashMap<String, TableInfo.Column> _columnsRecentDataMaster = new HashMap<String, TableInfo.Column>(11);
                _columnsRecentDataMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecentDataMaster.put("recentType", new TableInfo.Column("recentType", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationID", new TableInfo.Column("fromStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationID", new TableInfo.Column("toStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationName", new TableInfo.Column("fromStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("serviceNo", new TableInfo.Column("serviceNo", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("servicetypeId", new TableInfo.Column("servicetypeId", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationName", new TableInfo.Column("toStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDataMaster = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentDataMaster = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentDataMaster = new TableInfo("RecentDataMaster", _columnsRecentDataMaster, _foreignKeysRecentDataMaster, _indicesRecentDataMaster);
                final TableInfo _existingRecentDataMaster = TableInfo.read(_db, "RecentDataMaster");
                if (! _infoRecentDataMaster.equals(_existingRecentDataMaster)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentDataMaster(com.pelnovan.nmpml.dbhelper.dao.RecentDataMaster).\n"
                            + " Expected:\n" + _infoRecentDataMaster + "\n"
                            + " Found:\n" + _existingRecentDataMaster);
                }
                final HashMap<String, TableInfo.Column> _columnsStopCode = new HashMap<String, TableInfo.Column>(4);
                _columnsStopCode.put("srNumber", new TableInfo.Column("srNumber", "INTEGER", true, 1, null, 1));
                // stationid is not null even though it is not part of the key, so a row without it
                // fails the schema.
                _columnsStopCode.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 0, null, 1));
                _columnsStopCode.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, 1));
                _columnsStopCode.put("stationcode", new TableInfo.Column("stationcode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStopCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStopCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStopCode = new TableInfo("StopCode", _columnsStopCode, _foreignKeysStopCode, _indicesStopCode);
                final TableInfo _existingStopCode = TableInfo.read(_db, "StopCode");
                if (! _infoStopCode.equals(_existingStopCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "StopCode(com.pelnovan.nmpml.api.bean.StopCodeModel).\n"
                            + " Expected:\n" + _infoStopCode + "\n"
                            + " Found:\n" + _existingStopCode);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentStationSearch = new HashMap<String, TableInfo.Column>(5);
                _columnsRecentStationSearch.put("StationId", new TableInfo.Column("StationId", "TEXT", true, 1, null, 1));
                _columnsRecentStationSearch.put("StationName", new TableInfo.Column("StationName", "TEXT", false, 0, null, 1));
                // latitude, longitude and timeStampOfLastVisit are not null. Only StationName may
                // be null in this table.
                _columnsRecentStationSearch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("timeStampOfLastVisit", new TableInfo.Column("timeStampOfLastVisit", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentStationSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentStationSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentStationSearch = new TableInfo("RecentStationSearch", _columnsRecentStationSearch, _foreignKeysRecentStationSearch, _indicesRecentStationSearch);
                final TableInfo _existingRecentStationSearch = TableInfo.read(_db, "RecentStationSearch");
                if (! _infoRecentStationSearch.equals(_existingRecentStationSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentStationSearch(com.pelnovan.nmpml.api.bean.StationsList).\n"
                            + " Expected:\n" + _infoRecentStationSearch + "\n"
                            + " Found:\n" + _existingRecentStationSearch);
                }
                // Reached only when all four tables matched exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "e4ae2d869126ca7acd796cf3be250910", "7ec7ecafa72429ae20260cc238a192e8");
        // The configuration carries the file name and the RoomOpenHelper callback. Creation,
        // migration and validation therefore happen when the returned helper first opens the
        // database, not here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Same steps as PrepopulateDatabase_Impl.clearAllTables, over this database's four tables.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure part-way leaves every table as
            // it was.
            super.beginTransaction();
            // The deletion order does not matter because the schema declares no foreign keys, as
            // the empty foreign-key sets in onValidateSchema show.
            _db.execSQL("DELETE FROM `FavouriteMaster`");
            _db.execSQL("DELETE FROM `RecentDataMaster`");
            _db.execSQL("DELETE FROM `StopCode`");
            _db.execSQL("DELETE FROM `RecentStationSearch`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws. Without setTransactionSuccessful it
            // rolls the deletes back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open. Otherwise it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FavouriteDao getFavouriteMasterDao() {
        // Fast path without locking. Once the field is set, later calls return it directly.
        if (favouriteMasterDao != null) {
            return favouriteMasterDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock, because two threads can both see null before either
                // one enters the block. This ensures only one FavouriteDaoImpl is ever stored.
                if(favouriteMasterDao == null) {
                    favouriteMasterDao = new FavouriteDaoImpl(this);
                }
                return favouriteMasterDao;
            }
        }
    }

    @Override
    public RecentDao getRecentDataDao() {
        // Same lazy, locked creation as getFavouriteMasterDao, building a RecentDaoImpl on first
        // use.
        if (recentDataDao != null) {
            return recentDataDao;
        } else {
            synchronized(this) {
                if(recentDataDao == null) {
                    recentDataDao = new RecentDaoImpl(this);
                }
                return recentDataDao;
            }
        }
    }

    @Override
    public RecentStationSearchDao getStopCodeDao() {
        // Returns the RecentStationSearchDao implementation, cached in stopCodeDao and created
        // with the same double-checked locking.
        if (stopCodeDao != null) {
            return stopCodeDao;
        } else {
            synchronized(this) {
                if(stopCodeDao == null) {
                    stopCodeDao = new RecentStationSearchDaoImpl(this);
                }
                return stopCodeDao;
            }
        }
    }

    @Override
    public StopCodeDao getRecentStationDao() {
        // Returns the StopCodeDao implementation, cached in recentStationDao and created with the
        // same double-checked locking.
        if (recentStationDao != null) {
            return recentStationDao;
        } else {
            synchronized(this) {
                if(recentStationDao == null) {
                    recentStationDao = new StopCodeDaoImpl(this);
                }
                return recentStationDao;
            }
        }
    }
}
