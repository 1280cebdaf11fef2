/*
 * Implements the Room database declared by MyRoomDatabase. It builds the SQLite open helper,
 * checks the schema of its single table when the database opens, tracks that table for
 * invalidation and hands out one shared FileDao. All SQL text, table names and column names come
 * from StringCrypto.decryptString calls instead of literals. RoomOpenHelper drives the flow by
 * calling the delegate's create, drop, migration, validation and open hooks while the database
 * opens. onOpen must run before the invalidation tracker can see changes.
 */
package com.valmelor.base_api_plugin.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valmelor.base_api_plugin.StringCrypto;
import com.valmelor.base_api_plugin.db.dao.FileDao;
import com.valmelor.base_api_plugin.db.dao.FileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * Created lazily. It is volatile so that threads reading it without the lock in getFileDao see
   * the whole instance that was written inside the synchronized block.
   */
  private volatile FileDao dao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are tracked, so both maps are empty. The last argument names the
    // table to observe.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, StringCrypto.decryptString(new byte[]{},new byte[]{}));
  }

  @Override
  public void clearAllTables() {
    // Room forbids this call on the main thread, because the write and the follow-up statements
    // run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even if the statement above threw. The cursor is
      // closed at once because only running the query matters.
      _db.query(StringCrypto.decryptString(new byte[]{},new byte[]{})).close();
      // This is skipped while the caller still holds an outer transaction, because endTransaction
      // only closes this nested level.
      if (!_db.inTransaction()) {
        _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1, which RoomOpenHelper compares with the stored version to
    // choose between create, migrate or drop. The two trailing strings passed after the delegate
    // are the identity hashes it checks against the stored schema identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // On a new database, three statements run in this order, before any onCreate callbacks.
        _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
        _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
        _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, registered callbacks are told that a destructive migration happened.
        // mCallbacks is null when none were added.
        _db.execSQL(StringCrypto.decryptString(new byte[]{},new byte[]{}));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because internalInitInvalidationTracker and the callbacks work on
        // the opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before any migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout has three non-null columns with no defaults. The first is primary
        // key position 1 and the other two are not part of the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put(StringCrypto.decryptString(new byte[]{},new byte[]{}), new TableInfo.Column(StringCrypto.decryptString(new byte[]{},new byte[]{}), StringCrypto.decryptString(new byte[]{},new byte[]{}), true, 1, null, 1));
        _columns.put(StringCrypto.decryptString(new byte[]{},new byte[]{}), new TableInfo.Column(StringCrypto.decryptString(new byte[]{},new byte[]{}), StringCrypto.decryptString(new byte[]{},new byte[]{}), true, 0, null, 1));
        _columns.put(StringCrypto.decryptString(new byte[]{},new byte[]{}), new TableInfo.Column(StringCrypto.decryptString(new byte[]{},new byte[]{}), StringCrypto.decryptString(new byte[]{},new byte[]{}), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(StringCrypto.decryptString(new byte[]{},new byte[]{}), _columns, _foreignKeys, _indices);
        // The live table layout is read from the database and compared with the expected
        // TableInfo. Any mismatch fails validation.
        final TableInfo _existing = TableInfo.read(_db, StringCrypto.decryptString(new byte[]{},new byte[]{}));
        if (! _info.equals(_existing)) {
          // The failure message joins two fixed strings with the expected and the found table
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, StringCrypto.decryptString(new byte[]{},new byte[]{}) + _info + StringCrypto.decryptString(new byte[]{},new byte[]{}) + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringCrypto.decryptString(new byte[]{},new byte[]{}), StringCrypto.decryptString(new byte[]{},new byte[]{}));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the actual helper. The callback above is what
    // ties that helper to this schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FileDao getFileDao() {
    // Once the DAO exists, this fast path skips the lock. The second null check inside the lock
    // stops two threads from each creating a DAO.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new FileDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
