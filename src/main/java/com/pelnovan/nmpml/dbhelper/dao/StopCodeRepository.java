/*
 * Loads, replaces and reads the stop-code list off the main thread. getInstance stores the
 * context's AppDatabase in the static database and returns the single repository. Its inner
 * AsyncTask classes then cast database.getRecentStationDao() to StopCodeDaoImpl and run that
 * class's insertion adapter, its delete statement or a SELECT directly. Call getInstance before
 * executing any task, because the tasks read database only when they run.
 */
package com.pelnovan.nmpml.dbhelper.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.pelnovan.nmpml.api.bean.StopCodeModel;
import com.pelnovan.nmpml.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class StopCodeRepository {

    public static AppDatabase database;
    /**
     * Reassigns database on every call but always returns the same instance, so each
     * AppDatabase.getInstance result replaces the previous one.
     */
    public static StopCodeRepository getInstance(Context context){
        database = AppDatabase.getInstance(context);
        return StopCodeRepository.StopCodeHolder.instance;
    }

    public static class StopCodeHolder {

        public static final StopCodeRepository instance = new StopCodeRepository();
    }
    public StopCodeRepository() {

    }


    /**
     * The String arguments to execute() are ignored; the list given to the constructor is what
     * gets written.
     */
    public class InsertStopCodesTask extends AsyncTask<String, Void, Void> {
        public List<StopCodeModel> stopCodes;

        public InsertStopCodesTask(List<StopCodeModel> stopCodes) {
            this.stopCodes = stopCodes;
        }

        @Override
        protected Void doInBackground(String... strings) {
            StopCodeDaoImpl dao = (StopCodeDaoImpl) database.getRecentStationDao();
            dao.__db.assertNotSuspendingTransaction();
            dao.__db.beginTransaction();
            // All models go in one transaction: if the third of five inserts throws,
            // endTransaction runs without setTransactionSuccessful and none of the five stay
            // stored.
            try {
                androidx.room.EntityInsertionAdapter<StopCodeModel> adapter = dao.__insertionAdapterOfStopCodeModel;
                adapter.insert(stopCodes);
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
            return null;
        }
    }


    /**
     * Deletes all stop codes. dao.deleteAllStatement.release(statement) runs even if the delete throws.
     */
    public class DeleteAllStopCodesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void[] voids) {

            StopCodeDaoImpl dao = (StopCodeDaoImpl) database.getRecentStationDao();
            dao.__db.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            dao.__db.beginTransaction();
            try {
                // The row count from executeUpdateDelete is discarded, so the caller cannot tell
                // how many rows were removed.
                statement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.deleteAllStatement.release(statement);
            }
            return null;
        }
    }


    /**
     * Returns every stop code, ordered by srNumber from lowest up; the execute() arguments are
     * ignored.
     */
    public class QueryStopCodesTask extends AsyncTask<String, Void, List<StopCodeModel>> {


        @Override
        protected List<StopCodeModel> doInBackground(String... params) {
            StopCodeDaoImpl dao = (StopCodeDaoImpl) database.getRecentStationDao();
            // No LIMIT, so the list holds one model per row in the table.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM StopCode ORDER BY srNumber ASC", 0);
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
            List<StopCodeModel> stopCodeModels;
            try {
                int srNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "srNumber");
                int stationidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stationid");
                int stationnameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stationname");
                int stationcodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stationcode");
                stopCodeModels = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    StopCodeModel model = new StopCodeModel();
                    // getInt returns 0 for SQL NULL, so a row whose srNumber was stored as NULL
                    // reads back as 0.
                    model.setSrNumber(cursor.getInt(srNumberIndex));
                    model.setStationid(cursor.getInt(stationidIndex));
                    model.setStationname(cursor.getString(stationnameIndex));
                    model.setStationcode(cursor.getString(stationcodeIndex));
                    stopCodeModels.add(model);
                }
            } finally {
                // Closed and released on every path, including when a column lookup above throws.
                cursor.close();
                query.release();
            }
            return stopCodeModels;
        }
    }




}
