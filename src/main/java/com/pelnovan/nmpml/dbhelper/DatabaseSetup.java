/*
 * Builds the app's single Room database, copying it from a bundled asset when the file does not
 * exist yet and upgrading older files through migrations 2→3, 3→4 and 4→5.
 * SingletonHolder.instance shares the result.
 */
package com.pelnovan.nmpml.dbhelper;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class DatabaseSetup {
    /**
     * Must be assigned before SingletonHolder is first touched, because the constructor reads it
     * to build the database.
     */
    public static Context context;

    public final PrepopulateDatabase database;

    public DatabaseSetup(DatabaseOptions databaseOptions) {
        PrepopulateDatabase.Builder<PrepopulateDatabase> dbBuilder = null;
        dbBuilder = Room.databaseBuilder(context, PrepopulateDatabase.class, "apsrtc_1.sqlite");
        dbBuilder.createFromAsset("databases/apsrtc_1.sqlite");
        dbBuilder.addMigrations(PrepopulateDatabase.MIGRATION_2_3, PrepopulateDatabase.MIGRATION_3_4
                , PrepopulateDatabase.MIGRATION_4_5);
        dbBuilder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
        database = dbBuilder.build();
    }

    /**
     * Static Class for implementing SingleTon Behaviour
     */
    public static class SingletonHolder {
        public static final DatabaseSetup instance =
                new DatabaseSetup(null);
    }
}
