/*
 * Room database definition whose only table holds FileEntry rows.
 */
package com.valmelor.base_api_plugin.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valmelor.base_api_plugin.db.dao.FileDao
import com.valmelor.base_api_plugin.db.model.FileEntry

/**
 * Version 1 with no exported schema, so changing FileEntry columns needs a version change.
 */
@Database(entities = [FileEntry::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {
  abstract fun getFileDao(): FileDao
}
