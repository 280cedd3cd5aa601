/*
 * Gives the app one shared Room database named "CTU_USER", built on first request and reused
 * afterwards. It also declares the four DAO accessors that AppDatabase_Impl implements.
 */
package com.pelnovan.nmpml.dbhelper;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.pelnovan.nmpml.dbhelper.dao.FavouriteDao;
import com.pelnovan.nmpml.dbhelper.dao.RecentDao;
import com.pelnovan.nmpml.dbhelper.dao.RecentStationSearchDao;
import com.pelnovan.nmpml.dbhelper.dao.StopCodeDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // The first call builds the database from the given context. Every later call returns that
        // same object and ignores its context argument.
        if (instance == null) {
            RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, "CTU_USER");
            // TRUNCATE uses a rollback journal, which is cut to zero length when each transaction
            // ends, instead of write-ahead logging.
            builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
            instance = (AppDatabase) builder.build();
        }
        return instance;
    }

    public abstract FavouriteDao getFavouriteMasterDao();
    public abstract RecentDao getRecentDataDao();
    public abstract RecentStationSearchDao getStopCodeDao();
    public abstract StopCodeDao getRecentStationDao();
}
