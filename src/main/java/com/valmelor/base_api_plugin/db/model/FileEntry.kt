/*
 * Room row for the files table, keyed by path, with name and size set together through a chaining
 * setter.
 */
package com.valmelor.base_api_plugin.db.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "files")
open class FileEntry(
  @field:NonNull @PrimaryKey var path: String = "",
  @field:NonNull var size: Int = 0

) {
    @field:NonNull
    var name: String = ""
    /**
     * Has a getter and no backing field, so Room maps no column for it; subclasses may override
     * it.
     */
    open val label: String
        get() = ""
    
    /**
     * Changes this object and returns it, so the call can be passed straight to insert.
     */
    fun setNameAndSize(name: String, size: Int): FileEntry {
        this.name = name
        this.size = size
        return this
    }
}
