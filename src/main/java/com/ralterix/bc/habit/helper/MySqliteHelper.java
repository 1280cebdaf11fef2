/*
 * Opens habit.db at version 1 and, when the file is first created, has HabitDao make the habit
 * table.
 */
package com.ralterix.bc.habit.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the habit database; its tables are made by their DAOs.
 */
public class MySqliteHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "habit.db";
    static final int DATABASE_VERSION = 1;

    public MySqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new HabitDao(db).createTable();
    }

    /**
     * Empty, so a higher DATABASE_VERSION would reach here and change no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
