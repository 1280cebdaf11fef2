package com.valmelor.base_api_plugin.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmelor.base_api_plugin.db.model.FileEntry;

/**
 * FileDao as Room's compiler writes it for FileEntry.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDaoImpl implements FileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileEntry> __insertionAdapterOfFileEntry;

  public FileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntry = new EntityInsertionAdapter<FileEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `files` (`path`,`size`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileEntry entity) {
        stmt.bindString(1, entity.getPath());
        stmt.bindLong(2, entity.getSize());
        stmt.bindString(3, entity.getName());
      }
    };
  }

  @Override
  public void insert(final FileEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileEntry get(final String path) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM files WHERE path = ?", 1);
    _statement.bindString(1, path);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final FileEntry _result;
      if (_cursor.moveToFirst()) {
        _result = new FileEntry(_cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfSize));
        _result.setName(_cursor.getString(_cursorIndexOfName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
