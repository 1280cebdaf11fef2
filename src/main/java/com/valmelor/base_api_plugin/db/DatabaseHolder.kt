/*
 * Kotlin object that builds one Room database on first access, using the application context from
 * AppContextHolder, and hands out its file DAO to callers.
 */
package com.valmelor.base_api_plugin.db

import androidx.room.Room
import com.valmelor.android.common.AppContextHolder
import com.valmelor.base_api_plugin.StringCrypto

object DatabaseHolder {
    private val tag: String = StringCrypto.decryptString(byteArrayOf(), byteArrayOf())
    /**
     * Built once when the object is initialized, so every getFileDao call shares this same
     * database instance.
     */
    private val database: MyRoomDatabase = Room.databaseBuilder(
        AppContextHolder.getApplication(),
        MyRoomDatabase::class.java,
        StringCrypto.decryptString(byteArrayOf(), byteArrayOf())
    )
        .build()
    fun getFileDao() = database.getFileDao()
}
