/*
 * Wraps one SharedPreferences file as the app's cache. Strings and ints are stored directly, and
 * Serializable objects as Base64 text of their Java serialization. The cache getter builds a new
 * Cache on each access over the same file, so all instances see the same data.
 * AppContextHolder.app must be set first.
 */
package com.mm.pp.vv.ui.utils

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The app's persistent key-value cache; objects are kept Java-serialized.
 */
object CacheUtils {
    val cache: Cache
        get() = Cache(AppContextHolder.app)

    class Cache(context: Context) {
        private val prefs = context.getSharedPreferences("yzm_cache", Context.MODE_PRIVATE)

        fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

        fun getString(key: String, default: String?): String? = prefs.getString(key, default)

        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

        fun putObject(key: String, value: Serializable) {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
        }

        /** The object stored under [key], or null when there is none or it no longer reads. */
        fun getObject(key: String): Any? {
            val text = prefs.getString(key, null) ?: return null
            return try {
                // Bad Base64, a class that no longer matches, or any other read error is caught
                // and returned as null.
                ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
            } catch (e: Exception) {
                null
            }
        }

        fun remove(key: String) = prefs.edit().remove(key).apply()
    }
}
