/*
 * Saves file entries through the shared DAO on a background coroutine and then calls back on the
 * main thread.
 */
package com.valmelor.base_api_plugin.db.entity

import com.valmelor.base_api_plugin.db.DatabaseHolder
import com.valmelor.base_api_plugin.db.model.FileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileSync {
    private fun update(entry: FileEntry) {
        DatabaseHolder.getFileDao().insert(entry)
    }

    private fun findExisting(entry: FileEntry): FileEntry {
        // Looks up the stored row by path and falls back to the given entry when none is found.
        return DatabaseHolder.getFileDao().get(entry.path) ?: entry
    }

    /**
     * Returns the stored row with the default entity's path, or that default entity if none is
     * stored.
     */
    fun newEntry(): FileEntry = findExisting(DefaultFileEntity())

    fun saveFile(
        name: String,
        size: Int,
        callback: () -> Unit
    ) {
        FileSync.update(entry = DefaultFileEntity(), name = name, size = size, callback = callback)
    }


    private fun update(
        entry: FileEntry,
        name: String,
        size: Int,
        callback: () -> Unit
    ) {
        // Launched on GlobalScope, so saveFile returns at once and the work is tied to no
        // lifecycle.
        GlobalScope.launch {
            update(
                entry
                    .setNameAndSize(
                        name = name,
                        size = size
                    )
            )
            // Runs only after the insert returns, so if the insert throws, the callback never
            // runs.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
