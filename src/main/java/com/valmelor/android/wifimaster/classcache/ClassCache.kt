package com.valmelor.android.wifimaster.classcache

object ClassCache {

    val classCache: MutableMap<String, Class<*>> = mutableMapOf()

    @JvmStatic
    fun getClass(name: String): Class<*>? {
        return classCache[name]
    }

}
