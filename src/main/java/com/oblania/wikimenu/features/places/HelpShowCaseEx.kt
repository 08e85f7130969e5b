/*
 * Sets up a ShowCaseView tip about moving the map, aimed at the given view, when preferences still
 * allow it. The user's choice in the tip is saved back to those preferences.
 */
package com.oblania.wikimenu.features.places

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.help.ShowCaseView

fun ShowCaseView.setHelpAdjustInMap(view: View) {
    // When the preference says not to show it, the view is left unchanged.
    if (!helpPreferences.isShowLater(PlaceHelp.MOVE_THE_MAP)) return

    // Reset comes first, so the offsets, texts and target below apply to a fresh state.
    reset()
    setBgOffset(0, -80)
    setOffsetRadius(28)

    setTitle(R.string.place_help_adjust_in_map_title)
    setMessage(R.string.place_help_adjust_in_map)
    setShowAgain(true)

    // The showLater value from the view is stored, which decides whether this tip appears next
    // time.
    setTarget(view) { showLater ->
        helpPreferences.setShowLater(PlaceHelp.MOVE_THE_MAP, showLater)
    }
}
