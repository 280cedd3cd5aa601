/*
 * Offers blocking favourite operations on the FavouriteMaster table of AppDatabase: counting
 * matches, listing by device and type, saving and deleting. Each public method starts an AsyncTask
 * and waits on get(), so the SQL runs on a background thread while the calling thread stays
 * blocked until it ends. The tasks reach the database and the shared insert and delete statements
 * by casting the DAO to FavouriteDaoImpl, then bind arguments themselves and run the SQL through
 * Room's helpers. Count and insert use the same eight-field identity, so a count above zero means
 * a save will replace an existing row.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FavouriteDataManager {

    /**
     * Static and overwritten by every getInstance call, so all tasks use the database from the
     * latest context passed in. A task started before any getInstance call finds it null.
     */
    public static AppDatabase database;
    /**
     * Holder idiom: INSTANCE is created once, on first access to this nested class, and the JVM
     * guards that step across threads.
     */
    public static class SingletonHolder
    {
        public static final FavouriteDataManager INSTANCE = new FavouriteDataManager();
    }
    public static FavouriteDataManager getInstance(Context context) {

        database = AppDatabase.getInstance(context);
        return FavouriteDataManager.SingletonHolder.INSTANCE;
    }

    public int countFavourite(FavouriteMaster model){

        int counter = 0;

        try {
            // On ExecutionException or InterruptedException the error is printed and 0 is
            // returned, the same as for no match or a null model.
            counter = new CountFavouriteTask(model).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return counter;
    }

    public List<FavouriteMaster> getFavourites(int deviceID, int favouritesTypeId){

        // Stays null if the task fails, for example when getColumnIndexOrThrow finds no such
        // column inside the task. Callers must handle null as well as an empty list.
        List<FavouriteMaster> favouriteMasterList = null;
        // Order matters: FetchFavouritesTask reads index 0 as the device id and index 1 as the
        // type id.
        Integer integer[] = new Integer[2];
        integer[0] = deviceID;
        integer[1] = favouritesTypeId;
        try {
            favouriteMasterList = new FetchFavouritesTask().execute(integer).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return favouriteMasterList;
    }

    public int deleteFavourite(int id){
        int success = 0;

        try {
            // Holds the number of rows deleted: 0 when no row had that id or when the task failed.
            success = new DeleteFavouriteTask().execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return success;
    }

    public long saveFavourite(FavouriteMaster model){
        // -1 stands for a failed or interrupted task; otherwise the value comes from
        // executeInsert.
        long success = -1;

        try {
            success = new InsertFavouriteTask(model).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return success;
    }

    //===========================async tasks=============================================================
    public class CountFavouriteTask extends AsyncTask<Void, Void, Integer>{

        public FavouriteMaster model;

        public CountFavouriteTask(FavouriteMaster model) {
            this.model = model;
        }

        @Override
        public Integer doInBackground(Void... voids) {

            int count = 0;
            // A null model skips the query and counts 0.
            if(model != null) {
                FavouriteDao favouriteDao = database.getFavouriteMasterDao();
                int deviceId = model.getDeviceID();
                int favouritesTypeId = model.getFavouritesTypeID();
                int fromLocationId = model.getFromLocationId();
                int toLocationId = model.getToLocationId();
                String serviceType = model.getServiceType();
                String routeNo = model.getServiceno();
                String fromLocationName = model.getFromLocationName();
                String toLocationName = model.getToLocationName();
                // Throws ClassCastException unless AppDatabase hands out this implementation,
                // whose public __db the query needs.
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) favouriteDao;
                // Uses the same eight fields as the insert lookup, so a positive count means
                // saving would replace rather than add. A null string is bound as NULL, which "IS"
                // also matches.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) from FavouriteMaster WHERE deviceId IS ? AND favouritesTypeId IS ? AND serviceType IS ? AND routeNo IS ? AND fromLocationName IS ? AND toLocationName IS ? AND fromLocationId IS ? AND toLocationId IS ?", 8);
                // Integers are bound as longs. Each null string is bound as NULL, so placeholders
                // 3 to 6 stay in step with the SQL.
                statement.bindLong(1, deviceId);
                statement.bindLong(2, favouritesTypeId);
                if (serviceType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceType);
                }
                if (routeNo == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, routeNo);
                }
                if (fromLocationName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fromLocationName);
                }
                if (toLocationName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, toLocationName);
                }
                statement.bindLong(7, fromLocationId);
                statement.bindLong(8, toLocationId);
                favouriteDaoImpl.__db.assertNotSuspendingTransaction();
                Cursor cursor = androidx.room.util.DBUtil.query(favouriteDaoImpl.__db, statement, false, null);
                try {
                    // COUNT always yields one row, so the 0 fallback only covers an empty cursor.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    // Releasing hands the query object back to Room's pool, so it must not be
                    // touched after this.
                    statement.release();
                }
            }

            return count;
        }
    }

    public class FetchFavouritesTask extends AsyncTask<Integer, Void, List<FavouriteMaster>> {

        @Override
        public List<FavouriteMaster> doInBackground(Integer... integers) {

            FavouriteDao favouriteDao = database.getFavouriteMasterDao();
            // A call with fewer than two integers throws ArrayIndexOutOfBoundsException, and a
            // null element throws when unboxed.
            int deviceID = integers[0];
            int favouritesTypeId = integers[1];
            FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) favouriteDao;
            // Newest first by createdon, whose values are bound as strings. The order is therefore
            // textual and follows time only if the stored format sorts that way.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FavouriteMaster WHERE deviceID=? AND favouritesTypeID = ? ORDER BY FavouriteMaster.createdon DESC", 2);
            statement.bindLong(1, deviceID);
            statement.bindLong(2, favouritesTypeId);
            favouriteDaoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(favouriteDaoImpl.__db, statement, false, null);
            List<FavouriteMaster> favouriteMasters;
            try {
                int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfDeviceID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceID");
                int indexOfFavouritesTypeID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favouritesTypeID");
                int indexOfFromLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromLocationId");
                int indexOfToLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toLocationId");
                int indexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceType");
                int indexOfServiceno = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routeNo");
                int indexOfFromLocationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromLocationName");
                int indexOfToLocationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toLocationName");
                int indexOfCreatedon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdon");
                int indexOfModifiedon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modifiedon");
                // Presized to the row count. moveToNext starts before the first row, so the loop
                // visits each row once.
                favouriteMasters = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FavouriteMaster item = new FavouriteMaster();
                    // id is read as a plain int, while the four integer fields keep NULL as null
                    // rather than 0.
                    item.setId(cursor.getInt(indexOfId));
                    item.setDeviceID(cursor.isNull(indexOfDeviceID) ? null : Integer.valueOf(cursor.getInt(indexOfDeviceID)));
                    item.setFavouritesTypeID(cursor.isNull(indexOfFavouritesTypeID) ? null : Integer.valueOf(cursor.getInt(indexOfFavouritesTypeID)));
                    item.setFromLocationId(cursor.isNull(indexOfFromLocationId) ? null : Integer.valueOf(cursor.getInt(indexOfFromLocationId)));
                    item.setToLocationId(cursor.isNull(indexOfToLocationId) ? null : Integer.valueOf(cursor.getInt(indexOfToLocationId)));
                    // String columns are copied as stored, with no conversion.
                    item.setServiceType(cursor.getString(indexOfServiceType));
                    item.setServiceno(cursor.getString(indexOfServiceno));
                    item.setFromLocationName(cursor.getString(indexOfFromLocationName));
                    item.setToLocationName(cursor.getString(indexOfToLocationName));
                    item.setCreatedon(cursor.getString(indexOfCreatedon));
                    item.setModifiedon(cursor.getString(indexOfModifiedon));
                    favouriteMasters.add(item);
                }
            } finally {
                cursor.close();
                statement.release();
            }

            return favouriteMasters;
        }
    }

    public class InsertFavouriteTask extends AsyncTask<Void, Void, Long>{

        public FavouriteMaster model;

        public InsertFavouriteTask(FavouriteMaster model) {
            this.model = model;
        }

        @Override
        public Long doInBackground(Void... voids) {
            Long id = null;
            // A null model yields a null Long without touching the database.
            if(model!=null) {
                FavouriteDao favouriteDao = database.getFavouriteMasterDao();
                int deviceId = model.getDeviceID();
                int favouritesTypeId = model.getFavouritesTypeID();
                int fromLocationId = model.getFromLocationId();
                int toLocationId = model.getToLocationId();
                String serviceType = model.getServiceType();
                String routeNo = model.getServiceno();
                String fromLocationName = model.getFromLocationName();
                String toLocationName = model.getToLocationName();
                String createdon = model.getCreatedon();
                String modifiedon = model.getModifiedon();
                FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) favouriteDao;
                favouriteDaoImpl.__db.assertNotSuspendingTransaction();
                // Example: saving a favourite whose eight fields equal those of existing row 12
                // makes the subquery return 12. OR REPLACE then rewrites row 12, including
                // createdon and modifiedon, instead of adding a second row. With no match the
                // subquery gives NULL for id.
                SupportSQLiteStatement statement = favouriteDaoImpl.__insertionAdapterOfFavouriteMaster.acquire();
                // arguments 1-8 feed the id lookup, 9-18 the inserted row
                statement.bindLong(1, deviceId);
                statement.bindLong(2, favouritesTypeId);
                if (serviceType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceType);
                }
                if (routeNo == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, routeNo);
                }
                if (fromLocationName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fromLocationName);
                }
                if (toLocationName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, toLocationName);
                }
                statement.bindLong(7, fromLocationId);
                statement.bindLong(8, toLocationId);
                statement.bindLong(9, deviceId);
                statement.bindLong(10, favouritesTypeId);
                if (serviceType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, serviceType);
                }
                if (routeNo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, routeNo);
                }
                if (fromLocationName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fromLocationName);
                }
                if (toLocationName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, toLocationName);
                }
                statement.bindLong(15, fromLocationId);
                statement.bindLong(16, toLocationId);
                if (createdon == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, createdon);
                }
                if (modifiedon == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, modifiedon);
                }
                // setTransactionSuccessful is reached only when executeInsert returns. A throwing
                // insert is rolled back by endTransaction, and the exception still leaves
                // doInBackground.
                favouriteDaoImpl.__db.beginTransaction();
                try {
                    id = statement.executeInsert();
                    favouriteDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    favouriteDaoImpl.__db.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement insertStatement = favouriteDaoImpl.__insertionAdapterOfFavouriteMaster;
                    insertStatement.release(statement);
                }
            }
            return id;
        }
    }

    public class DeleteFavouriteTask extends AsyncTask<Integer, Void, Integer>{

        @Override
        public Integer doInBackground(Integer... ids) {

            FavouriteDao favouriteDao = database.getFavouriteMasterDao();
            // Exactly one non-null id must be passed; deleteFavourite always supplies it.
            int id = ids[0];
            FavouriteDaoImpl favouriteDaoImpl = (FavouriteDaoImpl) favouriteDao;
            favouriteDaoImpl.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = favouriteDaoImpl.__preparedStmtOfDelete.acquire();
            statement.bindLong(1, id);
            // Same transaction pattern as the insert: count is assigned only when the delete
            // succeeds, and otherwise the exception propagates after rollback.
            favouriteDaoImpl.__db.beginTransaction();
            int count;
            try {
                // Returns the number of rows removed, 0 when no row has that id.
                count = statement.executeUpdateDelete();
                favouriteDaoImpl.__db.setTransactionSuccessful();
            } finally {
                favouriteDaoImpl.__db.endTransaction();
                // hand the shared statement back for reuse
                SharedSQLiteStatement deleteStatement = favouriteDaoImpl.__preparedStmtOfDelete;
                deleteStatement.release(statement);
            }
            return count;
        }
    }
}
