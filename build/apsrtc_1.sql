-- Bundled database src/main/assets/databases/apsrtc_1.sqlite (DatabaseSetup copies it, Room opens it
-- as PrepopulateDatabase). Tables as PrepopulateDatabase_Impl creates and validates them; stored at
-- schema version 2 so that Room applies MIGRATION_2_3 .. MIGRATION_4_5 on first open.
-- Rebuild: rm -f src/main/assets/databases/apsrtc_1.sqlite &&
--   python3 -c "import sqlite3;sqlite3.connect('src/main/assets/databases/apsrtc_1.sqlite').executescript(open('build/apsrtc_1.sql').read())"
CREATE TABLE `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`));
CREATE TABLE `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`));
CREATE TABLE `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`));
CREATE TABLE `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`));
CREATE TABLE `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`));
CREATE TABLE `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`));
CREATE INDEX `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`);
CREATE TABLE `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`));
CREATE INDEX `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`);
CREATE TABLE `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`));
CREATE TABLE `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`));

INSERT INTO DepotMaster VALUES (1, 'Central Depot'), (2, 'North Depot');
INSERT INTO ServiceTypeMaster VALUES (1, 'Ordinary'), (2, 'Express'), (3, 'AC');
INSERT INTO StationMaster VALUES
 (1, 'Central Bus Stand', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
 (2, 'Railway Station', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
 (3, 'City Hospital', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
 (4, 'University Gate', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
 (5, 'Market Yard', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00');
INSERT INTO RouteMaster VALUES (101, 'Central Bus Stand - University Gate', '101', 1, 1), (102, 'Railway Station - Market Yard', '102', 2, 2);
INSERT INTO RoutePart VALUES
 (1, 1, 101, '00:00', '00:00', 1), (2, 2, 101, '00:10', '00:01', 3), (3, 3, 101, '00:25', '00:00', 4),
 (4, 1, 102, '00:00', '00:00', 2), (5, 2, 102, '00:08', '00:01', 1), (6, 3, 102, '00:20', '00:00', 5);
INSERT INTO RoutewiseTripSchedule VALUES (1, 101, '06:00', '06:25'), (2, 101, '07:00', '07:25'), (3, 102, '06:30', '06:50'), (4, 102, '07:30', '07:50');
INSERT INTO BusMaster VALUES
 (1, 'MH15AB1001', '1', 'Ordinary', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
 (2, 'MH15AB1002', '2', 'Express', '1', '2024-01-01 00:00:00', '2024-01-01 00:00:00');
INSERT INTO ContactusMaster VALUES
 (1, 'Depot Manager', 'City Region', 'Central Depot', '0253', '2500001', 'central.depot@example.org', '1', '1'),
 (2, 'Depot Manager', 'City Region', 'North Depot', '0253', '2500002', 'north.depot@example.org', '2', '1'),
 (3, 'Control Room', 'City Region', '0', '0253', '2500000', 'control.room@example.org', '3', '1');
INSERT INTO SyncMaster VALUES
 ('StationMaster', '2024-01-01 00:00:00', '2024-01-01 00:00:00', 1, 5),
 ('RouteMaster', '2024-01-01 00:00:00', '2024-01-01 00:00:00', 1, 2);
PRAGMA user_version = 2;
