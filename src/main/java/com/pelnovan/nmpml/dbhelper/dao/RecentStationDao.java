/*
 * Keeps recently visited stations by running AsyncTask jobs against RecentStationSearchDaoImpl,
 * which the static database returns from getStopCodeDao(). InsertRecentStationTask writes one
 * StationsList through that implementation's INSERT OR REPLACE adapter inside a transaction.
 * QueryRecentStationsTask reads back the five most recently visited rows as new StationsList
 * objects. database must be set before a task runs, and the tasks, being inner classes, are
 * created from an instance such as RecentStationHolder.instance.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import android.database.Cursor;
import android.os.AsyncTask;

import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentStationDao {

    /**
     * Static and never assigned here; a task started while it is null throws NullPointerException.
     */
    public static AppDatabase database;

    public static class RecentStationHolder{
        public static final RecentStationDao instance = new RecentStationDao();
    }

    public RecentStationDao() {
    }


    public class InsertRecentStationTask extends AsyncTask<Void, Void, Long> {

        /**
         * A null station makes doInBackground return null without opening a transaction.
         */
        public StationsList station;

        public InsertRecentStationTask(StationsList station) {
            this.station = station;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            Long rowId = null;


            if (this.station != null) {
                RecentStationSearchDaoImpl dao = (RecentStationSearchDaoImpl) database.getStopCodeDao();
                // Checked before beginTransaction, so a failure here leaves no transaction open.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    // Because the adapter's SQL is INSERT OR REPLACE, a station that clashes on a
                    // unique key replaces the stored row instead of failing.
                    androidx.room.EntityInsertionAdapter<StationsList> adapter = dao.__insertionAdapterOfStationsList;
                    // insertAndReturnId hands its statement back whether or not the insert throws.
                    // dao.database.setTransactionSuccessful() is reached only when the insert
                    // succeeded.
                    rowId = adapter.insertAndReturnId(station);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }

            return rowId;
        }

    }

    public class QueryRecentStationsTask extends AsyncTask<Void, Void, List<StationsList>> {

        @Override
        protected List<StationsList> doInBackground(Void... voids) {
            RecentStationSearchDaoImpl dao = (RecentStationSearchDaoImpl) database.getStopCodeDao();
            // The SQL has no placeholders, so the pooled query is acquired with 0 arguments.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM RecentStationSearch ORDER BY timeStampOfLastVisit DESC LIMIT 5",
                    0);
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
            List<StationsList> stationsListList;
            try {
                int stationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "StationId");
                int stationNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "StationName");
                int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int timeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeStampOfLastVisit");
                stationsListList = new ArrayList<>(cursor.getCount());
                // At most five rows, newest timeStampOfLastVisit first; no rows gives an empty
                // list.
                while (cursor.moveToNext()) {
                    StationsList station = new StationsList();
                    station.setStationId(cursor.getString(stationIdIndex));
                    station.setStationName(cursor.getString(stationNameIndex));
                    // getDouble and getLong return 0 for SQL NULL, so a missing latitude comes
                    // back as 0.0.
                    station.setLatitude(cursor.getDouble(latitudeIndex));
                    station.setLongitude(cursor.getDouble(longitudeIndex));
                    station.setTimeStampOfLastVisit(cursor.getLong(timeStampIndex));
                    stationsListList.add(station);
                }
            } finally {
                cursor.close();
                query.release();
            }
            return stationsListList;
        }
    }

}
