/*
 * Stores one boolean per HelpAction in a private SharedPreferences file, keyed by the action's
 * key, recording whether its help should still be shown later; reads, writes and the full wipe
 * each open the same file by name.
 */
package com.oblania.wikimenu.data.local.surces

import android.content.Context
import android.content.SharedPreferences
import com.oblania.wikimenu.domine.HelpAction

class HelpPreferencesDataSource(private val context: Context) {

    private val helpPreferencesFile = "helpPreferencesFile"

    fun isShowLater(action: HelpAction): Boolean {
        // An action that was never written reads as true.
        return context.getSharedPreferences(helpPreferencesFile, Context.MODE_PRIVATE)
            .getBoolean(action.key, true)
    }

    fun setShowLater(action: HelpAction, value: Boolean) {
        val preference: SharedPreferences =
            context.getSharedPreferences(helpPreferencesFile, Context.MODE_PRIVATE) ?: return


        with(preference.edit()) {
            putBoolean(action.key, value)
            commit()
        }


    }

    fun delete() {
        context.getSharedPreferences(helpPreferencesFile, Context.MODE_PRIVATE).edit().clear()
            .commit()

    }

}
