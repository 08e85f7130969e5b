/*
 * Decides whether to show a help hint for an action. An in-memory close flag for the current
 * instance overrides the stored "show later" preference.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.HelpAction
import java.util.HashMap
import javax.inject.Inject

open class ActionHelpController @Inject constructor(
    private val helpPreferences: HelpPreferencesDataSource
){

    private val closeHelp = HashMap<HelpAction, Boolean>()

    fun showHelpAction(action: HelpAction): Boolean {
        // Once an action is closed in this instance, the hint stays hidden no matter what the
        // preference says, until the instance is recreated.
        return if (closeHelp[action] == true) {
            false
        }else {
            helpPreferences.isShowLater(action)
        }
    }

    /**
     * Updates the in-memory close flag and the persisted preference together.
     */
    fun setShowHelpAction(action: HelpAction, close: Boolean, showHelp: Boolean) {
        closeHelp[action] = close
        helpPreferences.setShowLater(action, showHelp)
    }

}
