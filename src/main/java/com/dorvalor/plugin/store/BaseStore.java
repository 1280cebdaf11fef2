package com.dorvalor.plugin.store;

import android.database.sqlite.SQLiteDatabase;

/**
 * A store over one table of the DatabaseHelper; a database that cannot be opened reads as null.
 */
public abstract class BaseStore<T> {

    private final DatabaseHelper mHelper;

    protected BaseStore(DatabaseHelper mHelper) {
        this.mHelper = mHelper;
    }

    protected SQLiteDatabase getWritableDb() {
        try {
            return mHelper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    protected SQLiteDatabase getReadableDb() {
        try {
            return mHelper.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public abstract long save(T entry);

    public abstract long remove(T entry);

    protected abstract boolean exists(String id);
}
