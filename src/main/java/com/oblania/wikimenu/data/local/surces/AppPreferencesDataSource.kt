/*
 * Keeps the app's settings in one private SharedPreferences file. The stored values are booleans,
 * strings, an int, and two sets of ActionTask values. The generic getKey, isKey and setKey helpers
 * do the reads and writes, and typed getters and setters wrap them, each with a fixed key and
 * default. Boolean and task-set writes use commit, which writes synchronously. String and int
 * writes use apply, which queues the write. Some methods fetch the file again by
 * appPreferencesFile instead of using sharedPref, but both reach the same store.
 */
package com.oblania.wikimenu.data.local.surces

import android.content.Context
import android.content.SharedPreferences
import com.oblania.wikimenu.features.order.model.ActionTask
import com.google.gson.Gson

class AppPreferencesDataSource(private val context: Context, private val gson: Gson) {

    private val appPreferencesFile = "appPreferencesFile"
    /**
     * Opened once at construction; every later lookup by appPreferencesFile returns this same
     * preferences file.
     */
    private val sharedPref = context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE)
    private val keyStartAsAdmin = "startAsAdmin"
    private val keyFirst = "aFirst"
    private val keyLocation = "location"
    private val keyCurrentLocation = "currentLocation"
    private val keyMuteHelp = "muteHelp"
    private val keyTables = "tables"
    private val keyAfterAccept = "afterAccept"
    private val keyHasPrinter = "hasPrinter"
    private val keyAfterCreate = "afterCreate"
    private val keyLocationLastIntent = "locationTicketIntent"

    /**
     * Returns null when nothing has been stored under the key.
     */
    fun getKey(key: String): String? {
        return sharedPref.getString(key, null)
    }

    /**
     * defValue is returned when the key is absent. Because of this, different callers can choose
     * different first-run answers for the same helper.
     */
    fun isKey(key: String, defValue: Boolean = false): Boolean {
        return context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE).run {
            getBoolean(key, defValue)
        }
    }

    /**
     * commit writes to disk before returning, and its result is ignored here.
     */
    fun setKey(key: String, value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            appPreferencesFile,
            Context.MODE_PRIVATE
        ) ?: return
        with(sharedPref.edit()) {
            putBoolean(key, value)
            commit()
        }
    }

    /**
     * apply updates the in-memory map at once and writes to disk later, so reads in this process
     * see the new value immediately.
     */
    fun setKey(key: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Removes every key in the file. Afterwards getters fall back to their defaults: isFirst gives
     * true, getTables gives 5, getLocation gives -1, and the task sets come back empty.
     */
    fun delete() {
        context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE).edit()
            .clear().commit()
    }

    fun setStartAsAdmin(value: Boolean) {
        setKey(keyStartAsAdmin, value)
    }

    fun isStartAsAdmin(): Boolean {
        return isKey(keyStartAsAdmin, false)
    }

    fun setFirst(value: Boolean) {
        setKey(keyFirst, value)
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reports true until setFirst(false) is
     * stored.
     */
    fun isFirst(): Boolean {
        return isKey(keyFirst, true)
    }

    /**
     * -1 marks a location that has never been stored.
     */
    fun getLocation(): Long {
        return sharedPref.getLong(keyLocation, -1)
    }

    /**
     * The elvis covers the platform-nullable return, so callers get "" instead of null when unset.
     */
    fun getCurrentLocation(): String {
        return sharedPref.getString(keyCurrentLocation, "") ?: ""
    }

    fun setCurrentLocation(value: String) {
        setKey(keyCurrentLocation, value)
    }

    fun getLastIntentLocation(): String {
        return sharedPref.getString(keyLocationLastIntent, "") ?: ""
    }

    fun setLastIntentLocation(value: String) {
        setKey(keyLocationLastIntent, value)
    }

    fun setMuteHelp(value: Boolean) {
        setKey(keyMuteHelp, value)
    }

    fun isMuteHelp(): Boolean {
        return isKey(keyMuteHelp, false)
    }

    /**
     * Returns 5 when no table count has been stored.
     */
    fun getTables(): Int {
        return sharedPref.getInt(keyTables, 5)
    }

    fun setTables(tables: Int) {
        val editor = sharedPref.edit()
        editor.putInt(keyTables, tables)
        editor.apply()
    }

    /**
     * Enum constants are stored by name in a string set, so their order is not kept.
     */
    fun setAfterAcceptTasks(task: Set<ActionTask>) {
        val data = task.map { it.name }.toSet()
        val sharedPref =
            context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            putStringSet(keyAfterAccept, data)
            commit()
        }
    }

    /**
     * Each stored name goes back through ActionTask.valueOf, which throws IllegalArgumentException
     * for a name that matches no constant. An absent key gives an empty set.
     */
    fun getAfterAcceptTask(): Set<ActionTask> {
        return context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE)
            .getStringSet(keyAfterAccept, null)?.map {
                ActionTask.valueOf(it)
            }.orEmpty().toSet()
    }

    fun setAfterCreateTasks(task: Set<ActionTask>) {
        val data = task.map { it.name }.toSet()
        val sharedPref =
            context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            putStringSet(keyAfterCreate, data)
            commit()
        }
    }
    /**
     * Same decoding as getAfterAcceptTask, but for the after-create key.
     */
    fun getAfterCreateTask(): Set<ActionTask> {
        return context.getSharedPreferences(appPreferencesFile, Context.MODE_PRIVATE)
            .getStringSet(keyAfterCreate, null)?.map {
                ActionTask.valueOf(it)
            }.orEmpty().toSet()
    }
}
