/*
 * Room database callback that overrides none of the base hooks, so it adds no behaviour.
 */
package com.pelnovan.nmpml.dbhelper;

import androidx.room.RoomDatabase;

public class AppDatabaseCallback extends RoomDatabase.Callback {

}
