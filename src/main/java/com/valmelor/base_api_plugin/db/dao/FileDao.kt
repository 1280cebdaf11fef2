package com.valmelor.base_api_plugin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valmelor.base_api_plugin.db.model.FileEntry

@Dao
interface FileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: FileEntry)

    @Query("SELECT * FROM files WHERE path = :path")
    fun get(path: String): FileEntry?
}
