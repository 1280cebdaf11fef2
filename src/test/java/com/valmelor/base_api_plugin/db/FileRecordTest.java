package com.valmelor.base_api_plugin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.valmelor.android.common.AppContextHolder;
import com.valmelor.base_api_plugin.db.dao.FileDao;
import com.valmelor.base_api_plugin.db.entity.FileSync;
import com.valmelor.base_api_plugin.db.model.FileEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileRecordTest {

    /** FileSync reaches DatabaseHolder, whose database name is a hidden string that Room refuses. */
    @Test
    public void fileSyncStopsAtTheHiddenDatabaseName() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        try {
            FileSync.INSTANCE.newEntry();
            fail("DatabaseHolder opened a database without a name");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }

    /**
     * MyRoomDatabase_Impl's schema SQL and identity are hidden, so this test lays out the files table as
     * FileEntry declares it, and marks it with the (empty) identity the class checks; the generated
     * database and its FileDao then run on it.
     */
    @Test
    public void fileDaoReplacesByPathAndFindsByPath() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("files.db"), null);
        raw.execSQL("CREATE TABLE files (path TEXT NOT NULL PRIMARY KEY, size INTEGER NOT NULL, name TEXT NOT NULL)");
        raw.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        raw.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (?, ?)", new Object[]{42, ""});
        raw.setVersion(1);
        raw.close();

        MyRoomDatabase db = Room.databaseBuilder(app, MyRoomDatabase.class, "files.db").allowMainThreadQueries().build();
        FileDao dao = db.getFileDao();
        dao.insert(new FileEntry("/a", 1).setNameAndSize("a", 3));
        dao.insert(new FileEntry("/a", 1).setNameAndSize("b", 5));
        FileEntry found = dao.get("/a");
        assertEquals("b", found.getName());
        assertEquals(5, found.getSize());
        assertNull(dao.get("/none"));
        db.close();
    }
}
