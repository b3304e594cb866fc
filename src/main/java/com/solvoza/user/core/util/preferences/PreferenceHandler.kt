package com.solvoza.user.core.util.preferences

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Reads and writes the app's stored values. Objects are stored as their Gson JSON text.
 */
class PreferenceHandler(private val preferences: SharedPreferences) {

    private val gson = Gson()

    fun readString(key: String, default: String = ""): String =
        preferences.getString(key, default) ?: default

    fun writeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun writeInstance(key: String, value: Any) {
        writeString(key, gson.toJson(value))
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
