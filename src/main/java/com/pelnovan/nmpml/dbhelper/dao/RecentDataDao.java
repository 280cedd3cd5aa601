/*
 * Runs recent-search writes and reads off the main thread through AsyncTask subclasses that work
 * directly on the Room implementation obtained from the static database as RecentDaoImpl.
 * InsertRecentDataTask binds one RecentSearch2 into that implementation's own insertion statement
 * and runs it in a transaction. QueryRecentDataTask reads back the five newest RecentDataMaster
 * rows of one recentType. database must be assigned before either task executes. Both task classes
 * are inner classes, so each is created from a RecentDataDao instance such as
 * RecentDataHolder.instance.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import android.database.Cursor;
import android.os.AsyncTask;

import com.pelnovan.nmpml.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentDataDao {

    /**
     * Shared by every task of every instance and never assigned in this class; a task started
     * while it is null throws NullPointerException at database.getRecentDataDao().
     */
    public static AppDatabase database;

    /**
     * Holder idiom: instance is built when RecentDataHolder is first accessed, which JVM class
     * initialization does once and thread-safely.
     */
    public static class RecentDataHolder{
        public static final RecentDataDao instance = new RecentDataDao();
    }
    public RecentDataDao() {
    }

    /**
     * Writes one recent search and returns the value of statement.executeInsert(). Returns null and touches
     * nothing when data is null.
     */
    public class InsertRecentDataTask extends AsyncTask<Void, Void, Long> {

        public RecentSearch2 data;

        public InsertRecentDataTask(RecentSearch2 data) {
            this.data = data;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            Long rowId = null;

            if (this.data != null) {
                // The cast ties this task to RecentDaoImpl, whose __db and
                // __insertionAdapterOfRecentData fields are used directly instead of going through
                // a DAO method.
                RecentDaoImpl dao = (RecentDaoImpl) database.getRecentDataDao();
                // deviceId, recentType, fromStationID and toStationID are Integer fields unboxed
                // into int locals here, so each must be non-null or the task throws
                // NullPointerException before anything is bound.
                int deviceId = data.deviceId;
                int recentType = data.recentType;
                int fromStationId = data.fromStationID;
                int toStationId = data.toStationID;
                // servicetypeId, createdOn and modifiedOn are each bound once, at positions 14, 16
                // and 17.
                String servicetypeId = data.servicetypeId;
                String serviceNo = data.serviceNo;
                String fromStationName = data.fromStationName;
                String toStationName = data.toStationName;
                String createdOn = data.createdon;
                String modifiedOn = data.modifiedon;
                // Checked before acquire(), so if this throws there is no statement to hand back.
                dao.__db.assertNotSuspendingTransaction();
                // The adapter lends out its compiled statement here; the finally below gives it
                // back through release().
                androidx.sqlite.db.SupportSQLiteStatement statement = dao.__insertionAdapterOfRecentData.acquire();
                // Positions must follow the placeholders of __insertionAdapterOfRecentData. Several
                // values are bound twice: deviceId at 1 and 9, recentType at 2 and 8, the station
                // IDs at 6/10 and 7/11, serviceNo at 3/13, fromStationName at 4/12 and
                // toStationName at 5/15.
                statement.bindLong(1, deviceId);
                statement.bindLong(2, recentType);
                // Null strings are bound as SQL NULL instead of being passed to bindString, which
                // does not accept null.
                if (serviceNo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceNo);
                }
                if (fromStationName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromStationName);
                }
                if (toStationName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, toStationName);
                }
                // The int values widen to long for bindLong, e.g. a fromStationId of 42 is bound
                // as 42L.
                statement.bindLong(6, fromStationId);
                statement.bindLong(7, toStationId);
                statement.bindLong(8, recentType);
                statement.bindLong(9, deviceId);
                statement.bindLong(10, fromStationId);
                statement.bindLong(11, toStationId);
                if (fromStationName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, fromStationName);
                }
                if (serviceNo == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, serviceNo);
                }
                if (servicetypeId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, servicetypeId);
                }
                if (toStationName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, toStationName);
                }
                // createdOn and modifiedOn are stored exactly as the caller supplied them; no
                // timestamp is generated here.
                if (createdOn == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, createdOn);
                }
                if (modifiedOn == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, modifiedOn);
                }
                // Begun only after every value is bound, so the transaction covers just the
                // insert.
                dao.__db.beginTransaction();
                // The two calls in finally run even when statement.executeInsert() throws. dao.__db.setTransactionSuccessful() is
                // reached only after the insert returned.
                try {
                    // executeInsert gives the new row ID, or -1 when SQLite inserts no row.
                    rowId = statement.executeInsert();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__insertionAdapterOfRecentData.release(statement);
                }
            }

            // AsyncTask hands this value to onPostExecute on the main thread.
            return rowId;
        }

    }

    /**
     * The recentType to match is the first execute() argument, e.g. execute(2); further arguments
     * are ignored, calling with none throws ArrayIndexOutOfBoundsException at params[0], and a
     * null argument throws NullPointerException when unboxed.
     */
    public class QueryRecentDataTask extends AsyncTask<Integer, Void, List<RecentSearch2>> {


        @Override
        protected List<RecentSearch2> doInBackground(Integer... params) {
            RecentDaoImpl dao = (RecentDaoImpl) database.getRecentDataDao();
            int recentType = params[0];
            // The pooled query is sized for one argument to match the single placeholder, and
            // release() in the finally returns it to the pool.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM RecentDataMaster WHERE recentType=? ORDER BY createdon DESC LIMIT 5",
                    1);
            query.bindLong(1, recentType);
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
            List<RecentSearch2> recordLits;
            try {
                // Indexes are looked up by name once, before the loop; a missing column throws
                // here, and the finally still closes the cursor and releases the query.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int recentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recentType");
                int deviceIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                int fromStationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromStationID");
                int toStationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toStationID");
                int fromStationNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromStationName");
                int serviceNoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceNo");
                int servicetypeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "servicetypeId");
                int toStationNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toStationName");
                int createdonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdon");
                int modifiedonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modifiedon");
                // Sized from the row count, which LIMIT keeps at five or fewer; no matching rows
                // gives an empty list, not null.
                recordLits = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    RecentSearch2 record = new RecentSearch2();
                    // Integer columns are checked with isNull first so SQL NULL becomes a null
                    // Integer instead of getInt's 0.
                    record.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                    record.recentType = cursor.isNull(recentTypeIndex) ? null : Integer.valueOf(cursor.getInt(recentTypeIndex));
                    record.deviceId = cursor.isNull(deviceIdIndex) ? null : Integer.valueOf(cursor.getInt(deviceIdIndex));
                    record.fromStationID = cursor.isNull(fromStationIdIndex) ? null : Integer.valueOf(cursor.getInt(fromStationIdIndex));
                    record.toStationID = cursor.isNull(toStationIdIndex) ? null : Integer.valueOf(cursor.getInt(toStationIdIndex));
                    // getString already returns null for SQL NULL, so text columns need no isNull
                    // check.
                    record.fromStationName = cursor.getString(fromStationNameIndex);
                    record.serviceNo = cursor.getString(serviceNoIndex);
                    record.servicetypeId = cursor.getString(servicetypeIdIndex);
                    record.toStationName = cursor.getString(toStationNameIndex);
                    record.createdon = cursor.getString(createdonIndex);
                    record.modifiedon = cursor.getString(modifiedonIndex);
                    recordLits.add(record);
                }
            } finally {
                // Runs on every path, so the cursor is closed and the query returned to the pool
                // even when a column lookup throws.
                cursor.close();
                query.release();
            }
            return recordLits;
        }
    }


}
