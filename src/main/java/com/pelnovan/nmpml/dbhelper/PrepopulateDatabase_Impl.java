/*
 * Supplies the concrete Room database for PrepopulateDatabase: it describes a version-5 schema of
 * nine tables and checks every opened file against it. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and validates the tables and forwards lifecycle events to
 * registered callbacks, then hands it to the configured SQLite helper factory. The schema text in
 * createAllTables, the expected TableInfo values in onValidateSchema and the table names given to
 * the invalidation tracker and clearAllTables must all name the same tables and columns.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.pelnovan.nmpml.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PrepopulateDatabase_Impl extends PrepopulateDatabase {
  /**
   * Builds the SQLite helper that Room opens the file through; the delegate and the two hash
   * strings tie every create, upgrade and open to this schema.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version this delegate stands for; an older file is brought up to it
    // through the migrations registered on the builder, ending with 4→5 in DatabaseSetup.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Creates the nine tables and two indexes from scratch, with IF NOT EXISTS so tables already
      // present are skipped; every column type, NOT NULL flag and key here must match
      // onValidateSchema exactly.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // routeid is an INTEGER PRIMARY KEY without NOT NULL, so in SQLite it aliases the rowid
        // and a NULL insert receives a fresh id; RoutewiseTripSchedule.srno,
        // ServiceTypeMaster.servicetypeid and DepotMaster.depotid work the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`))");
        // Composite index in the order routeid, srno, stationid; onValidateSchema expects exactly
        // this name, a non-unique flag and this column order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`))");
        // room_master_table keeps the schema hash in a single row; INSERT OR REPLACE on id 42
        // overwrites that row instead of adding a second one. The string must equal the first hash
        // passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b415b2a30a1a4448f68d76689f524518')");
      }

      // Drops the nine tables but not room_master_table, then lets each registered callback react
      // through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `StationMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RouteMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutePart`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutewiseTripSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceTypeMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `DepotMaster`");
        // mCallbacks is null when no callback was registered, so the loop is guarded; the size is
        // read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to every registered callback in list order; the delegate has
      // nothing else to do here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker, and both happen before user callbacks
        // run, so onOpen callbacks see an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing runs before migrations; no table declares foreign keys, as the empty foreign-key
      // sets in onValidateSchema show.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Once migrations finish, drops any Room FTS content-sync triggers found in the file; none
        // of these nine tables is declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the nine tables one by one, in the same order they are created; the first table
      // whose live structure differs ends the check with a failed result, so later tables are not
      // read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 7 here. Each Column gives name, declared type,
        // not-null flag, primary-key position (1-based, 0 for none), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsBusMaster = new HashMap<String, TableInfo.Column>(7);
        // notNull true and key position 1 mirror `vehicleid` INTEGER NOT NULL with PRIMARY
        // KEY(`vehicleid`) in createAllTables.
        _columnsBusMaster.put("vehicleid", new TableInfo.Column("vehicleid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("vehicleregno", new TableInfo.Column("vehicleregno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypename", new TableInfo.Column("servicetypename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets record that BusMaster is expected to have no foreign keys and no indexes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusMaster = new TableInfo("BusMaster", _columnsBusMaster, _foreignKeysBusMaster, _indicesBusMaster);
        // Reads the table's actual columns, keys and indexes from the open file.
        final TableInfo _existingBusMaster = TableInfo.read(_db, "BusMaster");
        // On a mismatch the result is false, and Room stops opening the database with the message
        // built below.
        if (! _infoBusMaster.equals(_existingBusMaster)) {
          // The message names the table, the entity class it maps to, and the expected and found
          // structures, which shows whether a bundled asset or a migration left the table
          // different from the entity.
          return new RoomOpenHelper.ValidationResult(false, "BusMaster(com.pelnovan.nmpml.api.bean.BusMaster).\n"
                  + " Expected:\n" + _infoBusMaster + "\n"
                  + " Found:\n" + _existingBusMaster);
        }
        // StationMaster follows the same pattern: 5 columns, with stationid as the NOT NULL key at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsStationMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsStationMaster.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationMaster = new TableInfo("StationMaster", _columnsStationMaster, _foreignKeysStationMaster, _indicesStationMaster);
        final TableInfo _existingStationMaster = TableInfo.read(_db, "StationMaster");
        if (! _infoStationMaster.equals(_existingStationMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "StationMaster(com.pelnovan.nmpml.api.bean.StationMaster).\n"
                  + " Expected:\n" + _infoStationMaster + "\n"
                  + " Found:\n" + _existingStationMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncMaster = new HashMap<String, TableInfo.Column>(5);
        // tableName is a TEXT primary key; TEXT keys do not alias the rowid, so NOT NULL in both
        // places is what keeps NULL keys out.
        _columnsSyncMaster.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("syncCount", new TableInfo.Column("syncCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncMaster = new TableInfo("SyncMaster", _columnsSyncMaster, _foreignKeysSyncMaster, _indicesSyncMaster);
        final TableInfo _existingSyncMaster = TableInfo.read(_db, "SyncMaster");
        if (! _infoSyncMaster.equals(_existingSyncMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncMaster(com.pelnovan.nmpml.api.bean.SyncMaster).\n"
                  + " Expected:\n" + _infoSyncMaster + "\n"
                  + " Found:\n" + _existingSyncMaster);
        }
        // ContactusMaster expects 9 columns, with id as the NOT NULL key.
        final HashMap<String, TableInfo.Column> _columnsContactusMaster = new HashMap<String, TableInfo.Column>(9);
        _columnsContactusMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("regionname", new TableInfo.Column("regionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("std", new TableInfo.Column("std", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("phoneno", new TableInfo.Column("phoneno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("mailid", new TableInfo.Column("mailid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("stackid", new TableInfo.Column("stackid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactusMaster = new TableInfo("ContactusMaster", _columnsContactusMaster, _foreignKeysContactusMaster, _indicesContactusMaster);
        final TableInfo _existingContactusMaster = TableInfo.read(_db, "ContactusMaster");
        if (! _infoContactusMaster.equals(_existingContactusMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactusMaster(com.pelnovan.nmpml.dbhelper.dao.ContactusMaster).\n"
                  + " Expected:\n" + _infoContactusMaster + "\n"
                  + " Found:\n" + _existingContactusMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteMaster = new HashMap<String, TableInfo.Column>(5);
        // notNull false with key position 1 matches the nullable INTEGER PRIMARY KEY in the CREATE
        // statement; adding NOT NULL on only one side would fail validation.
        _columnsRouteMaster.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routename", new TableInfo.Column("routename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("service_no", new TableInfo.Column("service_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routeservicetype", new TableInfo.Column("routeservicetype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteMaster = new TableInfo("RouteMaster", _columnsRouteMaster, _foreignKeysRouteMaster, _indicesRouteMaster);
        final TableInfo _existingRouteMaster = TableInfo.read(_db, "RouteMaster");
        if (! _infoRouteMaster.equals(_existingRouteMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteMaster(com.pelnovan.nmpml.api.bean.RouteMaster).\n"
                  + " Expected:\n" + _infoRouteMaster + "\n"
                  + " Found:\n" + _existingRouteMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutePart = new HashMap<String, TableInfo.Column>(6);
        _columnsRoutePart.put("routepartid", new TableInfo.Column("routepartid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("srno", new TableInfo.Column("srno", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("totaltime", new TableInfo.Column("totaltime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("haulttime", new TableInfo.Column("haulttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("stationid", new TableInfo.Column("stationid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutePart = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1: RoutePart is the first table checked that has an expected index.
        final HashSet<TableInfo.Index> _indicesRoutePart = new HashSet<TableInfo.Index>(1);
        // The index entry is idx_routepart, not unique, with columns routeid, srno, stationid in
        // that order, as in the CREATE INDEX statement.
        _indicesRoutePart.add(new TableInfo.Index("idx_routepart", false, Arrays.asList("routeid", "srno", "stationid")));
        final TableInfo _infoRoutePart = new TableInfo("RoutePart", _columnsRoutePart, _foreignKeysRoutePart, _indicesRoutePart);
        final TableInfo _existingRoutePart = TableInfo.read(_db, "RoutePart");
        if (! _infoRoutePart.equals(_existingRoutePart)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutePart(com.pelnovan.nmpml.api.bean.RoutePart).\n"
                  + " Expected:\n" + _infoRoutePart + "\n"
                  + " Found:\n" + _existingRoutePart);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutewiseTripSchedule = new HashMap<String, TableInfo.Column>(4);
        _columnsRoutewiseTripSchedule.put("srno", new TableInfo.Column("srno", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripstart", new TableInfo.Column("tripstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripend", new TableInfo.Column("tripend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutewiseTripSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutewiseTripSchedule = new HashSet<TableInfo.Index>(1);
        // RoutewiseTripSchedule expects one non-unique index on routeid alone, matching
        // idx_routewisetripschedule in createAllTables.
        _indicesRoutewiseTripSchedule.add(new TableInfo.Index("idx_routewisetripschedule", false, Arrays.asList("routeid")));
        final TableInfo _infoRoutewiseTripSchedule = new TableInfo("RoutewiseTripSchedule", _columnsRoutewiseTripSchedule, _foreignKeysRoutewiseTripSchedule, _indicesRoutewiseTripSchedule);
        final TableInfo _existingRoutewiseTripSchedule = TableInfo.read(_db, "RoutewiseTripSchedule");
        if (! _infoRoutewiseTripSchedule.equals(_existingRoutewiseTripSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutewiseTripSchedule(com.pelnovan.nmpml.api.bean.RoutewiseTripSchedule).\n"
                  + " Expected:\n" + _infoRoutewiseTripSchedule + "\n"
                  + " Found:\n" + _existingRoutewiseTripSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceTypeMaster = new HashMap<String, TableInfo.Column>(2);
        _columnsServiceTypeMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTypeMaster.put("servicetype", new TableInfo.Column("servicetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceTypeMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceTypeMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceTypeMaster = new TableInfo("ServiceTypeMaster", _columnsServiceTypeMaster, _foreignKeysServiceTypeMaster, _indicesServiceTypeMaster);
        final TableInfo _existingServiceTypeMaster = TableInfo.read(_db, "ServiceTypeMaster");
        if (! _infoServiceTypeMaster.equals(_existingServiceTypeMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceTypeMaster(com.pelnovan.nmpml.api.bean.ServiceTypeMaster).\n"
                  + " Expected:\n" + _infoServiceTypeMaster + "\n"
                  + " Found:\n" + _existingServiceTypeMaster);
        }
        // DepotMaster is the last table checked: 2 columns, with depotid as a nullable INTEGER
        // key.
        final HashMap<String, TableInfo.Column> _columnsDepotMaster = new HashMap<String, TableInfo.Column>(2);
        _columnsDepotMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepotMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepotMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepotMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepotMaster = new TableInfo("DepotMaster", _columnsDepotMaster, _foreignKeysDepotMaster, _indicesDepotMaster);
        final TableInfo _existingDepotMaster = TableInfo.read(_db, "DepotMaster");
        if (! _infoDepotMaster.equals(_existingDepotMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "DepotMaster(com.pelnovan.nmpml.api.bean.DepotMaster).\n"
                  + " Expected:\n" + _infoDepotMaster + "\n"
                  + " Found:\n" + _existingDepotMaster);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b415b2a30a1a4448f68d76689f524518", "2702499ed2373e37732d184ba57271b5");
    // Checked after the RoomOpenHelper is built but before any helper is created for the file; a
    // null context fails at once with IllegalArgumentException.
    if (configuration.context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration (apsrtc_1.sqlite when built through
    // DatabaseSetup). The RoomOpenHelper becomes the callback, so create, upgrade and open events
    // reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual helper that Room then uses for all
    // reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks writes to the nine tables so Room observers are told when their data changes; the empty
   * maps record that there are no FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables; a table left out here would not
    // trigger invalidation when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BusMaster","StationMaster","SyncMaster","ContactusMaster","RouteMaster","RoutePart","RoutewiseTripSchedule","ServiceTypeMaster","DepotMaster");
  }

  /**
   * Deletes every row from the nine tables while keeping their structure and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, which
    // DatabaseSetup does not do.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's own transaction calls rather than _db's, so Room's bookkeeping, including the
      // invalidation tracker, sees the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BusMaster`");
      _db.execSQL("DELETE FROM `StationMaster`");
      _db.execSQL("DELETE FROM `SyncMaster`");
      _db.execSQL("DELETE FROM `ContactusMaster`");
      _db.execSQL("DELETE FROM `RouteMaster`");
      _db.execSQL("DELETE FROM `RoutePart`");
      _db.execSQL("DELETE FROM `RoutewiseTripSchedule`");
      _db.execSQL("DELETE FROM `ServiceTypeMaster`");
      _db.execSQL("DELETE FROM `DepotMaster`");
      // Marking success before endTransaction commits all nine deletes together; if any execSQL
      // throws, this step is skipped and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so the full checkpoint runs even after a failed delete; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; otherwise it rebuilds the file to reclaim the space the deletes
      // freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
