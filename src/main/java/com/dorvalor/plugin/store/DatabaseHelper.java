/*
 * Creates il_store.db at version 1 by running the il and il_all stores' own table definitions
 * once, when the database file is first made.
 */
package com.dorvalor.plugin.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache store's database: the il and il_all tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "il_store.db";
    static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(IlStore.IlTable.CREATE_SQL);
        db.execSQL(IlAllStore.IlAllTable.CREATE_SQL);
    }

    /**
     * Does nothing, so raising DATABASE_VERSION alone would leave the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
