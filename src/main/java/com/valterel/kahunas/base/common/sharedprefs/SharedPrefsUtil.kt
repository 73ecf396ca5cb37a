/*
 * Wraps one SharedPreferences file. Each save or remove opens its own editor and applies it, and
 * each get reads straight through with a default.
 */
package com.valterel.kahunas.base.common.sharedprefs

import android.content.SharedPreferences

/**
 * Typed access to one SharedPreferences file; every write is applied asynchronously.
 */
class SharedPrefsUtil(private val sharedPreferences: SharedPreferences) {

    // A null value removes the key, as SharedPreferences does for putString(key, null).
    fun save(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun save(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun save(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * Each call replaces the whole stored set; nothing here adds to an existing one.
     */
    fun save(key: String, value: Set<String>) = sharedPreferences.edit().putStringSet(key, value).apply()

    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    /**
     * There is no default here, so every caller must say what an absent key means.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    /**
     * An absent key reads as 0 unless a default is given.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int = sharedPreferences.getInt(key, defaultValue)

    /**
     * The returned set belongs to SharedPreferences and must not be modified in place.
     */
    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? =
        sharedPreferences.getStringSet(key, defaultValue)

    fun contains(key: String) = sharedPreferences.contains(key)

    fun remove(key: String) = sharedPreferences.edit().remove(key).apply()

    /**
     * Clears every key in the file, including ones not written through this class.
     */
    fun removeAll() = sharedPreferences.edit().clear().apply()
}
