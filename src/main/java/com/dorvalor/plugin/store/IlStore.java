/*
 * Stores id, value and time records in the il SQLite table through the database handles BaseStore
 * supplies. save checks exists and then updates or inserts, remove deletes by id, and getAll reads
 * every row into a map keyed by id. The public methods are synchronized on the instance. exists
 * has no lock of its own and runs under save's lock when save calls it. Errors are swallowed and
 * reported as -1 or null.
 */
package com.dorvalor.plugin.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvalor.plugin.store.model.CacheEntry;

import java.util.HashMap;
import java.util.Map;

public class IlStore extends BaseStore<CacheEntry> {
    
    /**
     * Created by the first getInstance call; the helper passed to later calls is ignored.
     */
    private static IlStore instance;
    public static IlStore getInstance(DatabaseHelper helper) {
        if (instance == null) {
            instance = new IlStore(helper);
        }
        return instance;
    }
    
    /**
     * Package-private: IlAllStore calls it as its super constructor, and code outside the package
     * goes through getInstance.
     */
    IlStore(DatabaseHelper mHelper) {
        super(mHelper);
    }

    private static final String TAG = "b$\u3007oO";

    /**
     * Returns the update count when exists finds the id, otherwise insert's new row id. It returns
     * -1 for no writable database, a null entry or any Exception, including one thrown inside
     * exists.
     */
    @Override
    public synchronized long save(CacheEntry entry) {
        if (getWritableDb() == null || entry == null) {
            return -1;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(IlTable.COLUMN_ID, entry.id);
            cv.put(IlTable.COLUMN_VALUE, entry.value);
            cv.put(IlTable.COLUMN_TIME, entry.time);

            // The check and the write run under one lock, so no other synchronized call on this
            // instance can insert the same id between them.
            if (exists(entry.id)) {
                return getWritableDb().update(IlTable.TABLE_NAME, cv, IlTable.COLUMN_ID + " = ? ",
                        new String[]{entry.id});
            }
            return getWritableDb().insert(IlTable.TABLE_NAME, null, cv);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Deletes every row whose id equals entry.id and returns how many were removed. It returns -1
     * without a writable database, for a null entry or on a Throwable.
     */
    @Override
    public final synchronized long remove(CacheEntry entry) {
        if (null == getWritableDb())
            return -1;
        if (entry == null)
            return -1;
        try {
            return getWritableDb().delete(IlTable.TABLE_NAME,
                    IlTable.COLUMN_ID + "= ?",
                    new String[]{entry.id});
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Matches rows by id alone and is true when at least one exists; the cursor is closed on both
     * branches. Query errors are not caught here and reach the caller.
     */
    @Override
    protected final boolean exists(String id) {
        Cursor c = getReadableDb().query(IlTable.TABLE_NAME, new String[]{IlTable.COLUMN_ID},
                IlTable.COLUMN_ID + " = ? ", new String[]{id}, null, null,
                null);
        if (c != null && c.getCount() > 0) {
            c.close();
            return true;
        }
        if (c != null) {
            c.close();
        }
        return false;
    }

    /**
     * Returns null when the table is empty or reading fails. If two rows share an id, the one read
     * later replaces the earlier one in the map.
     */
    public final synchronized Map<String, CacheEntry> getAll() {
        Cursor c = null;
        try {
            c = getReadableDb().query(IlTable.TABLE_NAME, null, null, null, null, null,
                    null);
            if (c == null || c.getCount() <= 0)
                return null;

            Map<String, CacheEntry> map = new HashMap<String, CacheEntry>();
            while (c.moveToNext()) {
                CacheEntry ae = new CacheEntry();
                ae.id = c.getString(c.getColumnIndex(IlTable.COLUMN_ID));
                ae.value = c.getString(c.getColumnIndex(IlTable.COLUMN_VALUE));
                ae.time = c.getLong(c.getColumnIndex(IlTable.COLUMN_TIME));
                map.put(ae.id, ae);
            }

            return map;
        } catch (Throwable throwable) {
        } finally {
            if (c != null)
                c.close();
        }

        return null;
    }

    public static final class IlTable {
        static final String TABLE_NAME = "il";

        static final String COLUMN_ID = "id";

        static final String COLUMN_VALUE = "value";

        static final String COLUMN_TIME = "time";

        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(" + COLUMN_ID + " TEXT ," + COLUMN_VALUE + " TEXT ," + COLUMN_TIME
                + " INTEGER)";
    }
}
