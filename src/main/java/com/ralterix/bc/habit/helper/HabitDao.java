/*
 * Reads and writes the habit table of the database it is given and never opens or closes it
 * itself. MySqliteHelper.onCreate calls createTable; insert adds one row per HabitItem with an
 * autoincrement _id, and queryAll sorts on that _id. getHelper builds a fresh MySqliteHelper for
 * the caller to open and close.
 */
package com.ralterix.bc.habit.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.habit.data.model.bean.HabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the habits the user picked, one row each.
 */
public class HabitDao {
    static final String TABLE = "habit";

    private final SQLiteDatabase database;

    public HabitDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Uses the application context so the helper does not keep an activity alive.
     */
    public static MySqliteHelper getHelper(Context context) {
        return new MySqliteHelper(context.getApplicationContext());
    }

    public void createTable() {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, icon_name TEXT, times INTEGER, period TEXT, frequency TEXT)");
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(database, TABLE);
    }

    public long insert(HabitItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title);
        values.put("icon_name", item.iconName);
        values.put("times", item.times);
        values.put("period", item.period);
        values.put("frequency", item.frequency);
        // Returns the new row id, or -1 if the insert failed.
        return database.insert(TABLE, null, values);
    }

    /**
     * All stored habits, in the order they were picked.
     */
    public List<HabitItem> queryAll() {
        List<HabitItem> habits = new ArrayList<HabitItem>();
        // try-with-resources closes the cursor even if reading a row throws; column indexes 0 to 4
        // follow this projection's order.
        try (Cursor cursor = database.query(TABLE, new String[]{"title", "icon_name", "times", "period", "frequency"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                HabitItem item = new HabitItem();
                item.setValues(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getString(4));
                habits.add(item);
            }
        }
        return habits;
    }
}
