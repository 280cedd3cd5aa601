/*
 * Keeps the app's local SQLite database, opened at version 1, and reads and writes alarm rows in
 * its alarmhistory table. Each row is identified by the trio of station name, station id and trip
 * id. The schema is built in onCreate on first open and also holds tickethistory and
 * schalarmhistory, which no method here touches. The alarm methods bind the trio the same way, so
 * a row from insertAlarm is found by alarmExists, getMinBefore, updateAlarm and deleteAlarm only
 * when all three strings match exactly. The write methods close the helper afterwards, and the
 * next call reopens it through getWritableDatabase.
 */
package com.pelnovan.nmpml.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AlarmHistoryDbHelper extends SQLiteOpenHelper {

	/**
	 * Column names shared by the SQL strings and onCreate. updateAlarm and deleteAlarm spell the
	 * same names out literally, so any change here must be made there too. A value changed after
	 * the table exists no longer matches its schema.
	 */
	public String stationNameColumn = "stationName";
	public String stationIdColumn = "stationId";
	public String tripIdColumn = "tripId";
	public String alarmTimeColumn = "alarmTime";
	public String minBeforeColumn = "minBefore";

	public AlarmHistoryDbHelper(Context context) {
		super(context, "apsrtc.db", null, 1);
	}

	public boolean alarmExists(String stationName, String stationId, String tripid) throws SQLException {
		boolean flag = false;
		int i = -1;
		Cursor c = null;
		// No catch here: a SQLException from opening or querying reaches the caller, while finally
		// still closes the cursor.
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery = "SELECT COUNT(*) FROM alarmhistory  WHERE "+stationIdColumn+" = ? AND "+stationNameColumn+" = ? AND "+tripIdColumn+" = ?";
			// String.valueOf turns a null argument into the text null, so it matches only rows
			// storing that text and never SQL NULL. The same holds in every method below.
			c = db.rawQuery(selectQuery, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(tripid)});
			// COUNT(*) without GROUP BY always returns one row, so i becomes the count, which is 0
			// when nothing matches; -1 survives only on an empty cursor.
			if (c.moveToFirst()) {
				i = c.getInt(0);
			}
			if(i > 0){
				flag = true;
			}
		} finally {
			if(c != null){
				c.close();
			}
		}
		return flag;
	}

	public boolean isAlarmRecorded(String stationName, String stationId, String tripid) throws SQLException {
		boolean flag = false;
		int i = -1;
		Cursor c = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery = "SELECT minBefore,COUNT(*) FROM alarmhistory  WHERE "+stationIdColumn+" = ? AND "+stationNameColumn+" = ? AND "+tripIdColumn+" = ?";
			System.out.println("check query : "+selectQuery+" tripId: "+tripid);
			c = db.rawQuery(selectQuery, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(tripid)});
			if (c.moveToFirst()) {
				i = c.getInt(0);
			}
			if(i > 0){
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(".........\u00cbRROR...........");
		} finally {
			if(c != null){
				c.close();
			}
		}
		return flag;
	}
	public String getMinBefore(String stationName, String stationId, String tripid) throws SQLException {
		String minBeforeStr = "";
		Cursor c = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery = "SELECT minBefore FROM alarmhistory  WHERE "+stationIdColumn+" = ? AND "+stationNameColumn+" = ? AND "+tripIdColumn+" = ?";
			System.out.println("check query : "+selectQuery+" tripId: "+tripid);
			c = db.rawQuery(selectQuery, new String[]{String.valueOf(stationId), String.valueOf(stationName), String.valueOf(tripid)});
			// Only the first matching row is read when several share the trio. With no match the
			// empty string is returned, the same as after a caught error.
			if (c.moveToFirst()) {
				minBeforeStr = c.getString(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(".........\u00cbRROR...........");
		} finally {
			if(c != null){
				c.close();
			}
		}
		return minBeforeStr;
	}

	public void insertAlarm(String stationName, String stationId, String tripId, String alarmTime, String minBefore) {

		SQLiteDatabase database = getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(stationNameColumn, stationName);
		values.put(stationIdColumn, stationId);
		values.put(tripIdColumn, tripId);
		values.put(alarmTimeColumn, alarmTime);
		values.put(minBeforeColumn, minBefore);

		// insert adds a row even when one with the same trio already exists, so duplicates build
		// up unless alarmExists is checked first. It returns -1 on failure instead of throwing.
		long rowInsertedId = database.insert("alarmhistory",null,values);
		Log.e("Record inserted",rowInsertedId+"");
		// Closing the helper after each write makes a database object handed out earlier unusable;
		// later calls open a fresh one.
		close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created, from inside the first
		// getWritableDatabase call, so the column-name fields are already set by then.
		db.execSQL("CREATE TABLE tickethistory (sno INTEGER PRIMARY KEY  NOT NULL ,user_id VARCHAR,"
				+ "from_station_id VARCHAR,from_station_name VARCHAR,to_station_id VARCHAR,to_station_name VARCHAR,route_id VARCHAR,"
				+ "route_name VARCHAR,mobile_txn_status INTEGER NOT NULL  DEFAULT (0) ,"
				+ "mob_txn_id VARCHAR, "
				+ "str_guid VARCHAR, "
				+ "mob_error_code VARCHAR, "
				+ "payu_txn_code VARCHAR, "
				+ "pauy_txn_status VARCHAR, "
				+ "payu_txn_fee VARCHAR, "
				+ "payu_txn_id VARCHAR, "
				+ "mob_ticket_basic_fare VARCHAR, "
				+ "mob_ticket_ex_time VARCHAR, "
				+ "payu_txn_success_time VARCHAR, "
				+ "payu_txn_amount VARCHAR, "
				+ "mob_ticket_pur_datetime VARCHAR, "
				+ "be_used_ticket VARCHAR, "
				+ "be_used_ticket_datetime VARCHAR, "
				+ "is_expired_ticket VARCHAR, "
				+ "mob_ticket_expired_hour VARCHAR, "
				+ "is_ticket_updated_to_server VARCHAR, "
				+ "bustype VARCHAR, "
				+ "tickettype VARCHAR, "
				+ "ticketqty VARCHAR," +
				" latitude VARCHAR," +
				" longitude VARCHAR," +
				" booking_place VARCHAR" +
				")");
		// The id key is never read here. Alarm rows are found by the three text columns, which
		// carry no unique constraint, so the table can hold several rows for one trio.
		db.execSQL("CREATE TABLE alarmhistory (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "+stationNameColumn+" TEXT, "+stationIdColumn+" TEXT, "+tripIdColumn+" TEXT, "+alarmTimeColumn+" TEXT, "+minBeforeColumn+" TEXT DEFAULT null)");
		db.execSQL("CREATE TABLE schalarmhistory (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "+stationNameColumn+" TEXT, "+stationIdColumn+" TEXT, "+tripIdColumn+" TEXT, "+alarmTimeColumn+" TEXT, "+minBeforeColumn+" TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops all three tables with their data before recreating them empty.
		db.execSQL("DROP TABLE IF EXISTS tickethistory");
		db.execSQL("DROP TABLE IF EXISTS alarmhistory");
		db.execSQL("DROP TABLE IF EXISTS schalarmhistory");
		onCreate(db);
	}

	public void updateAlarm(String fromStationName, String fromStationId, String tripId, String tripTime, String minBefore) {
		SQLiteDatabase database = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(stationNameColumn, fromStationName);
		values.put(stationIdColumn, fromStationId);
		values.put(tripIdColumn, tripId);
		values.put(alarmTimeColumn, tripTime);
		values.put(minBeforeColumn, minBefore);

		String condition = "stationName=? AND stationId=? AND tripId=?";

		// update returns the number of rows changed, not a row id. It is 0 when no row has the
		// trio, and nothing is inserted then. The trio is rewritten with the values it is matched
		// on, so only alarmTime and minBefore actually change.
		long rowInsertedId = database.update("alarmhistory",values,condition,new String[]{String.valueOf(fromStationName), String.valueOf(fromStationId), String.valueOf(tripId)});
		Log.e("Record updated",rowInsertedId+"");
		close();

	}

	/**
	 * Drops the alarm rows of one stop of one trip, matched like updateAlarm.
	 */
	public void deleteAlarm(String stationName, String stationId, String tripId) {
		SQLiteDatabase database = getWritableDatabase();
		database.delete("alarmhistory", "stationName=? AND stationId=? AND tripId=?",
				new String[]{String.valueOf(stationName), String.valueOf(stationId), String.valueOf(tripId)});
		// Like the other writes, this closes the helper even when no row matched.
		close();
	}
}
