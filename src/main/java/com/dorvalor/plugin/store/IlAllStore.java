/*
 * Stores id, value and time records in the il_all SQLite table, reusing IlStore's database access
 * but writing through its own save, clear and queryAll. getInstance creates one instance on first
 * use and shares it. save, clear and queryAll are synchronized on that instance, so their calls
 * run one at a time. The remove, exists and getAll methods inherited from IlStore still work on
 * the il table, not il_all. Failures come back as -1 or null rather than as exceptions.
 */
package com.dorvalor.plugin.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvalor.plugin.store.model.CacheEntry;

import java.util.HashSet;
import java.util.Set;

public class IlAllStore extends IlStore {

    /**
     * Created by the first getInstance call; later calls return it and ignore the helper they
     * pass.
     */
    private static IlAllStore instance;
    public static IlAllStore getInstance(DatabaseHelper helper) {
        if (instance == null) {
            instance = new IlAllStore(helper);
        }
        return instance;
    }

    private IlAllStore(DatabaseHelper mHelper) {
        super(mHelper);
    }

    private static final String TAG = "b$\u3007O8";

    /**
     * Returns the update count when the id is already stored, otherwise insert's new row id. It
     * returns -1 with no writable database, for a null entry or on a thrown error. For example, an
     * id held by two rows makes update return 2.
     */
    @Override
    public final synchronized long save(CacheEntry entry) {
        if (getWritableDb() == null || entry == null) {
            return -1;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(IlAllTable.COLUMN_ID, entry.id);
            cv.put(IlAllTable.COLUMN_VALUE, entry.value);
            cv.put(IlAllTable.COLUMN_TIME, entry.time);

            // An id already in il_all is updated there; an update that hits no row inserts it.
            int updated = getWritableDb().update(IlAllTable.TABLE_NAME, cv, IlAllTable.COLUMN_ID + " = ? ",
                    new String[]{entry.id});
            if (updated > 0) {
                return updated;
            }
            // insert returns the new row id, or -1 if SQLite rejects the row.
            return getWritableDb().insert(IlAllTable.TABLE_NAME, null, cv);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Deletes every row in il_all with no where clause; -1 means there was no writable database or
     * a Throwable was caught.
     */
    public final synchronized long clear() {
        if (null == getWritableDb())
            return -1;
        try {
            return getWritableDb().delete(IlAllTable.TABLE_NAME, null, null);
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Builds one CacheEntry per row. It returns null when the cursor is null, the table is empty
     * or any Throwable is thrown while reading, so a returned set always holds at least one entry.
     */
    public final synchronized Set<CacheEntry> queryAll() {
        Cursor c = null;
        try {
            c = getReadableDb().query(IlAllTable.TABLE_NAME, null, null, null, null, null,
                    null);
            if (c == null || c.getCount() <= 0)
                return null;

            Set<CacheEntry> set = new HashSet<CacheEntry>();
            CacheEntry ae = null;
            while (c.moveToNext()) {
                ae = new CacheEntry();

                ae.id = c.getString(c.getColumnIndex(IlAllTable.COLUMN_ID));
                ae.value = c.getString(c.getColumnIndex(IlAllTable.COLUMN_VALUE));
                ae.time = c.getLong(c.getColumnIndex(IlAllTable.COLUMN_TIME));
                set.add(ae);
            }

            return set;
        } catch (Throwable e) {

        } finally {
            // Runs after a normal return, the empty-table return and a caught error alike, so an
            // opened cursor is always closed.
            if (c != null)
                c.close();
        }

        return null;
    }

    public static final class IlAllTable {
        static final String TABLE_NAME = "il_all";

        static final String COLUMN_ID = "id";

        static final String COLUMN_VALUE = "value";

        static final String COLUMN_TIME = "time";

        /**
         * The table has no key or unique constraint on id; keeping one row per id depends on save.
         */
        static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(" + COLUMN_ID + " TEXT ," + COLUMN_VALUE + " TEXT ," + COLUMN_TIME
                + " INTEGER)";
    }
}
