package com.oblania.wikimenu.data.local.surces

import android.content.Context
import com.google.gson.Gson

/**
 * Notification settings (such as the per-location mute flags) in their own private
 * SharedPreferences file, so they can be cleared apart from the app's other settings.
 */
class NotifyPreferencesDataSource(private val context: Context, private val gson: Gson) {

    /**
     * Renaming this file loses every stored flag, and each key then reads as its default.
     */
    private val notifyPreferencesFile = "notifyPreferencesFile"

    /**
     * A key that was never written reads as defValue.
     */
    fun isKey(key: String, defValue: Boolean = false): Boolean {
        return context.getSharedPreferences(notifyPreferencesFile, Context.MODE_PRIVATE)
            .getBoolean(key, defValue)
    }

    fun setKey(key: String, value: Boolean) {
        val sharedPref = context.getSharedPreferences(notifyPreferencesFile, Context.MODE_PRIVATE)
            ?: return
        with(sharedPref.edit()) {
            putBoolean(key, value)
            // commit writes synchronously, so the calling thread waits until the file is saved.
            commit()
        }
    }

    fun delete() {
        // Clears only this file; the app's other preference files keep their values.
        context.getSharedPreferences(notifyPreferencesFile, Context.MODE_PRIVATE).edit().clear()
            .commit()
    }
}
